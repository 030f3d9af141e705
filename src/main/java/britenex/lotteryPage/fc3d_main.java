/*
 * Runs a straight-play picker for a three-digit lottery. onCreate builds three rows of ten digit
 * cells, and each tap flips one entry of the shared picks grid, then refreshBets recounts the bets
 * and repaints every cell. The lottery id and name come from two overridable methods, so pl3_main
 * can reuse the whole screen. IssueTask fetches the current issue on start. submit checks for a
 * pending order, a zero count and login, then SubmitTask posts buildNumber's string with the
 * money, updates the balance and clears the picks.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.CurrIssue;
import britenex.Model.T_Users;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.trend.Fc3d_zhix;
import britenex.trend.TrendData;

import java.lang.ref.WeakReference;

/**
 * 福彩3D (lottery 6) straight play: a digit 0-9 picked or not in each of the hundreds, tens and
 * units positions, the bet count (the product of the picks) and money (2 yuan a bet), the current
 * issue from the backend and a submit. pl3_main is the same screen for 排列三 (63).
 */
public class fc3d_main extends Activity {

	/** picks[position][digit] */
	boolean[][] picks = new boolean[3][10];
	/**
	 * The last count from countBets, cached by refreshBets; submit reads it instead of recounting.
	 */
	long bets;
	/**
	 * True from the moment submit starts SubmitTask until onPostExecute runs, which blocks double
	 * orders.
	 */
	boolean submitting;
	/**
	 * Empty until IssueTask succeeds; SubmitTask sends whatever value is here at that moment.
	 */
	String issue = "";

	TextView titleText;
	TextView issueText;
	TextView betText;
	LinearLayout[] rows = new LinearLayout[3];

	int lotteryId() {
		return 6;
	}

	String lotteryName() {
		return "福彩3D";
	}

