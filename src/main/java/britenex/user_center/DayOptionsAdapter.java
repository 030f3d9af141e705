/*
 * Adapter for the account range menu, built from the activity's dateStrings array. The chosen
 * range lives in the static Member_AccountDetail.selectDate, so every instance of that screen
 * shares it, and the row at that position is drawn selected. A tap dismisses the popup, stores the
 * new position, shows its label in txt_drawed_time and calls refreshFragments with it.
 */
package britenex.user_center;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.tc.R;

/** The account range menu: a tapped range becomes the screen's range and reloads the lists. */
class DayOptionsAdapter extends BaseAdapter {

	private final Member_AccountDetail activity;

	DayOptionsAdapter(Member_AccountDetail activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.dateStrings.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.dateStrings[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.item_date_option, parent, false));
		view.setText(activity.dateStrings[position]);
		view.setSelected(position == Member_AccountDetail.selectDate);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.popupWindow.dismiss();
				// The position is stored before refreshFragments runs, so anything that reads
				// selectDate during the refresh already sees the new range.
				Member_AccountDetail.selectDate = position;
				activity.txt_drawed_time.setText(activity.dateStrings[position]);
				activity.refreshFragments(position);
			}
		});
		return view;
	}
}
