package britenex.adapter;

import android.graphics.Color;

import britenex.Model.Syx5ChartInfo;
import britenex.tc.R;
import britenex.trend.ChartPages;
import britenex.trend.ChartRowAdapter;
import britenex.trend.Syx5_zux3Chart;
import britenex.trend.TrendData;

import java.util.List;

/**
 * The pages of the 11x5/12x5 group-3 trend: the first three numbers' distribution (fbChart) and
 * their span (KuChart), over the screen's chart rows (12 numbers for 12x5).
 */
public class Zux3PagerAdapter extends ChartPages {

	public Zux3PagerAdapter(List pages, Syx5_zux3Chart activity, List rows, boolean isSex5) {
		super(pages);
		int max = isSex5 ? 12 : 11;
		show(0, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(1, max, true), Color.rgb(254, 80, 80),
				row -> ((Syx5ChartInfo) row).getFbChart()));
		show(1, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(0, max, false), Color.rgb(80, 166, 235),
				row -> ((Syx5ChartInfo) row).getKuChart()));
	}
}
