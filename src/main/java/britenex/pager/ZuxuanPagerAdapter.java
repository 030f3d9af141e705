/*
 * Builds the three pages of a trend pager, each a ChartRowAdapter over its own list of rows. The
 * constructor only stores the activity, so the pages show nothing until refresh is called with the
 * three row lists. Each call to refresh replaces all three adapters.
 */
package britenex.pager;

import android.graphics.Color;

import britenex.Model.Fc3dChartInfo;
import britenex.tc.R;
import britenex.trend.ChartPages;
import britenex.trend.ChartRowAdapter;
import britenex.trend.Fc3d_zuxuan;
import britenex.trend.TrendData;

import java.util.List;

/**
 * The three pages of the 3D/PL3 group-play trend: the digits drawn in any position, the span, and
 * the big/small and odd/even ratios.
 */
public class ZuxuanPagerAdapter extends ChartPages {

	static final String[] RATIOS = { "大3:0", "大2:1", "大1:2", "大0:3", "奇3:0", "奇2:1", "奇1:2", "奇0:3" };

	private final Fc3d_zuxuan activity;

	public ZuxuanPagerAdapter(Fc3d_zuxuan activity, List pages) {
		super(pages);
		this.activity = activity;
	}

	/**
	 * Each page reads a different chart field of its rows: page 0 uses getQ1Chart and page 1 uses
	 * getQ2Chart, both against the digit labels. Page 2 uses getQ3Chart against the eight RATIOS
	 * columns.
	 */
	public void refresh(List first, List second, List third) {
		String[] digits = TrendData.numbers(0, 10, false);
		show(0, new ChartRowAdapter(activity, first, R.layout.item_chart_row, digits, Color.rgb(254, 80, 80),
				row -> ((Fc3dChartInfo) row).getQ1Chart()));
		show(1, new ChartRowAdapter(activity, second, R.layout.item_chart_row, digits, Color.rgb(80, 166, 235),
				row -> ((Fc3dChartInfo) row).getQ2Chart()));
		show(2, new ChartRowAdapter(activity, third, R.layout.item_chart_row, RATIOS, Color.rgb(46, 155, 71),
				row -> ((Fc3dChartInfo) row).getQ3Chart()));
	}
}
