package britenex.optimization;

import android.view.View;
import android.widget.Toast;

import britenex.Model.Optimization;
import britenex.lotteryPage.SportsOrderTask;
import britenex.tc.R;

/**
 * The prize optimizer's buttons: return; money or prize mode; 平均 / 搏冷 / 搏热 spreads of the
 * amount; the prize-mode optimize; commit and 合买 of the ticked tickets.
 */
public class ButtonClickListener implements View.OnClickListener {

	private final Prize_Optimization activity;

	public ButtonClickListener(Prize_Optimization activity) {
		this.activity = activity;
	}

	double amount() {
		String text = activity.moneyEdit.getText().toString();
		try {
			return text.isEmpty() ? 0 : Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.top_pay_return) {
			activity.finish();
		} else if (id == R.id.cb_money || id == R.id.opz_check_money || id == R.id.cb_prize
				|| id == R.id.opz_check_prize) {
			activity.mode = id == R.id.cb_prize || id == R.id.opz_check_prize ? 1 : 0;
			activity.updateModeLayout();
		} else if (id == R.id.optimiza_text_avg || id == R.id.optimiza_text_cold || id == R.id.optimiza_text_hot) {
			spread(activity, id == R.id.optimiza_text_avg ? 0 : id == R.id.optimiza_text_cold ? 1 : 2, amount());
		} else if (id == R.id.optimiza_text_commit) {
			// Prize mode: each ticket gets the multiple that brings its prize nearest the amount.
			activity.distributeMultiples(amount());
			activity.updateSummary(1);
		} else {
			int bets = 0;
			for (Object o : activity.optimizations) {
				Optimization op = (Optimization) o;
				bets += op.isSelect() ? op.getMulitpe() : 0;
			}
			if (bets == 0) {
				Toast.makeText(activity, "请至少选择一注", Toast.LENGTH_SHORT).show();
				return;
			}
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				Toast.makeText(activity, "正在处理,请勿重复提交订单!", Toast.LENGTH_SHORT).show();
				return;
			}
			SportsOrderTask task = new SportsOrderTask(activity, id == R.id.opz_hemai,
					activity.lotteryType == 72 ? 72 : 73, "", activity.buildCommitCode(), String.valueOf(bets * 2));
			activity.progressDialog = task.progress;
			task.start();
		}
	}

	/** Multiples back to 1, then the amount spread: 0 evenly, 1 the rest on the coldest, 2 the hottest. */
	static void spread(Prize_Optimization activity, int type, double amount) {
		activity.selectSortType(type);
		if (type == 0) {
			activity.fillToAmount(amount);
		} else if (type == 1) {
			activity.balanceToAmountHigh(amount);
		} else {
			activity.balanceToAmountLow(amount);
		}
		activity.updateSummary(0);
	}
}
