package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.JcMatchRow;
import britenex.adapter.MatchGroupAdapter;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the jingcai football and basketball lists share, built like Bjdc_main in its plainest
 * form: the day's matches with odds from the backend, grouped by day; clear; confirm opens the
 * slip with the count of picked games and their day.
 */
abstract class JcMainList extends Activity {

	TextView countText;
	ExpandableListView listView;
	MatchGroupAdapter adapter;

	/** The lottery whose matches the backend lists. */
	abstract int lotteryId();

	abstract String title();

	/** The day groups of the list, which the slip reads. */
	abstract List groups();

	/** Groups the backend's matches into the list that groups() answers. */
	abstract void group(Object matches);

	abstract MatchGroupAdapter newAdapter();

	/** The slip, with the extras of its play. */
	abstract Intent slip();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jc_main);
		MyApplication.getInstance().addActivity(this);
		((TextView) findViewById(R.id.jc_main_title)).setText(title());
		countText = (TextView) findViewById(R.id.jc_main_count);
		listView = (ExpandableListView) findViewById(R.id.jc_main_list);
		findViewById(R.id.jc_main_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.jc_main_clear) {
					clear();
				} else {
					confirm();
				}
			}
		};
		findViewById(R.id.jc_main_clear).setOnClickListener(listener);
		findViewById(R.id.jc_main_confirm).setOnClickListener(listener);
		new LoadTask().execute();
	}

	List<JcMatchRow> pickedMatches() {
		List<JcMatchRow> picked = new ArrayList<JcMatchRow>();
		for (Object group : groups()) {
			for (Object child : MatchGroupAdapter.matches(group)) {
				if (((JcMatchRow) child).getSelectItem().size() > 0) {
					picked.add((JcMatchRow) child);
				}
			}
		}
		return picked;
	}

	void refreshCount() {
		countText.setText("已选" + pickedMatches().size() + "场");
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	void clear() {
		for (JcMatchRow match : pickedMatches()) {
			match.getSelectItem().clear();
			match.setSelectShow("");
		}
		refreshCount();
	}

	/** One game goes only as 单关, so its picks must be open for single. */
	void confirm() {
		List<JcMatchRow> picked = pickedMatches();
		if (picked.size() == 0) {
			Toast.makeText(this, "请至少选择1场比赛", Toast.LENGTH_SHORT).show();
			return;
		}
		if (picked.size() == 1 && singleStopped(picked.get(0).getDgStopPlayIds(), picked.get(0).getSelectItem())) {
			Toast.makeText(this, "所选玩法不支持单关,请至少选择2场比赛", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = slip();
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
			return AppCall.PostCenter("Match.List", lotteryId());
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(JcMainList.this, call == null ? "网络异常" : call.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			group(call.Result);
			adapter = newAdapter();
			listView.setAdapter(adapter);
			for (int i = 0; i < groups().size(); i++) {
				listView.expandGroup(i);
			}
			refreshCount();
		}
	}
}
