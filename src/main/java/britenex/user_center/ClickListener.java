/*
 * Adapter for the red-packet date menu, whose rows come from the activity's dateLabels list; each
 * row is a recycled or newly inflated TextView. A row is drawn selected when its label equals the
 * text now in the reward_date view. Tapping a row dismisses datePopup and then calls selectDate
 * with that row's position.
 */
package britenex.user_center;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.tc.R;

/** The red-packet range menu: a tapped range closes the menu and loads that range. */
class ClickListener extends BaseAdapter {

	private final Member_Reward activity;

	ClickListener(Member_Reward activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.dateLabels.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.dateLabels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.item_date_option, parent, false));
		view.setText((CharSequence) activity.dateLabels.get(position));
		// Selection is found by comparing text with the header, not by index, so two equal labels
		// would both be drawn selected.
		view.setSelected(activity.dateLabels.get(position).equals(((TextView) activity.findViewById(R.id.reward_date)).getText().toString()));
		// The listener is set again on every bind and captures the final position, so a recycled
		// view always acts for the row it now shows.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.datePopup.dismiss();
				activity.selectDate(position);
			}
		});
		return view;
	}
}
