/*
 * Runs the Alipay recharge screen. onCreate takes MyApplication.currentUser, finds the views and
 * attaches the listeners. A logged-in user then sees name, balance and title; a logged-out one is
 * sent to login and this screen finishes. startPay hands the payment content to a PayThread,
 * handler holds a PayHandler for this activity, and dismissProgress closes any open progress
 * dialog.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.User;
import britenex.android.login;
import britenex.logging.LogHelper;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public class Member_payalipay extends Activity {
	EditText payMoneyEdit;

	private TextView nameText;
	private TextView balanceText;
	private Button commitButton;
	private LinearLayout returnLayout,callPhoneLayout,mainLayout;
	private TextView titleText;


	ProgressDialog progressDialog = null;
	InputMethodManager inputMethodManager;

	Animation shakeAnimation = null;

	/**
	 * Overwritten with MyApplication.currentUser in onCreate before showUserInfo reads it.
	 */
	private User user = new User();

	static String alipayTag = "britenex.alipay";
	String resultStatus="9000";
	String resultMemo="";


	Handler handler = new PayHandler(this);


	private void findViews() {

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		payMoneyEdit = ((EditText) findViewById(R.id.member_payalipay_edit_paymoney));
		commitButton = (Button) findViewById(R.id.member_payalipay_btn_commit);
		callPhoneLayout = (LinearLayout) findViewById(R.id.member_payalipay_btn_callphone);
		nameText = (TextView) findViewById(R.id.member_payalipay_txt_name);
		balanceText = (TextView) findViewById(R.id.member_payalipay_txt_balance);
		mainLayout = (LinearLayout) findViewById(R.id.member_payalipay_layout_main);
		returnLayout=(LinearLayout) findViewById(R.id.top_pay_return);
		titleText=(TextView) findViewById(R.id.top_pay_tv_title);

	}

	/**
	 * Uses the device locale's number format with at most two fraction digits and no padding, so
	 * 1234.5 can show as 1,234.5 with grouping, unlike the fixed 0.00 of the withdrawal screen.
	 */
	private void showUserInfo() {

		NumberFormat nmf = NumberFormat
				.getNumberInstance();
		nmf.setMaximumFractionDigits(2);

		nameText.setText(user.Name);
		balanceText.setText(nmf.format(user.Balance));
		titleText.setText("支付宝充值");
	}

	private void bindListeners() {
		returnLayout.setOnClickListener(new BackListenerPay(this));
		commitButton.setOnClickListener(new CommitPayListener(this));

		callPhoneLayout.setOnClickListener(new CallPhoneListenerPay(this));

		mainLayout.setOnClickListener(new MainLayoutListener(this));
	}

	/**
	 * Setting the field to null makes a second call do nothing; an exception from dismissing is
	 * printed and dropped.
	 */
	void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the payment for the given content on a background thread.
	 */
	public void startPay(String payContent) {

		new PayThread(Member_payalipay.this, payContent).start();
	}

	/**
	 * check whether the device has authentication alipay account.
	 * 查询终端设备是否存在支付宝认证账户
	 * 
	 */
	public void check(View v) {
		// Shows the boolean from PayTask.checkAccountIfExist as its string form, "true" or
		// "false".
		Toast.makeText(this, "" + new PayTask(this).checkAccountIfExist(),
				Toast.LENGTH_SHORT).show();

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_payalipay);
		MyApplication.getInstance().addActivity(this);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		user = MyApplication.currentUser;
		findViews();
		bindListeners();

		if (User.isLogin()) {
			showUserInfo();
		} else {
			// Records this class in login.returnTarget, then finishes this screen and starts login
			// in its place.
			login.returnTarget = new WeakReference<Class>(Member_payalipay.class);

			Intent intent = new Intent(Member_payalipay.this, login.class);
			this.finish();
			startActivity(intent);

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is logged, finishes the screen and is marked handled; any other key returns false
		// without calling super, so it is reported as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			LogHelper.log("basehelp", "onKeyDown back");

			this.finish();

			return true;
		}

		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Adds the activity to the application's list again each time it returns from being
		// stopped.
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
