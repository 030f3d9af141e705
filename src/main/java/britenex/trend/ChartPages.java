package britenex.trend;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import britenex.tc.R;

import java.util.List;

/**
 * The pages of a trend screen's pager: the page views as given, each with a header and a list of
 * chart rows (ids chart_page_head and chart_page_list).
 */
public class ChartPages extends PagerAdapter {

	protected final List pages;

	public ChartPages(List pages) {
		this.pages = pages;
	}

	/** Shows the rows on one page, with the labels in its header, newest at the bottom. */
	protected void show(int page, ChartRowAdapter rows) {
		View view = (View) pages.get(page);
		TextView head = (TextView) view.findViewById(R.id.chart_page_head);
		StringBuilder text = new StringBuilder("期号");
		for (String label : rows.labels) text.append(' ').append(label);
		head.setText(text);
		ListView list = (ListView) view.findViewById(R.id.chart_page_list);
		list.setAdapter(rows);
		list.setSelection(rows.getCount());
	}

	/** Shows the reloaded rows on every page that has them, newest at the bottom. */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		for (Object page : pages) {
			ListView list = (ListView) ((View) page).findViewById(R.id.chart_page_list);
			if (list != null && list.getAdapter() instanceof ChartRowAdapter) {
				((ChartRowAdapter) list.getAdapter()).notifyDataSetChanged();
				list.setSelection(list.getCount());
			}
		}
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) pages.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
