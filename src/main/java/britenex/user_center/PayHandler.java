package britenex.user_center;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import britenex.Model.AppCall;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the outcome of an Alipay payment: status 9000 is paid, and the balance the backend then
 * holds is kept; any other status shows Alipay's memo.
 */
public class PayHandler extends Handler {

	static final int PAY_RESULT = 1;

	private final Member_payalipay activity;

	public PayHandler(Member_payalipay activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	/** A field of Alipay's result text, e.g. resultStatus={9000}. */
	static String field(String result, String name) {
		Matcher m = Pattern.compile(name + "=\\{([^}]*)\\}").matcher(result);
		return m.find() ? m.group(1) : "";
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != PAY_RESULT) {
			return;
		}
		activity.dismissProgress();
		Object[] outcome = (Object[]) msg.obj;
		String result = (String) outcome[0];
		AppCall credit = (AppCall) outcome[1];
		activity.resultMemo = field(result, "memo");
		if (activity.resultStatus.equals(field(result, "resultStatus")) && credit != null
				&& "".equals(credit.Error)) {
			BackendTask.keepBalance(credit.Result);
			Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, "支付未完成：" + activity.resultMemo, Toast.LENGTH_SHORT).show();
		}
	}
}
