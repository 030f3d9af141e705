/*
 * Sends the picks of the 11-choose-5 or the 12-choose-5 picker to its slip and closes the picker.
 * The page field that the constructor set decides which confirm path runs. Both paths may rebuild
 * the picks text for plays 8 and 10, then use slip() to pack the extras and open() to start the
 * slip.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Confirm of the 11-choose-5 and 12-choose-5 pickers: hands the picks (the numbers text, the miss
 * picks, bets and money) on to the slip (the slip already open takes them as new lines) and closes
 * the picker.
 */
class ConfirmClickListener implements View.OnClickListener {

	private Lot_11x5_mainActivity syx5Page;
	private Sex5_mian sex5Page;

	ConfirmClickListener(Lot_11x5_mainActivity page) {
		this.syx5Page = page;
	}

	ConfirmClickListener(Sex5_mian page) {
		this.sex5Page = page;
	}

	/**
	 * Reads a count box as an int, with blank text after trimming giving 0, so an empty count is
	 * refused later by slip().
	 */
	static int number(TextView view) {
		String text = view.getText().toString().trim();
		return text.isEmpty() ? 0 : Integer.parseInt(text);
	}

	@Override
	public void onClick(View v) {
		if (syx5Page != null) {
			confirm11x5();
		} else {
			confirm12x5();
		}
	}

	private void confirm11x5() {
		Lot_11x5_mainActivity page = syx5Page;
		int play = Lot_11x5_mainActivity.playIndex;
		// For plays 8 and 10 the text is first cleared, then refilled only when every needed place
		// list has a pick: play 10 checks two places, play 8 three. So an incomplete pick is sent
		// as empty text.
		if (play == 8 || play == 10) {
			page.betText = "";
			if (!page.firstBalls.isEmpty() && !page.secondBalls.isEmpty() && (play == 10 || !page.thirdBalls.isEmpty())) {
				page.buildNumberString();
			}
		}
		Intent intent = slip(page, Lot_11x5_listNumber.class, number(page.investNumView), page.betText,
				page.moneyView, play, page.selectedBalls);
		if (intent != null) {
			intent.putExtra("lotName", Lot_11x5_mainActivity.lotName);
			intent.putExtra("lotteryId", Lot_11x5_mainActivity.lotId);
			open(page, intent);
		}
	}

	private void confirm12x5() {
		Sex5_mian page = sex5Page;
		int play = Sex5_mian.playIndex;
		if (play == 8 || play == 10) {
			page.selectedText = "";
			if (!page.selectedFirst.isEmpty() && !page.selectedSecond.isEmpty()
					&& (play == 10 || !page.selectedThird.isEmpty())) {
				page.formatSelectionText();
			}
		}
		Intent intent = slip(page, Sex5_listNum.class, number(page.investNumView), page.selectedText.trim(),
				page.moneyView, play, page.extraSelections);
		if (intent != null) {
			intent.putExtra("lotteryId", LoadIssueTask2.LOTTERY_ID);
			open(page, intent);
		}
	}

	/** The slip's intent, or none (with a notice) when nothing is picked. */
	static Intent slip(Activity page, Class slip, int bets, String numbers, TextView money, int play, ArrayList missPicks) {
		// A zero or negative count stops here with a toast and returns null, so callers must check
		// for null before adding their own extras.
		if (bets <= 0) {
			Toast.makeText(page, "请至少选择一注", Toast.LENGTH_SHORT).show();
			return null;
		}
		Intent intent = new Intent(page, slip);
		intent.putExtra("result", numbers);
		intent.putExtra("InvestNum", String.valueOf(bets));
		intent.putExtra("TotalMoney", money.getText().toString());
		intent.putExtra("play", play);
		intent.putStringArrayListExtra("result_yl", new ArrayList<String>(missPicks));
		return intent;
	}

	static void open(Activity page, Intent intent) {
		// With CLEAR_TOP and SINGLE_TOP, a slip already on the stack is brought forward and the
		// screens above it are closed, rather than a second copy being made.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		page.startActivity(intent);
		page.finish();
	}
}
