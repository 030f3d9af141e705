package britenex.lotteryPage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the multiple chosen on WheelViewActivity into a jingcai slip and reprices it.
 */
public class WheelReceiver extends BroadcastReceiver {

	private Jczq_listNumber_hhtz football;
	private Jclq_listNumber_ht basketball;

	public WheelReceiver(Jczq_listNumber_hhtz activity) {
		football = activity;
	}

	public WheelReceiver(Jclq_listNumber_ht activity) {
		basketball = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String multiple = String.valueOf(Math.max(1, intent.getIntExtra("MuilteNumber", 1)));
		if (football != null) {
			football.multipleEdit.setText(multiple);
			football.refresh();
		} else {
			// The basketball multiple's text watcher reprices it.
			basketball.multipleEdit.setText(multiple);
		}
	}
}
