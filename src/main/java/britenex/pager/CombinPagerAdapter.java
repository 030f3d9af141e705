package britenex.pager;

import android.graphics.Color;

import britenex.Model.ChartInfo;
import britenex.tc.R;
import britenex.trend.ChartPages;
import britenex.trend.ChartRowAdapter;
import britenex.trend.K3_Combination_chart;

import java.util.List;

/**
 * The two pages of the K3 combination trend: the pairs 11-66 (二同号, ethChart) and the two
 * different numbers 12-56 (二不同号, ebtChart), over the screen's chart rows.
 */
public class CombinPagerAdapter extends ChartPages {

	static final String[] PAIRS = { "11", "22", "33", "44", "55", "66" };
	static final String[] TWO_DIFFERENT = { "12", "13", "14", "15", "16", "23", "24", "25", "26", "34", "35", "36",
			"45", "46", "56" };

	public CombinPagerAdapter(List pages, K3_Combination_chart activity, List rows) {
		super(pages);
		show(0, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, PAIRS, Color.rgb(254, 80, 80),
				row -> ((ChartInfo) row).getEthChart()));
		show(1, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TWO_DIFFERENT, Color.rgb(80, 166, 235),
				row -> ((ChartInfo) row).getEbtChart()));
	}
}
