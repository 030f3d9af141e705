package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.android.MainPageActivity;

/** The recharge list's home key goes back to the main page. */
public class PaylistHomeListener implements View.OnClickListener {

	private final Member_paylist activity;

	public PaylistHomeListener(Member_paylist activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainPageActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
