package britenex.adapter;

import android.content.Context;
import android.graphics.Color;

import britenex.Model.Syx5ChartInfo;
import britenex.tc.R;
import britenex.trend.ChartRowAdapter;
import britenex.trend.TrendData;

import java.util.List;

/**
 * Rows of the first-3 mini trend: per issue, the misses of the numbers in the first, second and
 * third positions side by side (q1Chart, q2Chart, q3Chart).
 */
public class Q3ListAdapter extends ChartRowAdapter {

	public Q3ListAdapter(Context context, List rows, boolean isSex5) {
		super(context, rows, R.layout.item_chart_row, labels(isSex5 ? 12 : 11), Color.rgb(254, 80, 80),
				row -> join(((Syx5ChartInfo) row).getQ1Chart(), ((Syx5ChartInfo) row).getQ2Chart(),
						((Syx5ChartInfo) row).getQ3Chart()));
	}

	static String[] labels(int max) {
		String[] numbers = TrendData.numbers(1, max, true);
		return join(numbers, numbers, numbers);
	}

	static String[] join(String[] a, String[] b, String[] c) {
		String[] all = new String[a.length + b.length + c.length];
		System.arraycopy(a, 0, all, 0, a.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		System.arraycopy(c, 0, all, a.length + b.length, c.length);
		return all;
	}
}
