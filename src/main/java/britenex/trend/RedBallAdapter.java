package britenex.trend;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import britenex.Model.SsqChartInfo;

/**
 * Red (front-zone) ball miss rows of the SSQ (33 balls) or DLT (35 balls) chart.
 */
public class RedBallAdapter extends ChartRowAdapter {

	public RedBallAdapter(Context context, Activity activity, int layout) {
		super(context, activity instanceof SsqChart ? ((SsqChart) activity).dataList : ((Dlt_chart) activity).items, layout,
				TrendData.numbers(1, activity instanceof SsqChart ? 33 : 35, true), Color.rgb(254, 80, 80),
				row -> ((SsqChartInfo) row).getRedChart());
	}
}
