/*
 * Handles the chase detail's buttons. The return button finishes the activity. Every other clicked
 * view opens a confirm dialog whose OK cancels the plan through cancelChase.
 */
package britenex.user_center;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import britenex.tc.R;

/** Return closes the chase detail; 撤单 asks, then cancels the plan's issues not yet drawn. */
class ChaseDetailClickListener implements View.OnClickListener {

	private final Member_chase_detail activity;

	ChaseDetailClickListener(Member_chase_detail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_pay_return) {
			activity.finish();
			return;
		}
		new AlertDialog.Builder(activity).setMessage("确定撤销尚未执行的追号期次？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// chaseTaskId is read when OK is pressed, not when the dialog opens.
						activity.cancelChase(activity.chaseTaskId);
					}
				}).setNegativeButton("取消", null).show();
	}
}
