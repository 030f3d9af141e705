/*
 * Turns chart rows into list items, each showing the row's issue tail and one equal-width cell per
 * entry of the array the Column picks from the row. Cells line up with labels by index. The rows
 * list is held as passed, not copied, so a screen refills it and calls notifyDataSetChanged to
 * redraw.
 */
package britenex.trend;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.ChartInfo;
import britenex.Model.Fc3dChartInfo;
import britenex.Model.SsqChartInfo;
import britenex.Model.Syx5ChartInfo;
import britenex.tc.R;

import java.util.List;

/**
 * One trend chart row per issue: the issue and one cell per category. A cell whose miss count is
 * 0 (drawn in that issue) shows the category's label on the hit colour; the others show the miss
 * count in grey.
 */
public class ChartRowAdapter extends BaseAdapter {

	/** Picks the chart array of a row. */
	public interface Column {
		String[] of(Object row);
	}

	final Context context;
	final List rows;
	final int layout;
	final String[] labels;
	final Column column;
	final int hitColor;

	public ChartRowAdapter(Context context, List rows, int layout, String[] labels, int hitColor, Column column) {
		this.context = context;
		this.rows = rows;
		this.layout = layout;
		this.labels = labels;
		this.hitColor = hitColor;
		this.column = column;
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

	/**
	 * Reads the issue from any of the four row types; any other type fails the final cast.
	 */
	static String issueOf(Object row) {
		if (row instanceof SsqChartInfo) return ((SsqChartInfo) row).getIssue();
		if (row instanceof Fc3dChartInfo) return ((Fc3dChartInfo) row).getIssue();
		if (row instanceof ChartInfo) return ((ChartInfo) row).getIssue();
		return ((Syx5ChartInfo) row).getIssue();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused when given; fill clears its old cells first, so reuse leaves
		// none stale.
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
		Object row = rows.get(position);
		// Only the last three characters are shown, e.g. 1234567 shows as 567.
		String issue = issueOf(row);
		((TextView) view.findViewById(R.id.chart_item_issue)).setText(issue.length() > 3 ? issue.substring(issue.length() - 3) : issue);
		fill((LinearLayout) view.findViewById(R.id.chart_item_cells), column.of(row));
		return view;
	}

	void fill(LinearLayout cells, String[] chart) {
		cells.removeAllViews();
		// A null chart leaves the row with no cells.
		for (int i = 0; chart != null && i < chart.length; i++) {
			TextView cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setTextSize(11);
			// Only the string "0" is a hit: chart {"3","0"} with labels {"01","02"} reads 3 in
			// grey, then 02 in white on the hit colour.
			boolean hit = "0".equals(chart[i]);
			cell.setText(hit ? labels[i] : chart[i]);
			cell.setTextColor(hit ? Color.WHITE : context.getResources().getColor(R.color.color_bbb));
			if (hit) cell.setBackgroundColor(hitColor);
			// Zero width with weight 1 splits the row evenly among the cells.
			cells.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
	}
}
