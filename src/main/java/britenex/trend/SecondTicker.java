package britenex.trend;

import android.os.Handler;
import android.os.Looper;

/**
 * A sale-end countdown: ticks its screen once a second on the UI thread until the screen's tick
 * says no time is left or it is cancelled (the screens cancel it on pause). When the time runs
 * out, the screen loads the issue now on sale.
 */
public abstract class SecondTicker implements Runnable {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean cancelled;

	/** One second less on the screen; false once no time is left. */
	protected abstract boolean tick();

	/** Loads the next issue on sale. */
	protected abstract void onEnd();

	public SecondTicker start() {
		handler.postDelayed(this, 1000);
		return this;
	}

	public void cancel() {
		cancelled = true;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		if (cancelled) {
			return;
		}
		if (tick()) {
			handler.postDelayed(this, 1000);
		} else {
			onEnd();
		}
	}
}
