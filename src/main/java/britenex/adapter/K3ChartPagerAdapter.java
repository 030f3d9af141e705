package britenex.adapter;

import android.graphics.Color;

import britenex.Model.ChartInfo;
import britenex.tc.R;
import britenex.trend.ChartPages;
import britenex.trend.ChartRowAdapter;
import britenex.trend.K3_form_char;
import britenex.trend.K3_zs_chart;
import britenex.trend.TrendData;

import java.util.List;

/**
 * The three pages of the K3 pattern trend: distribution of the faces 1-6 (LotChar), pattern
 * (LotXt: 三同号, 二同号, 三不同, 三连号) and span 0-5 (KuChart), over the screen's chart rows.
 * It also builds the screen's chart-type menu (K3_zs_chart.showLayout).
 */
public class K3ChartPagerAdapter extends ChartPages {

	static final String[] FORMS = { "三同号", "二同号", "三不同", "三连号" };

	public K3ChartPagerAdapter(List pages, K3_form_char activity, List rows) {
		super(pages);
		show(0, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(1, 6, false),
				Color.rgb(254, 80, 80), row -> ((ChartInfo) row).getLotChar()));
		show(1, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, FORMS, Color.rgb(46, 155, 71),
				row -> ((ChartInfo) row).getLotXt()));
		show(2, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(0, 6, false),
				Color.rgb(80, 166, 235), row -> ((ChartInfo) row).getKuChart()));
		K3_zs_chart.build(activity);
	}

}
