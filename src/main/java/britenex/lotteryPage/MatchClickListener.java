/*
 * Handles every tap of the Beijing single-match slip by view id; any id not matched closes the
 * slip, which covers 继续选择 and return. Both submit paths must first pass ready(). 合买 sets the
 * slip's submitting flag from the order task and clears it in the task's end callback, so a tap
 * while submitting only shows a toast.
 */
package britenex.lotteryPage;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;
import britenex.userInterface.WheelViewActivity;

/**
 * The Beijing single-match slip's buttons: multiple (wheel, − and +), pass types, confirm, 合买,
 * 继续选择 and return.
 */
public class MatchClickListener implements View.OnClickListener {

	private final Bjdc_listNumber activity;

	public MatchClickListener(Bjdc_listNumber activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jczq_listnumber_layout_multiple || id == R.id.jczq_listnumber_Edt_multiple) {
			// The receiver is registered before the wheel opens so the picked multiple can come
			// back through it.
			activity.registerPayReceiver();
			Intent intent = new Intent(activity, WheelViewActivity.class);
			intent.putExtra("MuilteNumber", 9999);
			intent.putExtra("Lotteryid", 45);
			activity.startActivity(intent);
		} else if (id == R.id.jczq_listnumber_Txt_multipleLeft || id == R.id.jczq_listnumber_Txt_multipleRight) {
			// Minus and plus step the current text, and the result is kept at 1 or more, so 1
			// minus one stays 1.
			int multiple = Integer.parseInt(activity.multipleEdit.getText().toString())
					+ (id == R.id.jczq_listnumber_Txt_multipleLeft ? -1 : 1);
			// The multiple's text watcher reprices the slip.
			activity.multipleEdit.setText(String.valueOf(Math.max(1, multiple)));
		} else if (id == R.id.jczq_listnumber_playway || id == R.id.jczq_listnumber_playway_layout) {
			// The checked flags are synced before the dialog reads them.
			activity.syncChecked();
			new AlertDialog.Builder(activity).setTitle("过关方式")
					.setMultiChoiceItems(activity.options, activity.checkedFlags, activity.multiChoiceListener)
					.setPositiveButton("确定", null).show();
		} else if (id == R.id.jczq_listnumber_Txt_Confirm) {
			if (ready()) {
				activity.submitOrder();
			}
		} else if (id == R.id.jczq_listnumber_Txt_hemai) {
			if (activity.submitting) {
				Toast.makeText(activity, "正在处理,请勿重复提交订单!", Toast.LENGTH_SHORT).show();
			} else if (ready()) {
				// The order carries the playWay 0 params or the other params, together with the
				// total shown on screen.
				SportsOrderTask task = new SportsOrderTask(activity, true, 45, String.valueOf(activity.issueId),
						activity.playWay == 0 ? activity.buildCommitParams() : activity.buildOtherCommitParams(),
						activity.countMoneyView.getText().toString());
				activity.submitting = task.start();
				task.onEnd = new Runnable() {
					@Override
					public void run() {
						activity.submitting = false;
					}
				};
			}
		} else {
			activity.finish();
		}
	}

	/** A pass type that the picked games can make is chosen. */
	boolean ready() {
		// A bet count of "0" means the picked games make no chosen pass type.
		if ("0".equals(activity.investNumView.getText().toString())) {
			Toast.makeText(activity, "所选场次不足以组成该过关方式,请重新选择", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
