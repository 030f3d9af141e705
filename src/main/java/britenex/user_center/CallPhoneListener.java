/*
 * Opens the dialler, not a call, with tel: followed by the number in R.string.member_kf_phone.
 * ACTION_DIAL needs no call permission.
 */
package britenex.user_center;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import britenex.tc.R;

/** Dials the customer-service number. */
class CallPhoneListener implements View.OnClickListener {

	private final Activity activity;

	CallPhoneListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.member_kf_phone))));
	}
}
