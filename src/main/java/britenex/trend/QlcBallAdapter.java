/*
 * Binds Qlc_chart's shared row list as 30 ball columns labelled 01 to 30, coloured red, read from
 * each row's red chart.
 */
package britenex.trend;

import android.content.Context;
import android.graphics.Color;

import britenex.Model.SsqChartInfo;

/**
 * Ball miss rows of the QLC chart (30 balls).
 */
public class QlcBallAdapter extends ChartRowAdapter {

	public QlcBallAdapter(Context context, Qlc_chart activity, int layout) {
		super(context, activity.dataList, layout, TrendData.numbers(1, 30, true), Color.rgb(254, 80, 80),
				row -> ((SsqChartInfo) row).getRedChart());
	}
}
