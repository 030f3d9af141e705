package britenex.user_center;

import android.content.Intent;
import android.widget.Toast;

import java.util.Map;

/**
 * Submits the prepaid phone card (type, face value, serial, PIN); the backend checks and credits
 * it, and its result page opens in the payment web view.
 */
public class PayczkSubmitTask extends BackendTask {

	private final Member_payczk activity;

	public PayczkSubmitTask(Member_payczk activity) {
		super("Recharge.PhoneCard");
		this.activity = activity;
	}

	@Override
	Object[] arguments() {
		return new Object[] { activity.selectedType, activity.money,
				activity.edtXulie.getText().toString().trim(), activity.edtPwd.getText().toString().trim() };
	}

	@Override
	void onSuccess(Object result) {
		activity.progressDialog.dismiss();
		keepBalance(result);
		Intent intent = new Intent(activity, Member_payczkWebView.class);
		intent.putExtra("url", ((Map) result).get("Url").toString());
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	void onFault(String error) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
	}
}
