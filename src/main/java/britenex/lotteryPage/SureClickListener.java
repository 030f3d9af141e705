/*
 * Checks that the picker holds at least one bet, counting normal and miss-grid bets together. It
 * then opens the slip with the picks, counts and money as extras, and finishes the picker.
 */
package britenex.lotteryPage;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.Model.Const;

/**
 * Confirm of the quick-3 picker: hands the picks on to the slip (the slip already open takes them as
 * new lines) and closes the picker.
 */
class SureClickListener implements View.OnClickListener {

	private final K3_main_NewPage page;

	SureClickListener(K3_main_NewPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// Both costs are bet counts: 3 normal bets plus 2 miss-grid bets give 5.
		long bets = page.betCost + page.ylCost;
		if (bets <= 0) {
			Toast.makeText(page, "请至少选择一注", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(page, K3_newPageListNumber.class);
		intent.putExtra(Const.PlayName, K3_main_NewPage.playName);
		intent.putExtra(Const.LottryId, K3_main_NewPage.lotteryId);
		intent.putExtra("ChartCode", page.chartCode);
		intent.putExtra("resultList", page.selectedNums);
		intent.putExtra("resultList_2", page.danNums);
		intent.putExtra("resultList_yl", page.ylNums);
		intent.putExtra("ylb_tz", page.extraNums);
		intent.putExtra("ylInvestNum", page.ylCost);
		// InvestNum goes as a string, while ylInvestNum goes as the raw count.
		intent.putExtra("InvestNum", String.valueOf(page.betCost));
		// Each bet costs 2, so 5 bets send TotalMoney "10".
		intent.putExtra("TotalMoney", String.valueOf(bets * 2));
		intent.putExtra("play", page.getString(page.playNameResIds[K3_main_NewPage.playType]));
		// CLEAR_TOP with SINGLE_TOP brings an already open slip to the top and hands it this
		// intent instead of starting a second slip.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		page.startActivity(intent);
		page.finish();
	}
}
