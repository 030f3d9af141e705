package britenex.adapter;

import android.graphics.Color;

import britenex.Model.Syx5ChartInfo;
import britenex.tc.R;
import britenex.trend.ChartPages;
import britenex.trend.ChartRowAdapter;
import britenex.trend.Syx5_rxChart;
import britenex.trend.TrendData;

import java.util.List;

/**
 * The pages of the 11x5/12x5 any-N trend: distribution of the numbers (fbChart), count of odd
 * numbers 0-5 (JoChar), count of big numbers 0-5 (DxChar) and span (KuChart), over the screen's
 * chart rows (12 numbers for 12x5).
 */
public class RxChartPagerAdapter extends ChartPages {

	static final String[] ODD = { "0奇", "1奇", "2奇", "3奇", "4奇", "5奇" };
	static final String[] BIG = { "0大", "1大", "2大", "3大", "4大", "5大" };

	public RxChartPagerAdapter(List pages, Syx5_rxChart activity, List rows, boolean isSex5) {
		super(pages);
		int max = isSex5 ? 12 : 11;
		show(0, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(1, max, true), Color.rgb(254, 80, 80),
				row -> ((Syx5ChartInfo) row).getFbChart()));
		show(1, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, ODD, Color.rgb(46, 155, 71),
				row -> ((Syx5ChartInfo) row).getJoChar()));
		show(2, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, BIG, Color.rgb(80, 166, 235),
				row -> ((Syx5ChartInfo) row).getDxChar()));
		show(3, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(0, max, false), Color.rgb(80, 166, 235),
				row -> ((Syx5ChartInfo) row).getKuChart()));
	}
}
