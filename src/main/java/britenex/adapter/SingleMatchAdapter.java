package britenex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.lotteryPage.FootBallSingle;

import java.util.List;

/**
 * The football single-match (单关) list: day groups, each match with 胜平负 and 让球胜平负 picks.
 * Every pick is one 单关 bet: the count text shows the bets and the money text 2 yuan each.
 * With play 0 (before the matches load) it shows no matches.
 */
public class SingleMatchAdapter extends MatchGroupAdapter {

	private final FootBallSingle activity;
	private final TextView moneyText;
	private final TextView countText;
	private final int play;

	public SingleMatchAdapter(FootBallSingle activity, int group, TextView moneyText, TextView countText, int play) {
		super(activity);
		this.activity = activity;
		this.moneyText = moneyText;
		this.countText = countText;
		this.play = play;
	}

	@Override
	protected List groups() {
		return play == 0 ? java.util.Collections.emptyList() : FootBallSingle.matchGroups;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final jczq_expandlistchildobj match = (jczq_expandlistchildobj) getChild(groupPosition, childPosition);
		Runnable onToggle = new Runnable() {
			@Override
			public void run() {
				match.setSelectShow(toggleShow(match.getSelectItem()));
				int bets = 0;
				for (Object group : FootBallSingle.matchGroups) {
					for (Object o : ((jczq_expandlistparentobj) group).getChildItems()) {
						bets += ((jczq_expandlistchildobj) o).getSelectItem().size();
					}
				}
				countText.setText(String.valueOf(bets));
				moneyText.setText(String.valueOf(bets * 2));
				notifyDataSetChanged();
			}
		};
		return footballView(parent, match, onToggle);
	}
}
