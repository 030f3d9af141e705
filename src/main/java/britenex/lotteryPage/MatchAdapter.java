/*
 * Builds each slip row with SlipRows.bind from the static Jczq_listNumber_hhtz.matches list and
 * wires its banker toggle back to the activity. A tap that would make the bankers reach the number
 * of pass games is refused with a toast. Otherwise the activity toggles the flag, redraws the list
 * and recomputes the pass types.
 */
package britenex.lotteryPage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import britenex.tc.R;

import java.util.Map;

/**
 * The football parlay slip's rows: each picked match with its picks and a 胆 (banker) toggle.
 * A banker takes one pass type away, so there must stay fewer bankers than pass games.
 */
public class MatchAdapter extends BaseAdapter {

	private final Jczq_listNumber_hhtz activity;

	public MatchAdapter(Jczq_listNumber_hhtz activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return Jczq_listNumber_hhtz.matches.size();
	}

	@Override
	public Object getItem(int position) {
		return Jczq_listNumber_hhtz.matches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Map match = (Map) getItem(position);
		View view = SlipRows.bind(activity, parent, match.get("MatchNumber") + " " + match.get("MainTeam")
				+ " VS " + match.get("GuestTeam"), match.get("SelectShow").toString(),
				"1".equals(match.get("bile").toString()));
		view.findViewById(R.id.slip_item_dan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pass games are the games picked, capped by maxPassCount unless it is 0. For
				// example, 5 games with a cap of 3 give 3, so at most 2 bankers; a third tap is
				// refused because 2+1 >= 3.
				int passGames = jczq_main.maxPassCount == 0 ? activity.gamesNumber
						: Math.min(activity.gamesNumber, jczq_main.maxPassCount);
				// Only adding a banker is checked; removing one is always allowed.
				boolean on = "1".equals(((Map) getItem(position)).get("bile").toString());
				if (!on && activity.bileCount + 1 >= passGames) {
					Toast.makeText(activity, "最多只能设" + (passGames - 1) + "个胆", Toast.LENGTH_SHORT).show();
					return;
				}
				activity.toggleBile(Jczq_listNumber_hhtz.matches, position);
				activity.refreshList(1);
				activity.updatePlayWay(0);
			}
		});
		return view;
	}
}
