/*
 * Runs a 14-match win/draw/lose pool bet. LoadTask loads and sorts the issue's matches, and
 * resizes picks to one row of three flags per match. PoolAdapter draws one row per match, and its
 * buttons flip those flags. The multiple arrives by broadcast from the wheel screen. refreshBets
 * recomputes the count through the overridable countBets and gamesNeeded, which rx9c_main
 * replaces. submit packs lottery id, buildNumber's string and multiple into a SportsOrderTask,
 * either as a plain bet or as a joint buy, and the submitting flag stops repeats until the task
 * reports its end.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Matchs;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.WheelViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 足彩胜负 (lottery 74): the issue's 14 matches from the backend, 胜/平/负 picks on each, the bet
 * count, a multiple from the wheel and a submit. rx9c_main is the same screen with any 9 of 14.
 */
public class zcsf_main extends Activity {

	/** Pick codes of 胜, 平 and 负, in the order of the row's buttons. */
	static final String[] CODES = { "3", "1", "0" };

	/**
	 * Sorted Matchs for the current issue; index i here is row i of picks and row i of the list.
	 */
	List matches = new ArrayList();
	/** picks[match][0..2]: 胜 / 平 / 负 chosen. */
	boolean[][] picks = new boolean[0][3];
	/**
	 * Bet multiple, at least 1, set only through wheelReceiver.
	 */
	int multiple = 1;
	long bets;
	boolean submitting;

	TextView titleText;
	TextView issueText;
	TextView betText;
	TextView multipleText;
	ListView listView;
	PoolAdapter adapter;

