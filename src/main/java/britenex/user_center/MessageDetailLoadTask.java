/*
 * Fetches one suggestion thread by the activity's suggestId and, on the UI thread, parses it into
 * suggestItems, puts a new adapter on the list and fills it. loaded becomes true only after all of
 * that succeeds.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Suggest;
import britenex.adapter.SuggestAdapter;

/** Loads one suggestion and its reply. */
class MessageDetailLoadTask extends AsyncTask<Void, Void, AppCall> {

	private final MessageDetail activity;

	MessageDetailLoadTask(MessageDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter("Member.SuggestDetail", activity.suggestId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		// On failure only a toast appears; the list and loaded stay untouched.
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			activity.suggestItems = Suggest.getSuggestList(call.Result);
			activity.suggestAdapter = new SuggestAdapter(activity);
			activity.suggestList.setAdapter(activity.suggestAdapter);
			activity.suggestAdapter.setItems(activity.suggestItems);
			activity.loaded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
