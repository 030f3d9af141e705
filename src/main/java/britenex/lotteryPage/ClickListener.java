/*
 * Dispatches the parlay slip's buttons on Jczq_listNumber_hhtz by view id. The submit checks run
 * in a fixed order: an order already in progress, no bets, then 单关 with stopped plays. Only after
 * all three pass does confirm open the dialog, or 合买 start a SportsOrderTask at once. Any id not
 * matched finishes the activity.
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
 * The football parlay slip's buttons: multiple (wheel, − and +), pass types, confirm, 合买,
 * 奖金优化, 继续选择 and return.
 */
public class ClickListener implements View.OnClickListener {

	private final Jczq_listNumber_hhtz activity;

	public ClickListener(Jczq_listNumber_hhtz activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jczq_listnumber_hhtz_layout_multiple || id == R.id.jczq_listnumber_hhtz_Edt_multiple) {
			// The receiver is registered before the wheel opens, so the multiple picked there, up
			// to 9999, can come back.
			activity.registerWheelReceiver();
			Intent intent = new Intent(activity, WheelViewActivity.class);
			intent.putExtra("MuilteNumber", 9999);
			intent.putExtra("Lotteryid", 72);
			activity.startActivity(intent);
		} else if (id == R.id.jczq_listnumber_hhtz_Txt_multipleLeft || id == R.id.jczq_listnumber_hhtz_Txt_multipleRight) {
			// Left subtracts and right adds, and the result floors at 1, so 1 minus one stays 1.
			// Empty text makes parseInt throw.
			int multiple = Integer.parseInt(activity.multipleEdit.getText().toString())
					+ (id == R.id.jczq_listnumber_hhtz_Txt_multipleLeft ? -1 : 1);
			activity.multipleEdit.setText(String.valueOf(Math.max(1, multiple)));
			activity.refresh();
		} else if (id == R.id.jczq_listnumber_hhtzplayway_layout) {
			// The checked array is synced before the dialog is built, so its boxes match the
			// currently chosen pass types.
			activity.syncChecked();
			new AlertDialog.Builder(activity).setTitle("过关方式")
					.setMultiChoiceItems(activity.options, activity.checked, activity.multiChoiceListener)
					.setPositiveButton("确定", null).show();
		} else if (id == R.id.jczq_listnumber_hhtz_Txt_Confirm || id == R.id.jczq_listnumber_hhtz_Txt_hemai) {
			// A progress dialog that is still showing means an order is under way, so a second
			// submit is refused.
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				Toast.makeText(activity, "正在处理,请勿重复提交订单!", Toast.LENGTH_SHORT).show();
			} else if (activity.betCount == 0) {
				Toast.makeText(activity, "请选择过关方式", Toast.LENGTH_SHORT).show();
			} else if (!activity.checkDgStopPlay() && activity.selectedPlays.contains("单关")) {
				Toast.makeText(activity, "所选比赛有单关停售的玩法,请重新选择过关方式", Toast.LENGTH_SHORT).show();
			} else if (id == R.id.jczq_listnumber_hhtz_Txt_Confirm) {
				activity.showConfirmDialog();
			} else {
				// 合买 skips the confirm dialog and passes true as the task's second argument, where
				// the plain confirm path passes false.
				SportsOrderTask task = new SportsOrderTask(activity, true, 72, activity.isuseName,
						activity.buildSubmitUrl(), activity.countMoneyText.getText().toString());
				activity.progressDialog = task.progress;
				task.start();
			}
		} else if (id == R.id.listnumber_ht_opz) {
			Intent intent = new Intent(activity, Prize_Optimization.class);
			intent.putStringArrayListExtra("plays", new ArrayList<String>(activity.selectedPlays));
			intent.putExtra("Lottery", 72);
			intent.putExtra("number", activity.betCount);
			// The money is parsed from the count text, which must hold an integer.
			intent.putExtra("money", Integer.parseInt(activity.countMoneyText.getText().toString()));
			activity.startActivity(intent);
		} else {
			// 继续选择 and return go back to the match list, which keeps the picks.
			activity.finish();
		}
	}
}
