/*
 * Lays out a scheme by its picks array: the item count is picks.length. Matches and draw results
 * are looked up at the same index when their lists reach that far. The open number is split on
 * commas once, in the constructor.
 */
package britenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.BetMatches;
import britenex.tc.R;

import java.util.List;

/**
 * A football-pools scheme: one row per match slot with the teams, the pick (3 win, 1 draw, 0 loss;
 * "-" none) and the drawn result; a pick that holds the result is red.
 */
public class SchemeAdapter extends BaseAdapter {

	private final Context context;
	private final List matches;
	private final String[] picks;
	private final String[] results;

	public SchemeAdapter(Context context, List matches, String[] picks, String openNumber) {
		this.context = context;
		this.matches = matches;
		this.picks = picks;
		// A null or empty open number gives no results. Every row then shows -- and no pick turns
		// red.
		this.results = openNumber == null || openNumber.isEmpty() ? new String[0] : openNumber.split(",");
	}

	@Override
	public int getCount() {
		return picks.length;
	}

	@Override
	public Object getItem(int position) {
		return picks[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_scheme_detail, parent, false);
		String teams = "";
		// Slots past the end of the match list show empty team text instead of failing.
		if (position < matches.size()) {
			BetMatches match = (BetMatches) matches.get(position);
			teams = match.HostName + " VS " + match.GuestName;
		}
		// A null pick shows as -, which never contains a real result.
		String pick = picks[position] == null ? "-" : picks[position];
		String result = position < results.length ? results[position] : "";
		((TextView) view.findViewById(R.id.scheme_match_no)).setText(String.valueOf(position + 1));
		((TextView) view.findViewById(R.id.scheme_match_teams)).setText(teams);
		TextView pickText = (TextView) view.findViewById(R.id.scheme_match_bets);
		pickText.setText(pick);
		// A pick turns red when it contains the result as a substring, so pick 31 with result 1 is
		// red. With no result the pick stays dark gray.
		pickText.setTextColor(!result.isEmpty() && pick.contains(result) ? Color.RED : Color.DKGRAY);
		((TextView) view.findViewById(R.id.scheme_match_result)).setText(result.isEmpty() ? "--" : result);
		return view;
	}
}
