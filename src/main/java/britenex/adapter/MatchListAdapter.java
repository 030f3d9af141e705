/*
 * Binds live-score rows from Matchs objects and manages following. A match counts as followed if
 * its Id is in the activity's focusMatches list or has a row in the activity's KJDB database.
 * Tapping the star first deletes every stored and listed copy, then saves the match to both only
 * if it was not followed. So the star toggles, and repeated taps leave no duplicates. Tapping the
 * row opens the basketball analysis for lottery id 73 and the football analysis otherwise, passing
 * InfoId and Id as strings.
 */
package britenex.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.Matchs;
import britenex.matchData.Jclq_MatchData;
import britenex.matchData.Jczq_MatchData;
import britenex.scores.LiveScore;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.database.KJDB;

/**
 * The live-score rows: number, league, time, teams with ranks, state, full-time and half-time
 * score. The star follows or unfollows a match (kept in the local followed-matches database); a
 * row opens the match's analysis, basketball's or football's.
 */
public class MatchListAdapter extends BaseAdapter {

	private final LiveScore activity;
	private final KJDB database;
	private List matches = new ArrayList();

	public MatchListAdapter(LiveScore activity, List matches) {
		this.activity = activity;
		this.matches = matches;
		// The database is read from the activity once, so the activity must have created it before
		// building this adapter.
		this.database = activity.database;
	}

	public void setData(List matches) {
		this.matches = matches;
		notifyDataSetChanged();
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

	boolean isFollowed(Matchs match) {
		for (Object each : activity.focusMatches) {
			if (((Matchs) each).Id == match.Id) {
				return true;
			}
		}
		// Queries the database per bound row only when the in-memory list lacks the Id; the where
		// clause is built from the numeric Id.
		return !database.findAllByWhere(Matchs.class, "Id=" + match.Id).isEmpty();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.score_match_item, parent, false);
		}
		final Matchs match = (Matchs) matches.get(position);
		text(convertView, R.id.score_number, match.MatchNumber);
		text(convertView, R.id.score_game, match.GameName);
		text(convertView, R.id.score_time, match.MatchTime);
		text(convertView, R.id.score_host, "[" + match.HostRank + "]" + match.HostName);
		text(convertView, R.id.score_guest, match.GuestName + "[" + match.GuestRank + "]");
		text(convertView, R.id.score_score, match.QcBf == null || match.QcBf.length() == 0 ? "VS" : match.QcBf);
		// MatchState must be non-null here; an empty state is shown as 未.
		text(convertView, R.id.score_state, match.MatchState.length() == 0 ? "未" : match.MatchState);
		text(convertView, R.id.score_half, match.BcBf);
		final TextView follow = (TextView) convertView.findViewById(R.id.score_follow);
		follow.setSelected(isFollowed(match));
		follow.setText(follow.isSelected() ? "已关注" : "关注");
		follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				database.deleteByWhere(Matchs.class, "Id=" + match.Id);
				for (int i = activity.focusMatches.size() - 1; i >= 0; i--) {
					if (((Matchs) activity.focusMatches.get(i)).Id == match.Id) {
						activity.focusMatches.remove(i);
					}
				}
				// The star's selection was set when the row was bound, so it still shows the state
				// before this tap. notifyDataSetChanged then redraws the star from the new state.
				if (!follow.isSelected()) {
					database.save(match);
					activity.focusMatches.add(match);
				}
				notifyDataSetChanged();
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,
						match.getLotteryId() == 73 ? Jclq_MatchData.class : Jczq_MatchData.class);
				intent.putExtra("InfoId", String.valueOf(match.InfoId));
				intent.putExtra("Id", String.valueOf(match.Id));
				activity.startActivity(intent);
			}
		});
		return convertView;
	}

	static void text(View row, int id, String value) {
		((TextView) row.findViewById(id)).setText(value == null ? "" : value);
	}
}
