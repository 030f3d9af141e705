/*
 * Routes each quick-3 slip button by its view id to an action on K3_newPageListNumber, sharing its
 * items list, its edit fields and the lottery statics. Confirm and smart chase both refuse an
 * empty slip. After that check, confirm sends a logged-out user to login and otherwise submits.
 * Smart chase first builds the play lists, then opens the chase screen with the lowest odds as the
 * single bonus.
 */
package britenex.lotteryPage;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import britenex.Model.Const;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.znzh.ZnzhActivity;

/**
 * The buttons of the quick-3 slip: smart chase, back, add (pick more), random line, clear, issues
 * and multiple ±, and confirm.
 */
class ButtonClickListener implements View.OnClickListener {

	/** The type extra that tells the smart chase which slip to hand its plan back to. */
	static final int CHASE_K3 = 0;

	private final K3_newPageListNumber slip;

	ButtonClickListener(K3_newPageListNumber slip) {
		this.slip = slip;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.list_number_znzh:
			openSmartChase();
			break;
		case R.id.k3_np_listnum_top_return:
			// Back reuses the slip's own onKeyDown with a synthetic back key, so it takes the same
			// path as the hardware back button.
			slip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			break;
		case R.id.k3_listnum_layout_add:
			Intent intent = new Intent(slip, K3_main_NewPage.class);
			intent.putExtra(Const.LottryId, K3_newPageListNumber.lotteryId);
			intent.putExtra(Const.PlayName, K3_newPageListNumber.playName);
			// The chart code from this slip's intent goes on to the picker, so the picker keeps
			// the same chart code.
			intent.putExtra("ChartCode", slip.getIntent().getStringExtra("ChartCode"));
			slip.startActivity(intent);
			break;
		case R.id.k3_listnum_layout_random:
			slip.generateRandomPlay();
			break;
		case R.id.k3_listnum_layout_clear:
			// The items list is emptied first, then refreshList redraws the slip from it.
			slip.items.clear();
			slip.refreshList();
			break;
		case R.id.k3_listnum_issueadd:
			step(slip.issueEdit, 1);
			break;
		case R.id.k3_listnum_issuereduce:
			step(slip.issueEdit, -1);
			break;
		case R.id.k3_listnum_multiadd:
			step(slip.multiEdit, 1);
			break;
		case R.id.k3_listnum_multireduce:
			step(slip.multiEdit, -1);
			break;
		case R.id.k3_listnum_confirm:
			if (slip.items.size() == 0) {
				Toast.makeText(slip, "请至少选择一注", Toast.LENGTH_SHORT).show();
			} else if (!MyApplication.loginFlag) {
				slip.startActivity(new Intent(slip, login.class));
			} else {
				slip.submit();
			}
			break;
		}
	}

	/** One up or down, not below 1. */
	static void step(EditText edit, int delta) {
		// An empty field falls back to its hint, so the hint must hold a number. Empty with hint
		// "1" and delta -1 gives max(1, 0) = 1. Text that is not a number makes parseInt throw
		// NumberFormatException.
		String text = edit.getText().length() > 0 ? edit.getText().toString() : edit.getHint().toString();
		edit.setText(String.valueOf(Math.max(1, Integer.parseInt(text) + delta)));
	}

	private void openSmartChase() {
		if (slip.items.size() == 0) {
			Toast.makeText(slip, "请至少选择一注", Toast.LENGTH_SHORT).show();
			return;
		}
		// buildPlayLists must run first because it fills playOdds, which the loop below reads.
		slip.buildPlayLists(slip.items);
		// The smallest odds becomes the bonus, so odds of 9, 40 and 80 give 9. An empty playOdds
		// leaves MAX_VALUE, which is sent as 0.
		int bonus = Integer.MAX_VALUE;
		for (Object odds : slip.playOdds) {
			bonus = Math.min(bonus, (Integer) odds);
		}
		Intent intent = new Intent(slip, ZnzhActivity.class);
		intent.putExtra("IsHasChasetCount", false);
		intent.putExtra("Id", K3_newPageListNumber.lotteryId);
		intent.putExtra("oneBounsMoney", bonus == Integer.MAX_VALUE ? 0 : bonus);
		intent.putExtra("playName", ((java.util.Map) slip.items.get(0)).get("play").toString());
		intent.putExtra("multiple", String.valueOf(slip.multiCount));
		// The play money is the multiple times the slip's total, so 3 × 8 gives 24.
		intent.putExtra("playMoney", slip.multiCount * slip.totalMoney);
		intent.putExtra("LotteryName", K3_newPageListNumber.playName);
		intent.putExtra("type", CHASE_K3);
		slip.startActivity(intent);
	}
}
