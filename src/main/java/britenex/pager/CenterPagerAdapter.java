/*
 * Serves prebuilt page views to a ViewPager, adding and removing them as the pager asks, and
 * fetches each page's data the first time it is instantiated. Each fetch is an anonymous
 * AsyncTask. A pending counter shared by the tasks keeps the line layout visible until every
 * running fetch has returned. show finds the list or grid inside the page and fills it through the
 * static listAdapter, which needs no adapter instance.
 */
package britenex.pager;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import britenex.Model.AppCall;
import britenex.Model.ShuoShuoReplyInfo;
import britenex.Model.Talk_Reply;
import britenex.Model.attention_class;
import britenex.adapter.FansAdapter;
import britenex.adapter.TalkAdapter;
import britenex.tc.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The personal centre's four pages for one user, each loaded from the backend when first shown:
 * 0 their posts, 1 replies on their posts, 2 whom they follow, 3 their followers. The line under
 * the tabs shows while a page is loading.
 */
public class CenterPagerAdapter extends PagerAdapter {

	static final int PAGE_SIZE = 20;

	private final Activity activity;
	private final List pages;
	private final String userCode;
	private final RelativeLayout lineLayout;
	/**
	 * One flag per page, so the pages list must hold at most four views.
	 */
	private final boolean[] loaded = new boolean[4];
	/**
	 * Fetches still running; it goes up in load and down in onPostExecute, both on the main
	 * thread.
	 */
	private int pending;

	public CenterPagerAdapter(Activity activity, List pages, String userCode, RelativeLayout lineLayout) {
		this.activity = activity;
		this.pages = pages;
		this.userCode = userCode;
		this.lineLayout = lineLayout;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page views serve as their own keys, which is why instantiateItem returns the view it
		// added.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) pages.get(position);
		container.addView(page);
		if (!loaded[position]) {
			// Set before the fetch, so a page re-created after destroyItem is not fetched again,
			// even when its first fetch failed.
			loaded[position] = true;
			load(position, page);
		}
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	private void load(final int position, final View page) {
		pending++;
		lineLayout.setVisibility(View.VISIBLE);
		new AsyncTask<Void, Void, AppCall>() {
			@Override
			protected AppCall doInBackground(Void... params) {
				switch (position) {
				case 0:
					return AppCall.PostCenter("Talk.UserTalks", userCode, 1, PAGE_SIZE);
				case 1:
					return AppCall.PostCenter("Talk.UserReplies", userCode, 1, PAGE_SIZE);
				default:
					// Positions 2 and 3 become 0 and 1 to pick follows or followers, e.g. position
					// 3 posts (userCode, 1, 1, 20).
					return AppCall.PostCenter("Talk.Follows", userCode, position - 2, 1, PAGE_SIZE);
				}
			}

			@Override
			protected void onPostExecute(AppCall call) {
				// Decremented before the error check, so a failed fetch still hides the line once
				// no other fetch is running.
				if (--pending == 0) lineLayout.setVisibility(View.GONE);
				if (call == null || !"".equals(call.Error)) {
					return;
				}
				show(position, page, new Gson().toJson(call.Result));
			}
		}.execute();
	}

	/**
	 * Pages 0 and 1 hold a list and pages 2 and 3 a grid; both take the adapter through
	 * AbsListView.
	 */
	void show(int position, View page, String json) {
		((AbsListView) page.findViewById(position < 2 ? R.id.center_list : R.id.center_grid))
				.setAdapter(listAdapter(activity, position, json));
	}

	/** The rows of page position from the backend's answer: posts, replies, or users. */
	public static ListAdapter listAdapter(Activity activity, int position, String json) {
		if (position == 0) {
			TalkAdapter adapter = new TalkAdapter(activity);
			try {
				// If parsing fails the talk adapter stays empty instead of the page failing.
				adapter.setData(ShuoShuoReplyInfo.getListInfo(new ArrayList(), new JSONArray(json)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return adapter;
		} else if (position == 1) {
			List<Talk_Reply> replies = new Gson().fromJson(json, new TypeToken<List<Talk_Reply>>() {}.getType());
			List<String> rows = new ArrayList<String>();
			for (Talk_Reply reply : replies) {
				// Each row shows the sender and message, with the original post on a second line.
				rows.add(reply.getSenderUserName() + "：" + reply.getMsgContent() + "\n" + reply.getTalkContent());
			}
			return new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows);
		}
		// Any position other than 0 and 1 is read as a user list.
		FansAdapter adapter = new FansAdapter(activity);
		adapter.setData((List<attention_class>) new Gson().fromJson(json, new TypeToken<List<attention_class>>() {}.getType()));
		return adapter;
	}
}
