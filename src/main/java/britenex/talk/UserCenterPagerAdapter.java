/*
 * Each page is a ListFragment that loads the first 20 items for the signed-in user's code and
 * adapts them through CenterPagerAdapter.listAdapter. A spacer header as tall as header_height2
 * keeps the first row under the shared header, and setTopPadding resizes it. Scroll events go on
 * with the page's position, so one header listener can follow both pages. Created fragments are
 * kept by position for the activity.
 */
package britenex.talk;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.matchData.HeaderOffsetListener;
import britenex.pager.CenterPagerAdapter;

import com.google.gson.Gson;

/**
 * My profile's pages under the shared header: 0 我的说说 (my posts), 1 评论我的 (replies on them).
 * Each page's list starts below the header and reports its scrolling to the header listener.
 */
class UserCenterPagerAdapter extends FragmentPagerAdapter {

	static final String[] TITLES = { "我的说说", "评论我的" };

	/** One page: a list with a spacer the height of the header still shown. */
	public static class ListFragment extends Fragment implements HeaderOffsetListener {

		ListView listView;
		View spacer;
		/**
		 * Set by the adapter on creation and again on every instantiateItem, so a fragment
		 * restored by the manager still reports scrolling.
		 */
		HeaderOffsetListener headerListener;
		int position;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			position = getArguments().getInt("position");
			listView = new ListView(getActivity());
			spacer = new View(getActivity());
			spacer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					getArguments().getInt("padding")));
			// Added before setAdapter, which older ListView versions require for header views.
			listView.addHeaderView(spacer);
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int first, int visible, int total) {
					// The page's position goes along so the listener knows which list moved.
					ListFragment.this.onScroll(view, first, visible, total, position);
				}
			});
			load();
			return listView;
		}

		void load() {
			new AsyncTask<Void, Void, AppCall>() {
				@Override
				protected AppCall doInBackground(Void... params) {
					// Position 0 asks for the user's posts, any other position for replies on
					// them; page 1, 20 items.
					return AppCall.PostCenter(position == 0 ? "Talk.UserTalks" : "Talk.UserReplies", Const.Code, 1, 20);
				}

				@Override
				protected void onPostExecute(AppCall call) {
					// A detached fragment has no activity, so the result is dropped then.
					if (call == null || !"".equals(call.Error) || getActivity() == null) {
						return;
					}
					listView.setAdapter(CenterPagerAdapter.listAdapter(getActivity(), position, new Gson().toJson(call.Result)));
				}
			}.execute();
		}

		@Override
		public void setTopPadding(int padding) {
			// The spacer is null until onCreateView has run; calls before that are ignored.
			if (spacer != null) {
				spacer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, padding));
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
			if (headerListener != null) {
				headerListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, pagePosition);
			}
		}
	}

	private final User_TalkCenter activity;
	/**
	 * Filled in both getItem and instantiateItem, so it also holds fragments the manager restored
	 * instead of creating.
	 */
	private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();
	private HeaderOffsetListener headerListener;

	UserCenterPagerAdapter(User_TalkCenter activity, FragmentManager manager) {
		super(manager);
		this.activity = activity;
	}

	void setHeaderListener(HeaderOffsetListener listener) {
		headerListener = listener;
	}

	SparseArray<Fragment> getFragments() {
		return fragments;
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return TITLES[position];
	}

	@Override
	public Fragment getItem(int position) {
		ListFragment fragment = new ListFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putInt("padding", activity.getResources().getDimensionPixelSize(britenex.tc.R.dimen.header_height2));
		fragment.setArguments(args);
		fragment.headerListener = headerListener;
		fragments.put(position, fragment);
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The manager may return an existing fragment without calling getItem, so the listener and
		// the map entry are set here as well.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		if (fragment instanceof ListFragment) {
			((ListFragment) fragment).headerListener = headerListener;
		}
		fragments.put(position, fragment);
		return fragment;
	}
}
