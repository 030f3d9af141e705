/*
 * Shows K3 sum-trend rows from the list that show hands over; it keeps the caller's reference
 * rather than a copy. Each newly inflated row registers its horizontal scroller with the screen
 * once, so recycled rows are not registered again. The cells are rebuilt on every bind.
 */
package britenex.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.ChartInfo;
import britenex.tc.R;
import britenex.trend.K3_hzChartHorizontal;
import britenex.trend.Lottery_char_hzzh;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the K3 sum trend: issue, numbers and the misses of the sums 3-18 in a row scroller that
 * scrolls with the title and the footer (each new scroller is registered with the screen).
 */
public class ChartAdapter2 extends BaseAdapter {

	private final Lottery_char_hzzh activity;
	private List rows = new ArrayList();

	public ChartAdapter2(Lottery_char_hzzh activity) {
		this.activity = activity;
	}

	/** Shows these rows (oldest first). */
	public void show(List rows) {
		this.rows = rows;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_k3_hz_row, parent, false);
			activity.addScrollView((K3_hzChartHorizontal) view.findViewById(R.id.k3_hz_row_scroll));
		}
		ChartInfo info = (ChartInfo) rows.get(position);
		// Only the last three characters of the issue are shown, so issue 1234567 shows as 567. An
		// issue shorter than three characters makes substring throw.
		String issue = info.getIssue();
		((TextView) view.findViewById(R.id.k3_hz_row_issue)).setText(issue.substring(issue.length() - 3));
		((TextView) view.findViewById(R.id.k3_hz_row_num)).setText(String.join("", info.getLotNum()));
		LinearLayout cells = (LinearLayout) view.findViewById(R.id.k3_hz_row_cells);
		// The previous binding's cells are cleared because the view may be recycled.
		cells.removeAllViews();
		// Each cell is 36dp converted to pixels, so at density 2 it is 72px wide.
		int width = (int) (36 * activity.getResources().getDisplayMetrics().density);
		String[] chart = info.getHzChar();
		for (int i = 0; i < chart.length; i++) {
			TextView cell = new TextView(activity);
			cell.setGravity(Gravity.CENTER);
			// A miss value of "0" marks the drawn sum. Index i stands for sum i+3, so index 0 is 3
			// and index 15 is 18; a hit cell shows that sum, highlighted, instead of the miss.
			boolean hit = "0".equals(chart[i]);
			cell.setText(hit ? String.valueOf(i + 3) : chart[i]);
			cell.setTextColor(hit ? Color.WHITE : activity.getResources().getColor(R.color.color_bbb));
			if (hit) {
				cell.setBackgroundColor(Color.rgb(254, 80, 80));
			}
			cells.addView(cell, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		return view;
	}
}
