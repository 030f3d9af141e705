package britenex.user_center;

import android.view.View;

/** A tap on the Alipay top-up screen's background puts the keyboard away. */
public class MainLayoutListener implements View.OnClickListener {

	private final Member_payalipay activity;

	public MainLayoutListener(Member_payalipay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
