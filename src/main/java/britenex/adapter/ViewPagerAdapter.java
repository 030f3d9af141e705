/*
 * Hands the main page's ready-built page views to the ViewPager. showLotteries fills one page's
 * GridView with lottery names and stores that page's list in lotteries, which the click listener
 * reads at tap time. openLottery looks the lottery id up in SCREENS and starts the mapped Activity
 * with id, name and key extras. If no screen is mapped, it shows a not-open toast instead.
 */
package britenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import britenex.Model.LotteryInSale;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main page's three grid pages. Each grid lists the lotteries on sale of its page; a tap opens
 * the lottery's screen with its id, name and chart code.
 */
public class ViewPagerAdapter extends PagerAdapter {

	/** Lottery id to the screen that sells it; each lottery screen in the build is listed here. */
	public static final Map<Integer, Class> SCREENS = new HashMap<Integer, Class>();

	static {
		// sports
		SCREENS.put(72, britenex.lotteryPage.jczq_main.class);
		SCREENS.put(73, britenex.lotteryPage.jclq_main.class);
		SCREENS.put(74, britenex.lotteryPage.zcsf_main.class);
		SCREENS.put(75, britenex.lotteryPage.rx9c_main.class);
		SCREENS.put(45, britenex.lotteryPage.Bjdc_main.class);
		// 竞彩单关: the football single-pass play (7206) has its own list.
		SCREENS.put(7206, britenex.lotteryPage.FootBallSingle.class);
	}

	static {
		// trend: the 3D and PL3 pickers
		SCREENS.put(6, britenex.lotteryPage.fc3d_main.class);
		SCREENS.put(63, britenex.lotteryPage.pl3_main.class);
	}

	static {
		// gpc: quick-3
		for (int id : new int[] { 84, 85, 86, 89, 90 }) {
			// Several ids map to one screen class, so which lottery it opens depends only on the
			// extras openLottery sends.
			SCREENS.put(id, britenex.lotteryPage.K3_main_NewPage.class);
		}
		// gpc: 11-choose-5 and 12-choose-5
		for (int id : new int[] { 62, 70, 78, 87 }) {
			SCREENS.put(id, britenex.lotteryPage.Lot_11x5_mainActivity.class);
		}
		SCREENS.put(88, britenex.lotteryPage.Sex5_mian.class);
	}

	private final List pageViews;
	private final Activity activity;
	/**
	 * One list per page, indexed 0 to 2; a page of 3 or more in showLotteries throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final List[] lotteries = new List[] { new ArrayList(), new ArrayList(), new ArrayList() };

	public ViewPagerAdapter(List pageViews, Activity activity) {
		this.pageViews = pageViews;
		this.activity = activity;
	}

	public void showLotteries(final int page, List pageLotteries) {
		// Stored here because the listener reads lotteries[page] on each tap. A later call for the
		// same page changes what taps open.
		lotteries[page] = pageLotteries;
		List<String> names = new ArrayList<String>();
		for (Object item : pageLotteries) {
			names.add(((LotteryInSale) item).getLotName());
		}
		// Requires pageViews to hold, at this index, a View that contains main_gridview.
		GridView grid = (GridView) ((View) pageViews.get(page)).findViewById(R.id.main_gridview);
		grid.setAdapter(new ArrayAdapter<String>(activity, R.layout.main_grid_item, names));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A grid position is also the list index, because names were built in the same
				// order.
				openLottery((LotteryInSale) lotteries[page].get(position));
			}
		});
	}

	void openLottery(LotteryInSale lottery) {
		// The id is boxed to Integer for the lookup, and an id with no entry gives null.
		Class screen = SCREENS.get(lottery.getLotId());
		if (screen == null) {
			Toast.makeText(activity, lottery.getLotName() + "暂未开放", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, screen);
		// Id and name each go out under two keys, so a screen reading either key gets them.
		intent.putExtra("LotId", lottery.getLotId());
		intent.putExtra("LotteryID", lottery.getLotId());
		intent.putExtra("LotName", lottery.getLotName());
		intent.putExtra("PlayName", lottery.getLotName());
		intent.putExtra("ChartCode", lottery.getLotKey());
		activity.startActivity(intent);
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so comparing identity is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) pageViews.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// This only detaches the view; it stays in pageViews and is added again when needed.
		container.removeView((View) object);
	}
}
