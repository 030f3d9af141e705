package britenex.open_notice;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.ChartInfo;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the last 50 or 100 draws of the K3 lottery and turns them into chart rows, oldest
 * first: the distribution of 1 to 6 (how often a number came up, or for how many issues it has
 * been missing), and each die odd or even, big (4 to 6) or small.
 */
class JbChartLoadTask extends AsyncTask<String, Void, AppCall> {

	private final K3_jbChart activity;

	JbChartLoadTask(K3_jbChart activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter(NoticeLoadTask.METHOD, activity.lotStr, 0, K3_jbChart.defaultCount);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.loadingDialog.dismiss();
		JSONArray draws = K3NoticeLoadTask.draws(activity, call);
		if (draws == null) {
			return;
		}
		try {
			activity.chartData.clear();
			activity.chartData.addAll(chartRows(draws));
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.settingText.setText(K3_jbChart.defaultCount + "期");
		activity.pagerAdapter.notifyDataSetChanged();
	}

	/** Chart rows of draws given newest first; the rows go oldest first. */
	static List chartRows(JSONArray draws) throws Exception {
		List rows = new ArrayList();
		int[] missing = new int[6];
		for (int i = draws.length() - 1; i >= 0; i--) {
			String[] numbers = draws.getJSONObject(i).getString("OpenNumber").split(",");
			int[] hits = new int[6];
			String[] jo = new String[numbers.length];
			String[] dx = new String[numbers.length];
			for (int d = 0; d < numbers.length; d++) {
				int value = Integer.parseInt(numbers[d].trim());
				hits[value - 1]++;
				jo[d] = value % 2 == 1 ? "奇" : "偶";
				dx[d] = value >= 4 ? "大" : "小";
			}
			String[] distribution = new String[6];
			for (int n = 0; n < 6; n++) {
				missing[n] = hits[n] > 0 ? 0 : missing[n] + 1;
				distribution[n] = hits[n] > 0 ? (n + 1) + (hits[n] > 1 ? "×" + hits[n] : "") : String.valueOf(missing[n]);
			}
			ChartInfo row = new ChartInfo();
			row.setIssue(draws.getJSONObject(i).getString("Name"));
			row.setLotNum(numbers);
			row.setLotChar(distribution);
			row.setJoChar(jo);
			row.setDxChar(dx);
			rows.add(row);
		}
		return rows;
	}
}
