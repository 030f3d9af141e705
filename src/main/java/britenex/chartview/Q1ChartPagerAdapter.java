package britenex.chartview;

import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.Syx5ChartInfo;
import britenex.tc.R;
import britenex.trend.ChartPages;
import britenex.trend.ChartRowAdapter;
import britenex.trend.Syx5_q1chart;
import britenex.trend.TrendData;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the 11x5/12x5 first-position trend: the first number's distribution (q1Chart),
 * then each number's statistics (times drawn, longest miss, longest run), over the screen's chart
 * rows (12 numbers for 12x5).
 */
public class Q1ChartPagerAdapter extends ChartPages {

	private final List rows;
	private final List<String> stats = new ArrayList<String>();

	public Q1ChartPagerAdapter(List pages, Syx5_q1chart activity, List rows, boolean isSex5) {
		super(pages);
		int max = isSex5 ? 12 : 11;
		this.rows = rows;
		((ListView) ((View) pages.get(1)).findViewById(R.id.chart_page_list))
				.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, stats));
		show(0, new ChartRowAdapter(activity, rows, R.layout.item_chart_row, TrendData.numbers(1, max, true), Color.rgb(254, 80, 80),
				row -> ((Syx5ChartInfo) row).getQ1Chart()));
	}

	/** Also fills the statistics page from the newest row's totals. */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		View page = (View) pages.get(1);
		((TextView) page.findViewById(R.id.chart_page_head)).setText("号码  出现次数  最大遗漏  最大连出");
		stats.clear();
		if (!rows.isEmpty()) {
			Syx5ChartInfo last = (Syx5ChartInfo) rows.get(rows.size() - 1);
			String[] numbers = TrendData.numbers(1, last.getOpenTime().length, true);
			for (int i = 0; i < numbers.length; i++) {
				stats.add(numbers[i] + "      " + last.getOpenTime()[i] + "      " + last.getMaxMiss()[i] + "      "
						+ last.getMaxSeries()[i]);
			}
		}
		((ArrayAdapter) ((ListView) page.findViewById(R.id.chart_page_list)).getAdapter()).notifyDataSetChanged();
	}
}
