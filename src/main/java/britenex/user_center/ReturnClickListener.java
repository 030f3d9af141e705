package britenex.user_center;

import android.content.Intent;
import android.view.View;

/** The bet records' return button goes back to the member page, as the back key does. */
class ReturnClickListener implements View.OnClickListener {

	private final Member_BetRecrod activity;

	ReturnClickListener(Member_BetRecrod activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, Member_main.class));
		activity.finish();
	}
}
