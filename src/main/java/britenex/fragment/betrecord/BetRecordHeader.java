/*
 * Builds one equal-width option per label and marks the chosen one. choose moves the mark, passes
 * the matching range code to every bet-record tab the fragment manager holds, where each reloads
 * from page one, and then hides the header.
 */
package britenex.fragment.betrecord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

/**
 * The bet records' filter header: a date range for every tab (今天, 近一周, 近一月, 近三月, 全部). A
 * choice reloads the tabs and hides the header.
 */
public class BetRecordHeader extends Fragment {

	static final String[] LABELS = { "今天", "近一周", "近一月", "近三月", "全部" };
	/**
	 * RANGES matches LABELS by index; 全部 sends -1, the lists' code for no date limit.
	 */
	static final int[] RANGES = { 0, 1, 2, 3, -1 };

	/**
	 * Starts at 2, 近一月, the same as the lists' default range of 2.
	 */
	int selected = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout row = (LinearLayout) inflater.inflate(R.layout.fragment_bet_record_header, container, false);
		for (int i = 0; i < LABELS.length; i++) {
			final int index = i;
			TextView option = (TextView) inflater.inflate(R.layout.item_date_option, row, false);
			// Zero width with weight 1 splits the row evenly among the five options.
			option.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			option.setText(LABELS[i]);
			option.setSelected(i == selected);
			option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					choose(index);
				}
			});
			row.addView(option);
		}
		return row;
	}

	void choose(int index) {
		selected = index;
		ViewGroup row = (ViewGroup) getView();
		// getView is the row itself, so its children are the options in label order.
		for (int i = 0; i < row.getChildCount(); i++) {
			row.getChildAt(i).setSelected(i == index);
		}
		for (Fragment each : getFragmentManager().getFragments()) {
			if (each instanceof BetRecordListFragment) {
				((BetRecordListFragment) each).setRange(RANGES[index]);
			}
		}
		getFragmentManager().beginTransaction().hide(this).commit();
	}
}
