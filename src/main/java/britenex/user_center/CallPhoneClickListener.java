package britenex.user_center;

import android.app.Activity;

/** Opens the dialler with the customer service number, as CallPhoneListener does. */
public class CallPhoneClickListener extends CallPhoneListener {

	public CallPhoneClickListener(Activity activity) {
		super(activity);
	}
}
