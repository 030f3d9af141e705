/*
 * The constructor builds one list adapter per supplied page view and attaches it to that page's
 * k3_chart_list, so every page must contain that list. All page adapters read the same chartData
 * list by reference. The pager's notifyDataSetChanged is overridden so that it refreshes each of
 * them as well as the pager itself.
 */
package britenex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.ChartInfo;
import britenex.tc.R;

import java.util.List;

/**
 * The three pages of a K3 basic trend: 分布 (LotChar), 奇偶 (JoChar) and 大小 (DxChar), in that order.
 * Each page is a list with one row per issue of the shared chart data (ChartInfo items), which the
 * screen's load task fills before calling notifyDataSetChanged.
 */
public class BasicChartPagerAdapter extends PagerAdapter {

	private final List pageViews;
	private final Context context;
	private final List chartData;
	private final BaseAdapter[] pageAdapters;

	public BasicChartPagerAdapter(List pageViews, Context context, List chartData) {
		this.pageViews = pageViews;
		this.context = context;
		this.chartData = chartData;
		// The page index chooses the cells through cells(): 0 reads getLotChar, 1 reads getJoChar,
		// and any index from 2 up reads getDxChar.
		this.pageAdapters = new BaseAdapter[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			pageAdapters[i] = new PageAdapter(i);
			((ListView) ((View) pageViews.get(i)).findViewById(R.id.k3_chart_list)).setAdapter(pageAdapters[i]);
		}
	}

	/** The cells a row shows on the given page. */
	static String[] cells(ChartInfo info, int page) {
		String[] cells = page == 0 ? info.getLotChar() : page == 1 ? info.getJoChar() : info.getDxChar();
		// A missing array yields a row with no page cells, so the loop in getView does not throw.
		return cells == null ? new String[0] : cells;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The pages are the supplied views themselves, so isViewFromObject only has to compare
		// identity.
		View page = (View) pageViews.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Without this, the page lists would keep their old row count after chartData is refilled.
		for (BaseAdapter adapter : pageAdapters) {
			adapter.notifyDataSetChanged();
		}
	}

	private class PageAdapter extends BaseAdapter {
		private final int page;

		PageAdapter(int page) {
			this.page = page;
		}

		@Override
		public int getCount() {
			return chartData.size();
		}

		@Override
		public Object getItem(int position) {
			return chartData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChartInfo info = (ChartInfo) chartData.get(position);
			// A new row is built on every call and convertView is ignored, so nothing from an
			// earlier row can linger.
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.addView(cell(info.getIssue(), 2));
			String[] numbers = info.getLotNum();
			// The issue and the numbers take weight 2 each and every page cell takes weight 1. A
			// row with six cells therefore splits its width 2:2:1:1:1:1:1:1 out of 10.
			row.addView(cell(numbers == null ? "" : String.join(",", numbers), 2));
			for (String value : cells(info, page)) {
				row.addView(cell(value, 1));
			}
			return row;
		}

		private TextView cell(String text, int weight) {
			TextView view = new TextView(context);
			view.setGravity(Gravity.CENTER);
			view.setText(text);
			view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
			return view;
		}
	}
}
