/*
 * Fills an item_scheme_detail row for each BetMatches of a sports scheme. Match numbers, team
 * names and play names pass through NameDecoder.decode before display. Each match's plays are read
 * with BetMatchPlays.getMatchs and turned into text by BetMatchPlays.getContent. They are joined
 * into one HTML string that Html.fromHtml renders.
 */
package britenex.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.BetMatchPlays;
import britenex.Model.BetMatches;
import britenex.tc.R;
import britenex.util.NameDecoder;

import java.util.List;

/**
 * The matches of a sports scheme, one row each: match number, teams, the chosen options of each
 * play (the drawn option in red) and the result.
 */
public class SchemeDetailAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List matches;

	public SchemeDetailAdapter(Context context, List matches) {
		this.inflater = LayoutInflater.from(context);
		this.matches = matches;
	}

	@Override
	public int getCount() {
		return matches.size();
	}

	@Override
	public Object getItem(int position) {
		return matches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.item_scheme_detail, parent, false);
		BetMatches match = (BetMatches) matches.get(position);
		((TextView) view.findViewById(R.id.scheme_match_no)).setText(NameDecoder.decode(String.valueOf(match.MatchNumber))
				+ (match.IsDan ? "(胆)" : ""));
		((TextView) view.findViewById(R.id.scheme_match_teams)).setText(NameDecoder.decode(String.valueOf(match.HostName))
				+ " VS " + NameDecoder.decode(String.valueOf(match.GuestName)));
		// Plays are joined with <br/> so each one sits on its own line after Html.fromHtml. The
		// separator goes before every play except the first.
		StringBuilder bets = new StringBuilder();
		for (Object each : BetMatchPlays.getMatchs(match.BetMatchPlays)) {
			BetMatchPlays play = (BetMatchPlays) each;
			if (bets.length() > 0) {
				bets.append("<br/>");
			}
			// A null open item is passed to getContent as an empty string.
			bets.append(NameDecoder.decode(String.valueOf(play.PlayTypeName))).append(": ")
					.append(BetMatchPlays.getContent(play.BetItems, play.OpenItem == null ? "" : play.OpenItem));
		}
		((TextView) view.findViewById(R.id.scheme_match_bets)).setText(Html.fromHtml(bets.toString()));
		((TextView) view.findViewById(R.id.scheme_match_result)).setText(match.QcBf == null ? "--" : match.QcBf);
		return view;
	}
}
