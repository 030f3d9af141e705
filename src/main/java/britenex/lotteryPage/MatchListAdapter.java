/*
 * Serves two slips from one adapter: one constructor sets basketball, the other sets single. The
 * non-null field picks the list, the team order and whether a banker toggle shows. Basketball rows
 * show the guest team before the home team, while single-match rows show the home team first and
 * hide the toggle. A banker tap is refused once the bankers would reach the pass games on offer;
 * otherwise the activity flips the flag, redraws and recomputes pass types.
 */
package britenex.lotteryPage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import britenex.tc.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of the basketball slip (picked matches with a 胆 toggle) and of the football single-match
 * slip (picked matches, no bankers in 单关).
 */
public class MatchListAdapter extends BaseAdapter {

	private Jclq_listNumber_ht basketball;
	private FootBallSingleList single;

	public MatchListAdapter(Jclq_listNumber_ht activity) {
		basketball = activity;
	}

	public MatchListAdapter(FootBallSingleList activity) {
		single = activity;
	}

	/**
	 * Basketball reads its static list; the single slip reads its own list.
	 */
	List matches() {
		return basketball != null ? Jclq_listNumber_ht.selectedMatches : single.matchList;
	}

	@Override
	public int getCount() {
		return matches().size();
	}

	@Override
	public Object getItem(int position) {
		return matches().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Map match = (Map) getItem(position);
		String teams = basketball != null ? match.get("MatchNumber") + " " + match.get("GuestTeam") + " VS "
				+ match.get("MainTeam") : match.get("MatchNumber") + " " + match.get("MainTeam") + " VS "
				+ match.get("GuestTeam");
		View view = SlipRows.bind(basketball != null ? basketball : single, parent, teams,
				match.get("SelectShow").toString(), "1".equals(String.valueOf(match.get("bile"))));
		View dan = view.findViewById(R.id.slip_item_dan);
		if (basketball == null) {
			dan.setVisibility(View.GONE);
			return view;
		}
		dan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pass types on offer: 4 at most in play mode 4, the row of 8 past 8 games.
				int passGames = jclq_main.playMode == 4 ? Math.min(basketball.gamesNumber, 4)
						: basketball.gamesNumber > 8 ? 8 : basketball.gamesNumber;
				// Only adding a banker is checked; one can always be removed.
				boolean on = "1".equals(((Map) getItem(position)).get("bile").toString());
				if (!on && basketball.danCount + 1 >= passGames) {
					Toast.makeText(basketball, "最多只能设" + (passGames - 1) + "个胆", Toast.LENGTH_SHORT).show();
					return;
				}
				basketball.toggleBile(Jclq_listNumber_ht.selectedMatches, position);
				basketball.refreshAdapter(1);
				basketball.refreshPlayWays(0);
			}
		});
		return view;
	}
}
