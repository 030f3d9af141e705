/*
 * Tapping a site message toggles whether its full text is shown and, for an unread message, sends
 * a read request in the background. The message is flagged read locally only after the backend
 * answers without error, so a failed request leaves it unread and a later tap tries again.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import britenex.Model.AppCall;
import britenex.Model.StationMsg;

/** A tapped message opens to its whole text; an unread one is marked read in the backend. */
class StationMsgItemClickListener implements AdapterView.OnItemClickListener {

	private final Member_StationMsg activity;

	StationMsgItemClickListener(Member_StationMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows shift positions, so they are subtracted and taps outside the message range
		// are ignored.
		int index = position - activity.messageList.getHeaderViewsCount();
		if (index < 0 || index >= activity.messages.size()) {
			return;
		}
		final StationMsg msg = (StationMsg) activity.messages.get(index);
		msg.setIsShow(!msg.isIsShow());
		activity.messageAdapter.notifyDataSetChanged();
		if (!msg.isIsRead()) {
			new AsyncTask<Void, Void, AppCall>() {
				@Override
				protected AppCall doInBackground(Void... params) {
					return AppCall.PostCenter("Member.ReadStationMsg", msg.getId());
				}

				@Override
				protected void onPostExecute(AppCall call) {
					if (call != null && "".equals(call.Error)) {
						msg.setIsRead(true);
						activity.messageAdapter.notifyDataSetChanged();
					}
				}
			}.execute();
		}
	}
}
