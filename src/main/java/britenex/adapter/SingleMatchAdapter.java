package britenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.lotteryPage.FootBallSingle;
import britenex.lotteryPage.jczq_main;
import britenex.tc.R;

import java.util.List;
import java.util.Map;

/**
 * The football single-match (单关) list: day groups, each match with 胜平负 and 让球胜平负 picks.
 * Every pick is one 单关 bet: the count text shows the bets and the money text 2 yuan each.
 * With play 0 (before the matches load) it shows no matches.
 */
public class SingleMatchAdapter extends BaseExpandableListAdapter {

	private final FootBallSingle activity;
	private final TextView moneyText;
	private final TextView countText;
	private final int play;

	public SingleMatchAdapter(FootBallSingle activity, int group, TextView moneyText, TextView countText, int play) {
		this.activity = activity;
		this.moneyText = moneyText;
		this.countText = countText;
		this.play = play;
	}

	List groups() {
		return play == 0 ? java.util.Collections.emptyList() : FootBallSingle.matchGroups;
	}

	@Override
	public int getGroupCount() {
		return groups().size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((jczq_expandlistparentobj) groups().get(groupPosition)).getChildCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups().get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((jczq_expandlistparentobj) groups().get(groupPosition)).getChildobj(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		jczq_expandlistparentobj group = (jczq_expandlistparentobj) groups().get(groupPosition);
		TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.jc_main_group, parent, false);
		view.setText(group.getContext() + " 共" + group.getChildCount() + "场");
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final jczq_expandlistchildobj match = (jczq_expandlistchildobj) getChild(groupPosition, childPosition);
		View view = LayoutInflater.from(activity).inflate(R.layout.jc_main_item, parent, false);
		((TextView) view.findViewById(R.id.jc_item_teams)).setText(match.getMatchNumber() + " " + match.getGame()
				+ " " + match.getMainTeam() + " VS " + match.getGuestTeam() + " (让" + match.getMainLoseball() + ")");
		LinearLayout options = (LinearLayout) view.findViewById(R.id.jc_item_options);
		Runnable onToggle = new Runnable() {
			@Override
			public void run() {
				StringBuilder show = new StringBuilder();
				for (Object o : match.getSelectItem()) {
					show.append(show.length() == 0 ? "" : ",").append(((Map) o).get("name"));
				}
				match.setSelectShow(show.toString());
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
		jczq_main.addPlayRow(activity, options, match.getSelectItem(), "7206", Const.JCZQ_spf, match.getSpfSP(), onToggle);
		jczq_main.addPlayRow(activity, options, match.getSelectItem(), "7201", Const.JCZQ_rqspf, match.getRqSpfSP(), onToggle);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
