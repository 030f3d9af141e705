package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.Matchs;
import britenex.Model.jclq_expandlistchildobj;
import britenex.Model.jclq_expandlistparentobj;
import britenex.adapter.MatchGroupAdapter;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩篮球 (lottery 73) match list, the basketball form of jczq_main: 胜负, 让分胜负 and 大小分
 * picks on each match; confirm opens Jclq_listNumber_ht, which reads parentList and playMode.
 */
public class jclq_main extends Activity {

	/** The play mode of the list; 4 caps passes at 4 games. The mixed list has no cap. */
	public static int playMode = 0;
	/** The day groups (jclq_expandlistparentobj) of the list. */
	public static List parentList = new ArrayList();

	TextView countText;
	ExpandableListView listView;
	GroupAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jc_main);
		MyApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.jc_main_title)).setText("竞彩篮球");
		countText = (TextView) findViewById(R.id.jc_main_count);
		listView = (ExpandableListView) findViewById(R.id.jc_main_list);
		jczq_main.bindButtons(this);
		new LoadTask().execute();
	}

	List<jclq_expandlistchildobj> pickedMatches() {
		List<jclq_expandlistchildobj> picked = new ArrayList<jclq_expandlistchildobj>();
		for (Object group : parentList) {
			for (Object child : ((jclq_expandlistparentobj) group).getChildItems()) {
				if (((jclq_expandlistchildobj) child).getSelectItem().size() > 0) {
					picked.add((jclq_expandlistchildobj) child);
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
		for (jclq_expandlistchildobj match : pickedMatches()) {
			match.getSelectItem().clear();
			match.setSelectShow("");
		}
		refreshCount();
	}

	void confirm() {
		List<jclq_expandlistchildobj> picked = pickedMatches();
		if (picked.size() == 0) {
			Toast.makeText(this, "请至少选择1场比赛", Toast.LENGTH_SHORT).show();
			return;
		}
		if (picked.size() == 1 && jczq_main.singleStopped(picked.get(0).getDgStopPlayIds(), picked.get(0).getSelectItem())) {
			Toast.makeText(this, "所选玩法不支持单关,请至少选择2场比赛", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, Jclq_listNumber_ht.class);
		intent.putExtra("playWay", 0);
		intent.putExtra("playName", "混合过关");
		intent.putExtra("GamesNumber", String.valueOf(picked.size()));
		intent.putExtra("IsuseName", picked.get(0).getMatchDate());
		startActivity(intent);
	}

	class LoadTask extends AsyncTask<Void, Void, AppCall> {
		@Override
		protected AppCall doInBackground(Void... params) {
			return AppCall.PostCenter("Match.List", 73);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(jclq_main.this, call == null ? "网络异常" : call.Error,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Matches whose parlay (7305) is stopped are left out.
			parentList = Matchs.getJclqdata(Matchs.getMatchList(call.Result), 2, "7305");
			adapter = new GroupAdapter();
			listView.setAdapter(adapter);
			for (int i = 0; i < parentList.size(); i++) {
				listView.expandGroup(i);
			}
			refreshCount();
		}
	}

	class GroupAdapter extends MatchGroupAdapter {
		GroupAdapter() {
			super(jclq_main.this);
		}

		@Override
		protected List groups() {
			return parentList;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			final jclq_expandlistchildobj match = (jclq_expandlistchildobj) getChild(groupPosition, childPosition);
			View view = LayoutInflater.from(jclq_main.this).inflate(R.layout.jc_main_item, parent, false);
			((TextView) view.findViewById(R.id.jc_item_teams)).setText(match.getMatchNumber() + " "
					+ match.getGame() + " " + match.getGuestTeam() + " VS " + match.getMainTeam()
					+ " (让分" + match.getVs() + " 预设总分" + match.getPreTotalScore() + ")");
			LinearLayout options = (LinearLayout) view.findViewById(R.id.jc_item_options);
			Runnable onToggle = new Runnable() {
				@Override
				public void run() {
					match.setSelectShow(MatchGroupAdapter.toggleShow(match.getSelectItem()));
					refreshCount();
				}
			};
			MatchGroupAdapter.addPlayRow(jclq_main.this, options, match.getSelectItem(), "7301", Const.JCLQ_sf, match.getSfSp(), onToggle);
			MatchGroupAdapter.addPlayRow(jclq_main.this, options, match.getSelectItem(), "7302", Const.JCLQ_rfsf, match.getRfSfSp(), onToggle);
			MatchGroupAdapter.addPlayRow(jclq_main.this, options, match.getSelectItem(), "7304", Const.JCLQ_dxf, match.getDxfSp(), onToggle);
			return view;
		}
	}
}
