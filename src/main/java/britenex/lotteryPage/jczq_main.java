package britenex.lotteryPage;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import britenex.Model.Matchs;
import britenex.Model.jczq_expandlistchildobj;
import britenex.adapter.MatchGroupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩足球 (lottery 72) match list: 胜平负 and 让球胜平负 picks on each match; confirm opens the
 * 混合过关 slip (Jczq_listNumber_hhtz), which reads matchGroups and maxPassCount.
 */
public class jczq_main extends JcMainList {

	/** The most games one pass type may join; 0 is no cap. 竞彩足球 passes go up to 8串1. */
	public static int maxPassCount = 8;
	/** The day groups (jczq_expandlistparentobj) of the list. */
	public static List matchGroups = new ArrayList();

	@Override
	int lotteryId() {
		return 72;
	}

	@Override
	String title() {
		return "竞彩足球";
	}

	@Override
	List groups() {
		return matchGroups;
	}

	@Override
	void group(Object matches) {
		// PassType 2 keeps every match whose parlay (7205) is open.
		matchGroups = Matchs.getJczqdata(Matchs.getMatchList(matches), 2, "7205", false);
	}

	@Override
	MatchGroupAdapter newAdapter() {
		return new MatchGroupAdapter(this) {
			@Override
			protected List groups() {
				return matchGroups;
			}

			@Override
			public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
					ViewGroup parent) {
				final jczq_expandlistchildobj match = (jczq_expandlistchildobj) getChild(groupPosition, childPosition);
				return footballView(parent, match, new Runnable() {
					@Override
					public void run() {
						match.setSelectShow(toggleShow(match.getSelectItem()));
						refreshCount();
					}
				});
			}
		};
	}

	@Override
	Intent slip() {
		return new Intent(this, Jczq_listNumber_hhtz.class).putExtra("playWay", 0);
	}
}
