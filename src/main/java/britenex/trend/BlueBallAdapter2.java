package britenex.trend;

import android.content.Context;
import android.graphics.Color;

import britenex.Model.SsqChartInfo;

/**
 * Blue ball miss rows of the SSQ chart (16 balls).
 */
public class BlueBallAdapter2 extends ChartRowAdapter {

	public BlueBallAdapter2(Context context, SsqChart activity, int layout) {
		super(context, activity.dataList, layout, TrendData.numbers(1, 16, true), Color.rgb(80, 166, 235),
				row -> ((SsqChartInfo) row).getBlueChart());
	}
}
