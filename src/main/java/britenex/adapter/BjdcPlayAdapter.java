package britenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.lotteryPage.BjdcMatchAdapter;
import britenex.lotteryPage.Bjdc_main;
import britenex.tc.R;

import java.util.List;

/**
 * The Beijing single-match list in its other plays (总进球, 比分, 半全场, 上下单双): each game
 * with the play's options and odds; a pick joins the game's picks (selectItem, selectShow). The
 * stake text counts the picked games and the money text their single-pass price.
 */
public class BjdcPlayAdapter extends MatchGroupAdapter {

	/** Per play (1 总进球 .. 4 上下单双): the play code and its option names. */
	static final String[] CODES = { "4501", "4502", "4504", "4505", "4503" };
	static final String[][] NAMES = { null, Const.BJDC_jq, Const.BJDC_bf, Const.BJDC_bqc, Const.BJDC_sxds };

	private final Bjdc_main activity;
	private final int play;
	private final TextView moneyText;
	private final TextView stakeText;

	public BjdcPlayAdapter(Bjdc_main activity, int play, TextView moneyText, TextView stakeText, int selectedPlay) {
		super(activity);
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
	protected List groups() {
		return Bjdc_main.groupList;
	}

	/** The Beijing groups' day text holds their count already. */
	@Override
	protected String heading(Object group) {
		return ((jczq_expandlistparentobj) group).getContext();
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
		addPlayRow(activity, options, match.getSelectItem(), CODES[play], NAMES[play], odds(match), new Runnable() {
			@Override
			public void run() {
				String show = toggleShow(match.getSelectItem());
				match.setSelectShow(show.length() == 0 ? "请选择投注选项" : show);
				BjdcMatchAdapter.count(Bjdc_main.groupList, moneyText, stakeText);
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