	/**
	 * Multiplies the pick counts of the three positions, so any empty position gives 0. For
	 * example, picks of 2, 1 and 3 digits give 2×1×3 = 6 bets.
	 */
	long countBets() {
		long count = 1;
		for (boolean[] position : picks) {
			count *= zcsf_main.pickCount(position);
		}
		return count;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fc3d_main);
		MyApplication.getInstance().addActivity(this);
		titleText = (TextView) findViewById(R.id.fc3d_title);
		issueText = (TextView) findViewById(R.id.fc3d_issue);
		betText = (TextView) findViewById(R.id.fc3d_bet_info);
		rows[0] = (LinearLayout) findViewById(R.id.fc3d_hundreds);
		rows[1] = (LinearLayout) findViewById(R.id.fc3d_tens);
		rows[2] = (LinearLayout) findViewById(R.id.fc3d_units);
		titleText.setText(lotteryName());
		for (int p = 0; p < 3; p++) {
			for (int d = 0; d < 10; d++) {
				TextView ball = new TextView(this);
				ball.setText(String.valueOf(d));
				ball.setGravity(Gravity.CENTER);
				ball.setPadding(0, 12, 0, 12);
				// Each cell gets its own listener that remembers its row and digit, so the click
				// needs no view lookup.
				ball.setOnClickListener(new DigitClick(p, d));
				// Width 0 with weight 1 splits each row into ten equal cells; refreshBets relies
				// on child index d being digit d.
				rows[p].addView(ball, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		findViewById(R.id.fc3d_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.fc3d_chart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(fc3d_main.this, Fc3d_zhix.class);
				intent.putExtra("lotId", lotteryId());
				startActivity(intent);
			}
		});
		findViewById(R.id.fc3d_clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Replaces the grid with a new one rather than clearing it in place; DigitClick
				// reads the field on each click, so it sees the new grid.
				picks = new boolean[3][10];
				refreshBets();
			}
		});
		findViewById(R.id.fc3d_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		// Paints the empty grid and shows "0注 0元" before any pick is made.
		refreshBets();
		new IssueTask().execute();
	}

	class DigitClick implements View.OnClickListener {
		final int position, digit;

		DigitClick(int position, int digit) {
			this.position = position;
			this.digit = digit;
		}

		@Override
		public void onClick(View v) {
			picks[position][digit] = !picks[position][digit];
			refreshBets();
		}
	}

	void refreshBets() {
		bets = countBets();
		for (int p = 0; p < 3; p++) {
			for (int d = 0; d < 10; d++) {
				TextView ball = (TextView) rows[p].getChildAt(d);
				ball.setBackgroundColor(picks[p][d] ? Color.rgb(211, 47, 47) : Color.TRANSPARENT);
				ball.setTextColor(picks[p][d] ? Color.WHITE : Color.rgb(51, 51, 51));
			}
		}
		// Each bet costs 2 yuan, so 6 bets show as "共6注 12元".
		betText.setText("共" + bets + "注 " + bets * 2 + "元");
	}

	/** The picks as the backend takes them: the digits of each position, positions split by "|". */
	String buildNumber() {
		// Builds the order string: digits within a position are joined by ",", positions by "|".
		// For example, hundreds {1,3}, tens {0} and units {5,6} give "1,3|0|5,6".
		StringBuilder sb = new StringBuilder();
		for (int p = 0; p < 3; p++) {
			sb.append(p == 0 ? "" : "|");
			String digits = "";
			for (int d = 0; d < 10; d++) {
				digits += picks[p][d] ? (digits.length() == 0 ? "" : ",") + d : "";
			}
			sb.append(digits);
		}
		return sb.toString();
	}

	void submit() {
		// Guards against a second tap while an order is still in flight.
		if (submitting) {
			Toast.makeText(this, "正在处理,请勿重复提交订单!", Toast.LENGTH_SHORT).show();
			return;
		}
		// A zero count means at least one position has no digit picked.
		if (bets == 0) {
			Toast.makeText(this, "每位至少选择1个号码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!MyApplication.loginFlag) {
			// Records this screen's class before opening the login screen, so login can return to
			// it (subclasses included).
			login.returnTarget = new WeakReference<Class>(getClass());
			startActivity(new Intent(this, login.class));
			return;
		}
		submitting = true;
		// The money sent is bets × 2 yuan, passed as a string and parsed back in doInBackground.
		new SubmitTask().execute(buildNumber(), String.valueOf(bets * 2));
	}

	class IssueTask extends AsyncTask<Void, Void, CurrIssue> {
		@Override
		protected CurrIssue doInBackground(Void... params) {
			return CurrIssue.getCurrIssue(TrendData.CURR_ISSUE, lotteryId());
		}

		@Override
		protected void onPostExecute(CurrIssue curr) {
			// An empty Error string marks success; anything else is shown to the user as is.
			if (!"".equals(curr.Error)) {
				Toast.makeText(fc3d_main.this, curr.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			issue = curr.Name;
			issueText.setText("第" + curr.Name + "期 截止 " + curr.SaleEndTime);
		}
	}

	class SubmitTask extends AsyncTask<String, Void, AppCall> {
		@Override
		protected AppCall doInBackground(String... params) {
			return AppCall.PostCenter("Szc.Bet", lotteryId(), issue, params[0], Double.parseDouble(params[1]));
		}

		@Override
		protected void onPostExecute(AppCall call) {
			// Cleared before the error check, so a failed or lost order can be submitted again.
			submitting = false;
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(fc3d_main.this, call == null ? "网络异常" : call.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			// On success the Result holds the new account balance.
			T_Users.setBalance(Double.parseDouble(call.Result.toString()));
			Toast.makeText(fc3d_main.this, "投注成功", Toast.LENGTH_SHORT).show();
			// A placed bet empties the grid, so the same numbers are not sent twice by accident.
			picks = new boolean[3][10];
			refreshBets();
		}
	}
}
