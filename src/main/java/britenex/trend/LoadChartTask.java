package britenex.trend;

import android.view.View;

import britenex.Model.ChartInfo;

import java.util.List;

/**
 * Loads the K3 sum trend's rows for the chosen issue count, fills the footer's statistics from
 * them and, after a pause, restarts the countdown. No rows leave the footer hidden.
 */
public class LoadChartTask extends ChartLoad {

	private final Lottery_char_hzzh activity;

	public LoadChartTask(Lottery_char_hzzh activity) {
		super(activity, ChartInfo.class, activity.lotStr, "k3", Lottery_char_hzzh.chartIssueCount);
		this.activity = activity;
	}

	@Override
	protected void show(List rows) {
		activity.dataList.clear();
		activity.dataList.addAll(rows);
		activity.adapter.show(activity.dataList);
		if (rows.isEmpty()) {
			activity.footView.setVisibility(View.GONE);
			return;
		}
		activity.bindChart(activity.dataList);
		activity.footView.setVisibility(View.VISIBLE);
		activity.listView.setSelection(rows.size() - 1);
		if (activity.timer == null && activity.currIssue != null) {
			new LoadInfoTask(activity).execute();
		}
	}
}
