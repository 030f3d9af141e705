package britenex.user_center;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import britenex.tc.R;

/** Opens the dialler with the customer service number. */
public class CallPhoneClickListener implements View.OnClickListener {

	private final Activity activity;

	public CallPhoneClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + activity.getString(R.string.money_service_phone))));
	}
}
