package britenex.lotteryPage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the multiple chosen on WheelViewActivity into the Beijing single-match slip; its text
 * watcher reprices it.
 */
public class PayResultReceiver extends BroadcastReceiver {

	private final Bjdc_listNumber activity;

	public PayResultReceiver(Bjdc_listNumber activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.multipleEdit.setText(String.valueOf(Math.max(1, intent.getIntExtra("MuilteNumber", 1))));
	}
}
