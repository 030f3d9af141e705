package britenex.pager;

import android.graphics.Color;

import britenex.Model.Fc3dChartInfo;
import britenex.tc.R;
import britenex.trend.ChartPages;
import britenex.trend.ChartRowAdapter;
import britenex.trend.Fc3d_zhix;
import britenex.trend.TrendData;

import java.util.List;

/**
 * The three pages of the 3D/PL3 straight-play trend: the digit misses of the hundreds, tens and
 * units positions.
 */
public class ZhixPagerAdapter extends ChartPages {

	private final Fc3d_zhix activity;

	public ZhixPagerAdapter(List pages, Fc3d_zhix activity) {
		super(pages);
		this.activity = activity;
	}

	/** Shows the loaded rows (the activity's dataList) on every page. */
	public void refresh(List rows) {
		String[] digits = TrendData.numbers(0, 10, false);
		show(0, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, digits, Color.rgb(254, 80, 80),
				row -> ((Fc3dChartInfo) row).getQ1Chart()));
		show(1, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, digits, Color.rgb(254, 80, 80),
				row -> ((Fc3dChartInfo) row).getQ2Chart()));
		show(2, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, digits, Color.rgb(254, 80, 80),
				row -> ((Fc3dChartInfo) row).getQ3Chart()));
	}
}
