/*
 * Reads chart rows for the trend tests. Each method builds the row at the given position fresh
 * from the adapter, with no view to reuse, and returns its texts. cells returns one string per
 * child of the cells layout, in order, and needs every child to be a TextView. issue returns the
 * text of the row's issue label.
 */
package britenex.trend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

/** Reads what a chart row shows: its issue and its cells' texts. */
class ChartTestRows {

	static String[] cells(Adapter adapter, int position, ViewGroup parent) {
		View row = adapter.getView(position, null, parent);
		LinearLayout cells = (LinearLayout) row.findViewById(R.id.chart_item_cells);
		String[] texts = new String[cells.getChildCount()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = ((TextView) cells.getChildAt(i)).getText().toString();
		}
		return texts;
	}

	static String issue(Adapter adapter, int position, ViewGroup parent) {
		return ((TextView) adapter.getView(position, null, parent).findViewById(R.id.chart_item_issue)).getText().toString();
	}
}
