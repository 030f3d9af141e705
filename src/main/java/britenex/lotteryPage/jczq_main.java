package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Matchs;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.adapter.MatchGroupAdapter;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.util.ArrayList;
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

	/** Return, clear and confirm, the same on both jingcai lists. */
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

	class GroupAdapter extends MatchGroupAdapter {
		GroupAdapter() {
			super(jczq_main.this);
		}

		@Override
		protected List groups() {
			return matchGroups;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			final jczq_expandlistchildobj match = (jczq_expandlistchildobj) getChild(groupPosition, childPosition);
			Runnable onToggle = new Runnable() {
				@Override
				public void run() {
					match.setSelectShow(MatchGroupAdapter.toggleShow(match.getSelectItem()));
					refreshCount();
				}
			};
			return footballView(parent, match, onToggle);
		}
	}
}
