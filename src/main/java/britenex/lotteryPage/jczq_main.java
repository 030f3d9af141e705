package britenex.lotteryPage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.Matchs;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞彩足球 (lottery 72) match list, built like Bjdc_main in its plainest form: the day's matches
 * with odds from the backend, grouped by day, 胜平负 and 让球胜平负 picks on each; confirm opens
 * the 混合过关 slip (Jczq_listNumber_hhtz), which reads matchGroups and maxPassCount.
 */
public class jczq_main extends Activity {

	/** The most games one pass type may join; 0 is no cap. 竞彩足球 passes go up to 8串1. */
	public static int maxPassCount = 8;
	/** The day groups (jczq_expandlistparentobj) of the list. */
	public static List matchGroups = new ArrayList();

	TextView titleText;
	TextView countText;
	ExpandableListView listView;
	GroupAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jc_main);
		MyApplication.getInstance().addActivity(this);
		titleText = (TextView) findViewById(R.id.jc_main_title);
		countText = (TextView) findViewById(R.id.jc_main_count);
		listView = (ExpandableListView) findViewById(R.id.jc_main_list);
		titleText.setText("竞彩足球");
		bindButtons(this);
		new LoadTask().execute();
	}

	/** Return, clear, the purchase agreement and confirm, the same on both jingcai lists. */
	static void bindButtons(final Activity screen) {
		screen.findViewById(R.id.jc_main_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				screen.finish();
			}
		});
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean clear = v.getId() == R.id.jc_main_clear;
				if (screen instanceof jczq_main) {
					if (clear) {
						((jczq_main) screen).clear();
					} else {
						((jczq_main) screen).confirm();
					}
				} else if (clear) {
					((jclq_main) screen).clear();
				} else {
					((jclq_main) screen).confirm();
				}
			}
		};
		screen.findViewById(R.id.jc_main_clear).setOnClickListener(listener);
		screen.findViewById(R.id.jc_main_treaty).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				screen.startActivity(new Intent(screen, Lottery_Treaty.class));
			}
		});
		screen.findViewById(R.id.jc_main_confirm).setOnClickListener(listener);
	}

	List<jczq_expandlistchildobj> pickedMatches() {
		List<jczq_expandlistchildobj> picked = new ArrayList<jczq_expandlistchildobj>();
		for (Object group : matchGroups) {
			for (Object child : ((jczq_expandlistparentobj) group).getChildItems()) {
				if (((jczq_expandlistchildobj) child).getSelectItem().size() > 0) {
					picked.add((jczq_expandlistchildobj) child);
				}
			}
		}
		return picked;
	}

	void refreshCount() {
		countText.setText("已选" + pickedMatches().size() + "场");
		adapter.notifyDataSetChanged();
	}

	void clear() {
		for (jczq_expandlistchildobj match : pickedMatches()) {
			match.getSelectItem().clear();
			match.setSelectShow("");
		}
		refreshCount();
	}

	/** One game goes only as 单关, so its picks must be open for single. */
	void confirm() {
		List<jczq_expandlistchildobj> picked = pickedMatches();
		if (picked.size() == 0) {
			Toast.makeText(this, "请至少选择1场比赛", Toast.LENGTH_SHORT).show();
			return;
		}
		if (picked.size() == 1 && singleStopped(picked.get(0).getDgStopPlayIds(), picked.get(0).getSelectItem())) {
			Toast.makeText(this, "所选玩法不支持单关,请至少选择2场比赛", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, Jczq_listNumber_hhtz.class);
		intent.putExtra("playWay", 0);
		intent.putExtra("GamesNumber", String.valueOf(picked.size()));
		intent.putExtra("IsuseName", picked.get(0).getMatchDate());
		startActivity(intent);
	}

	static boolean singleStopped(String stopIds, List picks) {
		for (Object pick : picks) {
			if (stopIds != null && stopIds.contains(String.valueOf(((Map) pick).get("play")))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds or removes one pick (play id, index in the play, its name and odds) and answers the
	 * picks' names joined by ",", in pick order as the slips read them.
	 */
	static String toggle(List picks, String play, int index, String name, String sp) {
		Map found = null;
		for (Object pick : picks) {
			Map map = (Map) pick;
			if (play.equals(map.get("play")) && index == (Integer) map.get("index")) {
				found = map;
			}
		}
		if (found != null) {
			picks.remove(found);
		} else {
			Map map = new HashMap();
			map.put("play", play);
			map.put("index", index);
			map.put("name", name);
			map.put("sp", sp);
			picks.add(map);
		}
		return toggleShow(picks);
	}

	static boolean isPicked(List picks, String play, int index) {
		for (Object pick : picks) {
			if (play.equals(((Map) pick).get("play")) && index == (Integer) ((Map) pick).get("index")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One row of pick buttons for a play: each shows its name and odds and toggles the pick.
	 * A play whose odds are empty is not on sale and gets no row; rows hold five buttons at most.
	 */
	public static void addPlayRow(Context context, LinearLayout into, final List picks, final String play,
			String[] names, String odds, final Runnable onToggle) {
		if (odds == null || odds.trim().isEmpty()) {
			return;
		}
		final String[] sps = odds.split(",");
		LinearLayout row = null;
		for (int i = 0; i < names.length && i < sps.length; i++) {
			// At most five buttons a row, so plays with many options (scores) wrap.
			if (i % 5 == 0) {
				row = new LinearLayout(context);
				into.addView(row);
			}
			final int index = i;
			final String name = names[i];
			TextView button = new TextView(context);
			button.setText(name + " " + sps[i].trim());
			button.setPadding(4, 12, 4, 12);
			button.setGravity(android.view.Gravity.CENTER);
			boolean on = isPicked(picks, play, i);
			button.setBackgroundColor(on ? Color.parseColor("#E26B1B") : Color.WHITE);
			button.setTextColor(on ? Color.WHITE : Color.parseColor("#333333"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle(picks, play, index, name, sps[index].trim());
					onToggle.run();
				}
			});
			row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	class LoadTask extends AsyncTask<Void, Void, AppCall> {
		@Override
		protected AppCall doInBackground(Void... params) {
			return AppCall.PostCenter("Match.List", 72);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(jczq_main.this, call == null ? "网络异常" : call.Error,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// PassType 2 keeps every match whose parlay (7205) is open.
			matchGroups = Matchs.getJczqdata(Matchs.getMatchList(call.Result), 2, "7205", false);
			adapter = new GroupAdapter();
			listView.setAdapter(adapter);
			for (int i = 0; i < matchGroups.size(); i++) {
				listView.expandGroup(i);
			}
			refreshCount();
		}
	}

	class GroupAdapter extends BaseExpandableListAdapter {
		@Override
		public int getGroupCount() {
			return matchGroups.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return ((jczq_expandlistparentobj) matchGroups.get(groupPosition)).getChildCount();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return matchGroups.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return ((jczq_expandlistparentobj) matchGroups.get(groupPosition)).getChildobj(childPosition);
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
			jczq_expandlistparentobj group = (jczq_expandlistparentobj) matchGroups.get(groupPosition);
			TextView view = (TextView) LayoutInflater.from(jczq_main.this).inflate(R.layout.jc_main_group, parent, false);
			view.setText(group.getContext() + " 共" + group.getChildCount() + "场");
			return view;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			final jczq_expandlistchildobj match = (jczq_expandlistchildobj) getChild(groupPosition, childPosition);
			View view = LayoutInflater.from(jczq_main.this).inflate(R.layout.jc_main_item, parent, false);
			((TextView) view.findViewById(R.id.jc_item_teams)).setText(match.getMatchNumber() + " "
					+ match.getGame() + " " + match.getMainTeam() + " VS " + match.getGuestTeam()
					+ " (让" + match.getMainLoseball() + ")");
			LinearLayout options = (LinearLayout) view.findViewById(R.id.jc_item_options);
			Runnable onToggle = new Runnable() {
				@Override
				public void run() {
					match.setSelectShow(toggleShow(match.getSelectItem()));
					refreshCount();
				}
			};
			addPlayRow(jczq_main.this, options, match.getSelectItem(), "7206", Const.JCZQ_spf, match.getSpfSP(), onToggle);
			addPlayRow(jczq_main.this, options, match.getSelectItem(), "7201", Const.JCZQ_rqspf, match.getRqSpfSP(), onToggle);
			return view;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}
	}

	/** The picks' names joined by ",". */
	static String toggleShow(List picks) {
		StringBuilder show = new StringBuilder();
		for (Object pick : picks) {
			show.append(show.length() == 0 ? "" : ",").append(((Map) pick).get("name"));
		}
		return show.toString();
	}
}
