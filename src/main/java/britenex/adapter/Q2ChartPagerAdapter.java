package britenex.adapter;

import android.graphics.Color;

import britenex.Model.Syx5ChartInfo;
import britenex.tc.R;
import britenex.trend.ChartPages;
import britenex.trend.ChartRowAdapter;
import britenex.trend.Syx5q2_zhixChart;
import britenex.trend.TrendData;

import java.util.List;

/**
 * The pages of the 11x5/12x5 first-2 straight trend: the number drawn first (q1Chart) and second
 * (q2Chart), over the screen's chart rows (12 numbers for 12x5).
 */
public class Q2ChartPagerAdapter extends ChartPages {

	public Q2ChartPagerAdapter(List pages, Syx5q2_zhixChart activity, List rows, boolean isSex5) {
		super(pages);
		int max = isSex5 ? 12 : 11;
		show(0, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(1, max, true), Color.rgb(254, 80, 80),
				row -> ((Syx5ChartInfo) row).getQ1Chart()));
		show(1, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(1, max, true), Color.rgb(254, 80, 80),
				row -> ((Syx5ChartInfo) row).getQ2Chart()));
	}
}