	/**
	 * Receives the value chosen on the wheel screen, since that screen is started without waiting
	 * for a result.
	 */
	private final BroadcastReceiver wheelReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int value = intent.getIntExtra("MuilteNumber", 1);
			// Missing or non-positive values fall back to 1, so the money is never zero or
			// negative because of the multiple.
			multiple = value < 1 ? 1 : value;
			refreshBets();
		}
	};

	int lotteryId() {
		return 74;
	}

	String lotteryName() {
		return "胜负彩";
	}

	/** Bets of the current picks: one per match with every match picked. */
	long countBets() {
		// Product of the pick counts, or 0 as soon as one match has none. For example, 14 matches
		// with two of them double-picked give 2×2 = 4 bets.
		long count = 1;
		for (boolean[] pick : picks) {
			int n = pickCount(pick);
			if (n == 0) {
				return 0;
			}
			count *= n;
		}
		// With no matches loaded the loop never runs, and this keeps the count at 0 instead of 1.
		return picks.length == 0 ? 0 : count;
	}

	/** The games a bet needs before it can be submitted. */
	int gamesNeeded() {
		return 14;
	}

	/**
	 * Number of true flags in a row. The other screens in this package call it too, so it is
	 * static.
	 */
	static int pickCount(boolean[] pick) {
		int n = 0;
		for (boolean b : pick) {
			n += b ? 1 : 0;
		}
		return n;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zcsf_main);
		MyApplication.getInstance().addActivity(this);
		titleText = (TextView) findViewById(R.id.zcsf_title);
		issueText = (TextView) findViewById(R.id.zcsf_issue);
		betText = (TextView) findViewById(R.id.zcsf_bet_info);
		multipleText = (TextView) findViewById(R.id.zcsf_multiple);
		listView = (ListView) findViewById(R.id.zcsf_list);
		titleText.setText(lotteryName());
		adapter = new PoolAdapter();
		listView.setAdapter(adapter);
		findViewById(R.id.zcsf_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.zcsf_clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sized from matches so that the row indexes still line up with the list.
				picks = new boolean[matches.size()][3];
				refreshBets();
			}
		});
		multipleText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(zcsf_main.this, WheelViewActivity.class);
				// The wheel screen answers with a broadcast handled by wheelReceiver, not with an
				// activity result.
				intent.putExtra("MuilteNumber", 99);
				intent.putExtra("Lotteryid", lotteryId());
				startActivity(intent);
			}
		});
		View.OnClickListener submit = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The plain submit and the joint-buy buttons share one listener; the tapped view's
				// id decides which kind of order is placed.
				submit(v.getId() == R.id.zcsf_hemai);
			}
		};
		findViewById(R.id.zcsf_submit).setOnClickListener(submit);
		findViewById(R.id.zcsf_hemai).setOnClickListener(submit);
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		registerReceiver(wheelReceiver, new IntentFilter(WheelViewActivity.BROADCAST_ACTION));
		refreshBets();
		new LoadTask().execute();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wheelReceiver);
		super.onDestroy();
	}

	void refreshBets() {
		bets = countBets();
		multipleText.setText(multiple + "倍");
		// Money is bets × 2 yuan × multiple. For example, 4 bets at 3倍 give 24元.
		betText.setText("共" + bets + "注 " + bets * 2 * multiple + "元");
		adapter.notifyDataSetChanged();
	}

	/** The picks as the backend takes them: one entry a match, "-" where none is picked. */
	String buildNumber() {
		// One entry per match in list order, joined by ",", with the picked codes in 胜/平/负 order.
		// For example, 胜+平, then nothing, then 负 give "31,-,0".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < picks.length; i++) {
			String codes = "";
			for (int j = 0; j < 3; j++) {
				codes += picks[i][j] ? CODES[j] : "";
			}
			sb.append(i == 0 ? "" : ",").append(codes.length() == 0 ? "-" : codes);
		}
		return sb.toString();
	}

	/** Submits the picks as a bet or, for 合买, as a joint-buy scheme. */
	void submit(boolean jointBuy) {
		if (submitting) {
			Toast.makeText(this, "正在处理,请勿重复提交订单!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (bets == 0) {
			Toast.makeText(this, "请至少选择" + gamesNeeded() + "场比赛", Toast.LENGTH_SHORT).show();
			return;
		}
		// The issue name is taken from the first match; it stays empty if nothing has loaded.
		String issue = matches.size() > 0 ? ((Matchs) matches.get(0)).getIssueName() : "";
		SportsOrderTask task = new SportsOrderTask(this, jointBuy, lotteryId(), issue,
				lotteryId() + ";" + buildNumber() + ";" + multiple, String.valueOf(bets * 2 * multiple));
		// The task calls this when it finishes, which reopens submitting.
		task.onEnd = new Runnable() {
			@Override
			public void run() {
				submitting = false;
			}
		};
		// The flag follows start()'s result, so a task that does not start leaves submit usable.
		submitting = task.start();
	}

	class LoadTask extends AsyncTask<Void, Void, AppCall> {
		@Override
		protected AppCall doInBackground(Void... params) {
			return AppCall.PostCenter("Match.List", lotteryId());
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(zcsf_main.this, call == null ? "网络异常" : call.Error,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Sorted before picks is sized, so row i of picks refers to the sorted match i.
			matches = Matchs.getMatchList(call.Result);
			Matchs.sortList(matches);
			picks = new boolean[matches.size()][3];
			if (matches.size() > 0) {
				issueText.setText("第" + ((Matchs) matches.get(0)).getIssueName() + "期");
			}
			refreshBets();
		}
	}

	class PoolAdapter extends BaseAdapter {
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, so colours and listeners are set again on every bind for
			// the current position.
			View view = convertView != null ? convertView
					: LayoutInflater.from(zcsf_main.this).inflate(R.layout.zcsf_item, parent, false);
			Matchs match = (Matchs) matches.get(position);
			((TextView) view.findViewById(R.id.zcsf_item_teams)).setText(match.getMatchNumber()
					+ " " + match.getHostName() + " VS " + match.getGuestName());
			int[] ids = { R.id.zcsf_item_win, R.id.zcsf_item_tie, R.id.zcsf_item_lose };
			for (int j = 0; j < 3; j++) {
				final int which = j;
				TextView button = (TextView) view.findViewById(ids[j]);
				// picks is resized together with matches in LoadTask, so position indexes both
				// arrays.
				boolean on = picks[position][j];
				button.setBackgroundColor(on ? Color.parseColor("#E26B1B") : Color.WHITE);
				button.setTextColor(on ? Color.WHITE : Color.parseColor("#333333"));
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						picks[position][which] = !picks[position][which];
						refreshBets();
					}
				});
			}
			return view;
		}
	}
}
