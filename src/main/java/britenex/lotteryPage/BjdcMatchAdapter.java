/*
 * Builds each game row of the Beijing list on MatchGroupAdapter, adding three toggle buttons to a
 * freshly inflated item. A tap changes the flag on the row object itself. count then walks every
 * group to total the picks, writes the result to BetState and the two texts, and the adapter is
 * notified so every row is rebuilt with its new colours.
 */
package britenex.lotteryPage;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.adapter.MatchGroupAdapter;
import britenex.common.BetState;
import britenex.tc.R;

import java.util.List;

/**
 * The Beijing single-match 让球胜平负 list: day groups, each game with 胜 / 平 / 负 and their odds.
 * A pick sets the game's flag (win "1", tie "2", lose "3"); the stake text counts the picked
 * games and the money text their single-pass price.
 */
public class BjdcMatchAdapter extends MatchGroupAdapter {

	final Bjdc_main activity;
	final List groups;
	final TextView moneyText;
	final TextView stakeText;

	public BjdcMatchAdapter(Bjdc_main activity, List groups, TextView moneyText, TextView stakeText, int play) {
		super(activity);
		this.activity = activity;
		this.groups = groups;
		this.moneyText = moneyText;
		this.stakeText = stakeText;
	}

	/** Counts the picked games into BetState and the two texts. */
	public static void count(List groups, TextView moneyText, TextView stakeText) {
		int games = 0;
		int picks = 0;
		for (Object group : groups) {
			for (Object o : ((jczq_expandlistparentobj) group).getChildItems()) {
				jczq_expandlistchildobj match = (jczq_expandlistchildobj) o;
				// In play 0 a game's picks are the number of its three flags that are not "0". In
				// the other plays they are the size of its select-item list. For example, win and
				// lose picked gives n = 2.
				int n = Bjdc_main.selectedPlay == 0 ? (!"0".equals(match.getWinFlag()) ? 1 : 0)
						+ (!"0".equals(match.getTieFlag()) ? 1 : 0) + (!"0".equals(match.getLoseFlag()) ? 1 : 0)
						: match.getSelectItem().size();
				// games counts each game with any pick once, and picks counts every option. One
				// game with 2 picks and another with 1 gives a stake of 2 and money of (2 + 1) * 2
				// = 6.
				games += n > 0 ? 1 : 0;
				picks += n;
			}
		}
		// BetState keeps the number of games, not the number of options.
		BetState.selectedCount = games;
		stakeText.setText(String.valueOf(games));
		moneyText.setText(String.valueOf(picks * 2));
	}

	@Override
	protected List groups() {
		return groups;
	}

	/** The Beijing groups' day text holds their count already. */
	@Override
	protected String heading(Object group) {
		// The context text is returned as it stands, with no count added.
		return ((jczq_expandlistparentobj) group).getContext();
	}

	static View matchView(Bjdc_main activity, ViewGroup parent, jczq_expandlistchildobj match) {
		// A new view is inflated on every call, so the options container starts empty before the
		// button row is added to it.
		View view = LayoutInflater.from(activity).inflate(R.layout.jc_main_item, parent, false);
		((TextView) view.findViewById(R.id.jc_item_teams)).setText(match.getMatchNumber() + " " + match.getGame()
				+ " " + match.getMainTeam() + "(" + match.getMainLoseball() + ") VS " + match.getGuestTeam());
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final jczq_expandlistchildobj match = (jczq_expandlistchildobj) getChild(groupPosition, childPosition);
		View view = matchView(activity, parent, match);
		LinearLayout row = new LinearLayout(activity);
		String[] names = { "胜", "平", "负" };
		String[] odds = { match.getWin(), match.getTie(), match.getLose() };
		final String[] on = { "1", "2", "3" };
		String[] flags = { match.getWinFlag(), match.getTieFlag(), match.getLoseFlag() };
		for (int i = 0; i < 3; i++) {
			final int which = i;
			// A button shows as picked only when its flag equals its own code. "0" or any other
			// value draws it white.
			boolean picked = on[i].equals(flags[i]);
			TextView button = new TextView(activity);
			button.setText(names[i] + " " + odds[i]);
			button.setGravity(android.view.Gravity.CENTER);
			button.setPadding(4, 12, 4, 12);
			button.setBackgroundColor(picked ? Color.parseColor("#E26B1B") : Color.WHITE);
			button.setTextColor(picked ? Color.WHITE : Color.parseColor("#333333"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap toggles: a "0" flag becomes this button's code, and any other value
					// goes back to "0".
					if (which == 0) {
						match.setWinFlag("0".equals(match.getWinFlag()) ? on[0] : "0");
					} else if (which == 1) {
						match.setTieFlag("0".equals(match.getTieFlag()) ? on[1] : "0");
					} else {
						match.setLoseFlag("0".equals(match.getLoseFlag()) ? on[2] : "0");
					}
					// Recounting comes before the notify, so the texts already match the new flags
					// when the rows are redrawn.
					count(groups, moneyText, stakeText);
					notifyDataSetChanged();
				}
			});
			// A width of 0 with weight 1 splits the row into three equal columns.
			row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		((LinearLayout) view.findViewById(R.id.jc_item_options)).addView(row);
		return view;
	}
}
