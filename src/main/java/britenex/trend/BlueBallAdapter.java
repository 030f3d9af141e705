package britenex.trend;

import android.content.Context;
import android.graphics.Color;

import britenex.Model.SsqChartInfo;

/**
 * Back-zone ball miss rows of the DLT chart (12 balls).
 */
public class BlueBallAdapter extends ChartRowAdapter {

	public BlueBallAdapter(Context context, Dlt_chart activity, int layout) {
		super(context, activity.items, layout, TrendData.numbers(1, 12, true), Color.rgb(80, 166, 235),
				row -> ((SsqChartInfo) row).getBlueChart());
	}
}
