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
import britenex.common.BetState;
import britenex.lotteryPage.Bjdc_main;
import britenex.tc.R;

import java.util.Map;

/**
 * The Beijing single-match list in its other plays (总进球, 比分, 半全场, 上下单双): each game
 * with the play's options and odds; a pick joins the game's picks (selectItem, selectShow). The
 * stake text counts the picked games and the money text their single-pass price.
 */
public class BjdcPlayAdapter extends BaseExpandableListAdapter {

	/** Per play (1 总进球 .. 4 上下单双): the play code and its option names. */
	static final String[] CODES = { "4501", "4502", "4504", "4505", "4503" };
	static final String[][] NAMES = { null, Const.BJDC_jq, Const.BJDC_bf, Const.BJDC_bqc, Const.BJDC_sxds };

	private final Bjdc_main activity;
	private final int play;
	private final TextView moneyText;
	private final TextView stakeText;

	public BjdcPlayAdapter(Bjdc_main activity, int play, TextView moneyText, TextView stakeText, int selectedPlay) {
		this.activity = activity;
		this.play = play;
		this.moneyText = moneyText;
		this.stakeText = stakeText;
	}

	String odds(jczq_expandlistchildobj match) {
		switch (play) {
		case 1:
			return match.getZjqSP();
		case 2:
			return match.getBfSP();
		case 3:
			return match.getBqcSP();
		default:
			// The Beijing rows keep 上下单双 odds in spfSP.
			return match.getSpfSP();
		}
	}

	@Override
	public int getGroupCount() {
		return Bjdc_main.groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((jczq_expandlistparentobj) Bjdc_main.groupList.get(groupPosition)).getChildCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return Bjdc_main.groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((jczq_expandlistparentobj) Bjdc_main.groupList.get(groupPosition)).getChildobj(childPosition);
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
		TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.jc_main_group, parent, false);
		view.setText(((jczq_expandlistparentobj) Bjdc_main.groupList.get(groupPosition)).getContext());
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final jczq_expandlistchildobj match = (jczq_expandlistchildobj) getChild(groupPosition, childPosition);
		View view = LayoutInflater.from(activity).inflate(R.layout.jc_main_item, parent, false);
		((TextView) view.findViewById(R.id.jc_item_teams)).setText(match.getMatchNumber() + " " + match.getGame()
				+ " " + match.getMainTeam() + " VS " + match.getGuestTeam() + " " + match.getSelectShow());
		LinearLayout options = (LinearLayout) view.findViewById(R.id.jc_item_options);
		if (odds(match) == null || odds(match).trim().isEmpty()) {
			TextView closed = new TextView(activity);
			closed.setText("该玩法暂未开售");
			options.addView(closed);
			return view;
		}
		final String[] sps = odds(match).split(",");
		final String[] names = NAMES[play];
		LinearLayout row = null;
		for (int i = 0; i < names.length && i < sps.length; i++) {
			if (i % 5 == 0) {
				row = new LinearLayout(activity);
				options.addView(row);
			}
			final int index = i;
			TextView button = new TextView(activity);
			boolean picked = indexOf(match, i) != null;
			button.setText(names[i] + " " + sps[i].trim());
			button.setGravity(android.view.Gravity.CENTER);
			button.setPadding(2, 12, 2, 12);
			button.setBackgroundColor(picked ? 0xFFE26B1B : 0xFFFFFFFF);
			button.setTextColor(picked ? 0xFFFFFFFF : 0xFF333333);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle(match, index, names[index], sps[index].trim());
				}
			});
			row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return view;
	}

	Map indexOf(jczq_expandlistchildobj match, int index) {
		for (Object o : match.getSelectItem()) {
			if (((Integer) ((Map) o).get("index")) == index) {
				return (Map) o;
			}
		}
		return null;
	}

	void toggle(jczq_expandlistchildobj match, int index, String name, String sp) {
		Map found = indexOf(match, index);
		if (found != null) {
			match.getSelectItem().remove(found);
		} else {
			Map pick = new java.util.HashMap();
			pick.put("index", index);
			pick.put("name", name);
			pick.put("sp", sp);
			pick.put("play", CODES[play]);
			match.getSelectItem().add(pick);
		}
		StringBuilder show = new StringBuilder();
		for (Object o : match.getSelectItem()) {
			show.append(show.length() == 0 ? "" : ",").append(((Map) o).get("name"));
		}
		match.setSelectShow(show.length() == 0 ? "请选择投注选项" : show.toString());
		int games = 0;
		int picks = 0;
		for (Object group : Bjdc_main.groupList) {
			for (Object o : ((jczq_expandlistparentobj) group).getChildItems()) {
				int n = ((jczq_expandlistchildobj) o).getSelectItem().size();
				games += n > 0 ? 1 : 0;
				picks += n;
			}
		}
		BetState.selectedCount = games;
		stakeText.setText(String.valueOf(games));
		moneyText.setText(String.valueOf(picks * 2));
		notifyDataSetChanged();
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
