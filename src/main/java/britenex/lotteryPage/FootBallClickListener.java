/*
 * Routes each button of the single-match slip by view id; any id not matched below finishes the
 * screen.
 */
package britenex.lotteryPage;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;
import britenex.userInterface.WheelViewActivity;

/**
 * The football single-match slip's buttons: multiple (wheel, − and +), confirm, 合买 and return.
 */
public class FootBallClickListener implements View.OnClickListener {

	private final FootBallSingleList activity;

	public FootBallClickListener(FootBallSingleList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jczq_listnumber_hhtz_layout_multiple || id == R.id.jczq_listnumber_hhtz_Edt_multiple) {
			// The result receiver is registered before the wheel screen starts, so the chosen
			// multiple can come back; the wheel is passed 9999 and lottery id 72 as extras.
			activity.registerResultReceiver();
			Intent intent = new Intent(activity, WheelViewActivity.class);
			intent.putExtra("MuilteNumber", 9999);
			intent.putExtra("Lotteryid", 72);
			activity.startActivity(intent);
		} else if (id == R.id.jczq_listnumber_hhtz_Txt_multipleLeft || id == R.id.jczq_listnumber_hhtz_Txt_multipleRight) {
			// The multiple moves by one and is held at 1 or more: 1 with − gives 0, which is shown
			// as 1. The totals are then recomputed from the new text.
			int multiple = Integer.parseInt(activity.multipleEdit.getText().toString())
					+ (id == R.id.jczq_listnumber_hhtz_Txt_multipleLeft ? -1 : 1);
			activity.multipleEdit.setText(String.valueOf(Math.max(1, multiple)));
			activity.refreshTotals();
		} else if (id == R.id.jczq_listnumber_hhtz_Txt_Confirm || id == R.id.jczq_listnumber_hhtz_Txt_hemai) {
			// While an earlier submission's progress dialog is still showing, both confirm and 合买
			// are refused. Otherwise confirm asks first, and 合买 submits at once and keeps the
			// task's dialog, so a second tap is caught.
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				Toast.makeText(activity, "正在处理,请勿重复提交订单!", Toast.LENGTH_SHORT).show();
			} else if (id == R.id.jczq_listnumber_hhtz_Txt_Confirm) {
				activity.showConfirmDialog();
			} else {
				SportsOrderTask task = new SportsOrderTask(activity, true, 72, "", activity.buildRequestString(),
						activity.countMoneyText.getText().toString());
				activity.progressDialog = task.progress;
				task.start();
			}
		} else {
			activity.finish();
		}
	}
}
