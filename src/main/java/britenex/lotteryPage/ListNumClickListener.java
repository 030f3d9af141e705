/*
 * Routes each button of the 12-choose-5 slip to an action on the shared Sex5_listNum, whose items
 * list, edit boxes and totals these actions read or change. Confirm and smart chase both refuse an
 * empty slip first. Confirm then sends a logged-out user to login before submit is reached, and
 * smart chase hands the slip's totals to ZnzhActivity.
 */
package britenex.lotteryPage;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.znzh.ZnzhActivity;

import java.util.Map;

/**
 * The buttons of the 12-choose-5 slip: back, add (pick more), random line, clear, issues and
 * multiple ±, smart chase and confirm.
 */
class ListNumClickListener implements View.OnClickListener {

	/**
	 * Sent as the "type" extra of the smart-chase intent.
	 */
	static final int CHASE_12X5 = 2;

	private final Sex5_listNum slip;

	ListNumClickListener(Sex5_listNum slip) {
		this.slip = slip;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.k3_np_listnum_top_return:
			// The return button replays a back-key press through the slip's own onKeyDown, so it
			// takes the same path as the hardware back key.
			slip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			break;
		case R.id.k3_listnum_layout_add:
			slip.startActivity(new Intent(slip, Sex5_mian.class));
			break;
		case R.id.k3_listnum_layout_random:
			slip.randomFill();
			break;
		case R.id.k3_listnum_layout_clear:
			// Clearing empties the shared list; refreshList must follow so the list view and
			// totals match the empty slip.
			slip.items.clear();
			slip.refreshList();
			break;
		case R.id.k3_listnum_issueadd:
			ButtonClickListener.step(slip.issueEdit, 1);
			break;
		case R.id.k3_listnum_issuereduce:
			ButtonClickListener.step(slip.issueEdit, -1);
			break;
		case R.id.k3_listnum_multiadd:
			ButtonClickListener.step(slip.multiEdit, 1);
			break;
		case R.id.k3_listnum_multireduce:
			ButtonClickListener.step(slip.multiEdit, -1);
			break;
		case R.id.list_number_znzh:
			openSmartChase();
			break;
		case R.id.k3_listnum_confirm:
			if (slip.items.isEmpty()) {
				Toast.makeText(slip, "请至少选择一注", Toast.LENGTH_SHORT).show();
			} else if (!MyApplication.loginFlag) {
				slip.startActivity(new Intent(slip, login.class));
			} else {
				slip.submit();
			}
			break;
		}
	}

	private void openSmartChase() {
		if (slip.items.isEmpty()) {
			Toast.makeText(slip, "请至少选择一注", Toast.LENGTH_SHORT).show();
			return;
		}
		// The slip's lines are given to fillCodes before selectedCodes is read in the loop below.
		slip.fillCodes(slip.items);
		// The smallest prize among the codes is sent; for example, prizes 60 and 90 give 60. With
		// no codes the MAX_VALUE start stays, and 0 is sent instead.
		int bonus = Integer.MAX_VALUE;
		for (Object prize : slip.selectedCodes) {
			bonus = Math.min(bonus, (Integer) prize);
		}
		Intent intent = new Intent(slip, ZnzhActivity.class);
		intent.putExtra("IsHasChasetCount", false);
		intent.putExtra("Id", Sex5_listNum.lotteryId);
		intent.putExtra("oneBounsMoney", bonus == Integer.MAX_VALUE ? 0 : bonus);
		// The play name comes from the first line only.
		intent.putExtra("playName", ((Map) slip.items.get(0)).get("play").toString());
		intent.putExtra("multiple", String.valueOf(slip.multiple));
		// The money per issue is the multiple times the slip's total; for example, multiple 3 and
		// total 10 give 30.
		intent.putExtra("playMoney", slip.multiple * slip.moneySum);
		intent.putExtra("LotteryName", "浙江快乐彩");
		intent.putExtra("type", CHASE_12X5);
		slip.startActivity(intent);
	}
}
