/*
 * Supplies the four analysis pages of a match as MatchPageFragments built from the match id, a
 * sport flag and a page key. It keeps each live fragment in registeredFragments from
 * instantiateItem to destroyItem, so the screen can reach the pages on screen. It also hands each
 * fragment the screen's HeaderOffsetListener so the page's scrolls can move the shared header. The
 * basketball adapter reuses this class with its own titles.
 */
package britenex.matchData;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * The pages of a football match analysis: head-to-head, recent form, league table and odds. Each
 * page's fragment is kept while it lives, so the screen can tell it the header's offset.
 */
public class FootballPagerAdapter extends FragmentPagerAdapter {

	static final String[] TITLES = { "交战", "近况", "积分", "赔率" };
	/**
	 * Page keys sent to MatchPageFragment and on to the backend; their order must match the
	 * titles.
	 */
	static final String[] PAGES = { "h2h", "recent", "standings", "odds" };

	/**
	 * Position → fragment, for pages currently attached; the screen reads it to pass header
	 * offsets.
	 */
	private final SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
	private final String infoId;
	private final boolean basketball;
	private final String[] titles;
	/**
	 * Set by the screen; it is handed to each page only when that page is instantiated.
	 */
	private HeaderOffsetListener headerOffsetListener;

	public FootballPagerAdapter(Jczq_MatchData activity, FragmentManager manager) {
		this(manager, activity.matchInfoId, false, TITLES);
	}

	FootballPagerAdapter(FragmentManager manager, String infoId, boolean basketball, String[] titles) {
		super(manager);
		this.infoId = infoId;
		this.basketball = basketball;
		this.titles = titles;
	}

	public void setHeaderOffsetListener(HeaderOffsetListener listener) {
		this.headerOffsetListener = listener;
	}

	public SparseArray<Fragment> getRegisteredFragments() {
		return registeredFragments;
	}

	@Override
	public Fragment getItem(int position) {
		// Called only when no fragment exists yet for the position; a restored fragment skips this
		// and is handled in instantiateItem.
		return MatchPageFragment.create(position, PAGES[position], infoId, basketball);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		MatchPageFragment fragment = (MatchPageFragment) super.instantiateItem(container, position);
		// Set here rather than in getItem because super may return an existing or restored
		// fragment that never went through getItem.
		fragment.headerListener = headerOffsetListener;
		registeredFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Dropped before the fragment is torn down, so the screen never offsets a detached page.
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
