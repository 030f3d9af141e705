package britenex.user_center;

import android.os.Message;

import britenex.Model.AppCall;
import britenex.logging.LogHelper;

import com.alipay.sdk.app.PayTask;

/**
 * Pays the signed order through Alipay, hands Alipay's result to the backend (which credits a
 * paid order) and posts the outcome to the screen's PayHandler.
 */
public class PayThread extends Thread {

	private final Member_payalipay activity;
	private final String payContent;

	public PayThread(Member_payalipay activity, String payContent) {
		this.activity = activity;
		this.payContent = payContent;
	}

	@Override
	public void run() {
		String result = new PayTask(activity).pay(payContent);
		LogHelper.log(Member_payalipay.alipayTag, result);
		Message message = activity.handler.obtainMessage(PayHandler.PAY_RESULT);
		message.obj = new Object[] { result, AppCall.PostCenter("Recharge.AlipayResult", payContent, result) };
		activity.handler.sendMessage(message);
	}
}
