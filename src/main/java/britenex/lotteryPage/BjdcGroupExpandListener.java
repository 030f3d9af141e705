package britenex.lotteryPage;

import android.widget.ExpandableListView;

/**
 * In the plays other than 胜平负 the Beijing list keeps one day open: opening a day closes the others.
 */
public class BjdcGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	private final Bjdc_main activity;

	public BjdcGroupExpandListener(Bjdc_main activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		if (Bjdc_main.selectedPlay == 0) {
			return;
		}
		for (int i = 0; i < Bjdc_main.groupList.size(); i++) {
			if (i != groupPosition) {
				activity.expandList.collapseGroup(i);
			}
		}
	}
}
