package britenex.znzh;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The smart chase's countdown to the sale end: ticks once a second on the UI thread; when the sale
 * has ended the next issue is loaded.
 */
class CountdownTimer extends Timer {

	CountdownTimer(final ZnzhActivity activity) {
		super(true);
		schedule(new TimerTask() {
			@Override
			public void run() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (ZnzhActivity.timer == CountdownTimer.this && !activity.tick()) {
							CountdownTimer.this.cancel();
							ZnzhActivity.timer = null;
							new LoadIssueTask(activity).execute(activity.id);
						}
					}
				});
			}
		}, 1000, 1000);
	}
}
