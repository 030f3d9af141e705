/*
 * Fades a CircleFlowIndicator after it stays idle. execute posts this task on the main looper
 * after the indicator's autoHideDelay, and reset restarts that wait. run starts a 500 ms fade to
 * transparent with the indicator's animationListener, but only when hideWhenIdle is set.
 */
package britenex.userInterface;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;

/**
 * 指示器空闲 autoHideDelay 毫秒后，若开启了淡出，则淡出并隐藏
 */
public class AutoHideTask implements Runnable {

	boolean running;
	private final CircleFlowIndicator indicator;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AutoHideTask(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}

	void execute() {
		running = true;
		handler.postDelayed(this, indicator.autoHideDelay);
	}

	/**
	 * 重新计时
	 */
	void reset() {
		handler.removeCallbacks(this);
		handler.postDelayed(this, indicator.autoHideDelay);
	}

	@Override
	public void run() {
		// Cleared on every run, whether or not a fade starts.
		running = false;
		if (indicator.hideWhenIdle) {
			indicator.fadeAnimation = new AlphaAnimation(1f, 0f);
			indicator.fadeAnimation.setDuration(500);
			indicator.fadeAnimation.setAnimationListener(indicator.animationListener);
			indicator.startAnimation(indicator.fadeAnimation);
		}
	}
}
