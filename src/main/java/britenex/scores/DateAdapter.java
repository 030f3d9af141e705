/*
 * Lists the shared static LiveScore.liveIssues as rows of the date popup and marks the row whose
 * id equals selectedDateId. A tap dismisses the popup, stores that id, refreshes the date text and
 * starts a FocusLoadTask. That task refills liveIssues and the matches.
 */
package britenex.scores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.LiveIssues;
import britenex.tc.R;

/**
 * The issues (or days) of the chosen lottery; a tap loads that one's matches.
 */
class DateAdapter extends BaseAdapter {

	private final LiveScore activity;

	DateAdapter(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return LiveScore.liveIssues.size();
	}

	@Override
	public Object getItem(int position) {
		return LiveScore.liveIssues.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LiveIssues issue = (LiveIssues) LiveScore.liveIssues.get(position);
		// Recycled rows are reused as they are, so the text, the selection and the click listener
		// must all be set again below for each position.
		TextView item = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.pop_scores_item, parent, false));
		item.setText(issue.getName());
		item.setSelected(issue.getId() == activity.selectedDateId);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.popupWindow.dismiss();
				activity.selectedDateId = issue.getId();
				activity.updateDateText();
				new FocusLoadTask(activity).execute("");
			}
		});
		return item;
	}
}
