/*
 * Routes each 11-choose-5 slip button by its view id to Lot_11x5_listNumber, working on its
 * betList, edit fields and amounts. Confirm refuses an empty slip, then sends a logged-out user to
 * login and otherwise submits. Smart chase first fills playIds, then opens the chase screen with
 * the smallest of them as the bonus and CHASE_11X5 as the type.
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
 * The buttons of the 11-choose-5 slip: back, add (pick more), random line, clear, issues and
 * multiple ±, smart chase and confirm.
 */
class ButtonClickListener2 implements View.OnClickListener {

	/**
	 * This type extra tells the smart chase that the plan belongs to this slip. It differs from
	 * CHASE_K3, which is 0.
	 */
	static final int CHASE_11X5 = 1;

	private final Lot_11x5_listNumber slip;

	ButtonClickListener2(Lot_11x5_listNumber slip) {
		this.slip = slip;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.k3_np_listnum_top_return:
			slip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			break;
		case R.id.k3_listnum_layout_add:
			// Unlike the quick-3 slip, the picker is opened without any extras.
			slip.startActivity(new Intent(slip, Lot_11x5_mainActivity.class));
			break;
		case R.id.k3_listnum_layout_random:
			slip.pickRandomBalls();
			break;
		case R.id.k3_listnum_layout_clear:
			slip.betList.clear();
			slip.refreshBetList();
			break;
		case R.id.k3_listnum_issueadd:
			// The shared step helper makes both fields fall back to their hints and never go below
			// 1.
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
			if (slip.betList.isEmpty()) {
				Toast.makeText(slip, "请至少选择一注", Toast.LENGTH_SHORT).show();
			} else if (!MyApplication.loginFlag) {
				slip.startActivity(new Intent(slip, login.class));
			} else {
				slip.submitBets();
			}
			break;
		}
	}

	private void openSmartChase() {
		if (slip.betList.isEmpty()) {
			Toast.makeText(slip, "请至少选择一注", Toast.LENGTH_SHORT).show();
			return;
		}
		// collectPlayIds must run before the loop because it fills playIds.
		slip.collectPlayIds(slip.betList);
		int bonus = Integer.MAX_VALUE;
		// The smallest value becomes the bonus. An empty list leaves MAX_VALUE, which is sent as
		// 0.
		for (Object prize : slip.playIds) {
			bonus = Math.min(bonus, (Integer) prize);
		}
		Intent intent = new Intent(slip, ZnzhActivity.class);
		intent.putExtra("IsHasChasetCount", false);
		intent.putExtra("Id", Lot_11x5_listNumber.lotteryId);
		intent.putExtra("oneBounsMoney", bonus == Integer.MAX_VALUE ? 0 : bonus);
		// The play name is taken from the first bet's "play" entry only.
		intent.putExtra("playName", ((Map) slip.betList.get(0)).get("play").toString());
		intent.putExtra("multiple", String.valueOf(slip.multiple));
		intent.putExtra("playMoney", slip.multiple * slip.totalMoney);
		intent.putExtra("LotteryName", slip.lotName);
		intent.putExtra("type", CHASE_11X5);
		slip.startActivity(intent);
	}
}
