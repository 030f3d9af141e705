/*
 * Click listener that finishes the joint-buy detail activity it was built with, whichever view is
 * tapped.
 */
package britenex.lotteryPage;

import android.view.View;

/**
 * Return of the joint-buy detail screen.
 */
public class ZhhmReturnListener implements View.OnClickListener {

	private final Zhhm_detailActivity activity;

	public ZhhmReturnListener(Zhhm_detailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
