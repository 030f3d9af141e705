/*
 * Dispatches each tap by view id. The multiple views open the wheel or step by one, the pass-type
 * button opens a multi-choice dialog, and confirm and 合买 pass checks before an order. 奖金优化 opens
 * the optimizer with the plays, bet count and money, and every other id closes the slip.
 */
package britenex.lotteryPage;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.optimization.Prize_Optimization;
import britenex.tc.R;
import britenex.userInterface.WheelViewActivity;

import java.util.ArrayList;

/**
 * The basketball slip's buttons: multiple (wheel, − and +), pass types, confirm, 合买, 奖金优化,
 * 继续选择 and return.
 */
public class ViewClickListener implements View.OnClickListener {

	private final Jclq_listNumber_ht activity;

	public ViewClickListener(Jclq_listNumber_ht activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jclq_listnumber_layout_multiple || id == R.id.jclq_listnumber_txt_multiple
				|| id == R.id.jclq_listnumber_Edt_multiple) {
			// Called before the wheel opens, so the slip can take the multiple the wheel sends
			// back.
			activity.registerWheelReceiver();
			Intent intent = new Intent(activity, WheelViewActivity.class);
			intent.putExtra("MuilteNumber", 9999);
			intent.putExtra("Lotteryid", 73);
			activity.startActivity(intent);
		} else if (id == R.id.jclq_listnumber_Txt_multipleLeft || id == R.id.jclq_listnumber_Txt_multipleRight) {
			// Steps one from the shown multiple, never below 1: 1 with − stays 1, and 5 with +
			// gives 6.
			int multiple = Integer.parseInt(activity.multipleEdit.getText().toString())
					+ (id == R.id.jclq_listnumber_Txt_multipleLeft ? -1 : 1);
			// The multiple's text watcher reprices the slip.
			activity.multipleEdit.setText(String.valueOf(Math.max(1, multiple)));
		} else if (id == R.id.jclq_listnumber_playway) {
			// Synced first so the dialog's ticks match the slip's current pass types.
			activity.syncCheckedFlags();
			new AlertDialog.Builder(activity).setTitle("过关玩法")
					.setMultiChoiceItems(activity.wayOptions, activity.checkedFlags, activity.multiChoiceListener)
					.setPositiveButton("确定", null).show();
		} else if (id == R.id.jclq_listnumber_Txt_Confirm || id == R.id.jclq_listnumber_Txt_hemai) {
			// A dialog still showing means an order is running, so a second tap is refused.
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				Toast.makeText(activity, "正在处理,请勿重复提交订单!", Toast.LENGTH_SHORT).show();
			} else if (activity.investCount == 0) {
				Toast.makeText(activity, "请选择过关玩法", Toast.LENGTH_SHORT).show();
			} else if (id == R.id.jclq_listnumber_Txt_Confirm) {
				// Confirm goes through the submit dialog, whereas 合买 starts the joint-buy order at
				// once.
				activity.showSubmitDialog();
			} else {
				SportsOrderTask task = new SportsOrderTask(activity, true, 73, activity.issueName,
						activity.buildSubmitData(), activity.countMoneyText.getText().toString());
				// The task's dialog is kept on the slip so the duplicate check above sees it while
				// the order runs.
				activity.progressDialog = task.progress;
				task.start();
			}
		} else if (id == R.id.listnumber_lq_ht_opz) {
			Intent intent = new Intent(activity, Prize_Optimization.class);
			intent.putStringArrayListExtra("plays", new ArrayList<String>(activity.selectedPlays));
			intent.putExtra("Lottery", 73);
			intent.putExtra("number", activity.investCount);
			intent.putExtra("money", Integer.parseInt(activity.countMoneyText.getText().toString()));
			activity.startActivity(intent);
		} else {
			activity.finish();
		}
	}
}
