package britenex.matchData;

import android.support.v4.app.FragmentManager;

/**
 * The pages of a basketball match analysis: head-to-head, recent form, rankings and odds.
 */
public class BasketballPagerAdapter extends FootballPagerAdapter {

	static final String[] TITLES = { "交战", "近况", "排名", "赔率" };

	public BasketballPagerAdapter(Jclq_MatchData activity, FragmentManager manager) {
		super(manager, activity.matchInfoId, true, TITLES);
	}
}
