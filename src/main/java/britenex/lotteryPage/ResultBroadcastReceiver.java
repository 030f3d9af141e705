package britenex.lotteryPage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the multiple chosen on WheelViewActivity into the single-match slip and reprices it.
 */
public class ResultBroadcastReceiver extends BroadcastReceiver {

	private final FootBallSingleList activity;

	public ResultBroadcastReceiver(FootBallSingleList activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.multipleEdit.setText(String.valueOf(Math.max(1, intent.getIntExtra("MuilteNumber", 1))));
		activity.refreshTotals();
	}
}
