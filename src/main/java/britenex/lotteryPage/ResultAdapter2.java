package britenex.lotteryPage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import britenex.tc.R;

import java.util.Map;

/**
 * The Beijing single-match slip's rows: each picked game with its picks and a 胆 (Dt) toggle.
 * Each 胆 takes one pass type away (skipCount), so fewer 胆 than pass games are allowed. In
 * 让球胜平负 (playWay 0) the picks are the game's flags; in the other plays its picked names.
 */
public class ResultAdapter2 extends BaseAdapter {

	final Bjdc_listNumber activity;

	public ResultAdapter2(Bjdc_listNumber activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.selectedMatches.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.selectedMatches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	String picks(Map match) {
		String picks = ("1".equals(match.get("winFlag")) ? "胜" + match.get("win") + " " : "")
				+ ("2".equals(match.get("tieFlag")) ? "平" + match.get("tie") + " " : "")
				+ ("3".equals(match.get("loseFlag")) ? "负" + match.get("lose") : "");
		return picks.trim();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Map match = (Map) getItem(position);
		View view = SlipRows.bind(activity, parent, match.get("MatchNumber") + " " + match.get("MainTeam") + " VS "
				+ match.get("GuestTeam"), picks(match), "1".equals(match.get("Dt")));
		view.findViewById(R.id.slip_item_dan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean on = "1".equals(match.get("Dt"));
				int passGames = Math.min(activity.gamesNumber, activity.maxNumber);
				if (!on && activity.skipCount + 1 >= passGames) {
					Toast.makeText(activity, "最多只能设" + (passGames - 1) + "个胆", Toast.LENGTH_SHORT).show();
					return;
				}
				match.put("Dt", on ? "0" : "1");
				activity.skipCount += on ? -1 : 1;
				activity.refreshAdapter(1);
				activity.refreshOptions(1);
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
