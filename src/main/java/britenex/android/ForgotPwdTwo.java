/*
 * Second step of password recovery, where the user picks phone or email for recovery. onCreate
 * looks up the views and binds the listeners. readIntent then fills the two labels and sets mode
 * from the contacts that were passed, and updateMode applies that mode to the layouts, radio
 * buttons and selectedMode. The order matters because readIntent writes into text views that
 * initViews finds. selectedMode and the radio buttons are package-private, so same-package
 * listeners can reach them.
 */
package britenex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.tc.R;

/**
 * 找回密码第二步选择邮箱或手机
 */
public class ForgotPwdTwo extends Activity {

	private LinearLayout contentLayout;
	RadioButton phoneRadio;
	RadioButton emailRadio;
	private Button commitButton;
	InputMethodManager inputManager;
	private LinearLayout phoneLayout;
	private LinearLayout emailLayout;
	private TextView phoneText;
	private TextView emailText;
	private TextView titleView;
	private LinearLayout returnLayout;

	private int mode = 0;// 0邮箱和手机，1仅邮箱 2仅手机
	String userName = "";
	String phone = "";
	String email = "";

	int selectedMode = 0;

	/**
	 * 读取上一页传来的参数
	 */
	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			userName = intent.getStringExtra("UserName");
			phone = intent.getStringExtra("phone");
			email = intent.getStringExtra("email");
			// Both labels are built before the mode is known, with the contact in an orange font
			// tag followed by the recovery suffix; the empty one is blanked below.
			phoneText.setText(Html.fromHtml("<font color='#FF7E00'>" + phone
					+ "</font>" + "找回"));
			emailText.setText(Html.fromHtml("<font color='#FF7E00'>" + email
					+ "</font>" + "找回"));

			if (!"".equals(phone) && !"".equals(email)) {
				mode = 0;
			} else if ("".equals(phone)) {
				mode = 1;// 只能邮箱找回
				phoneText.setText("");
			} else {
				emailText.setText("");
				mode = 2;// 只能手机找回
			}

		}
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {

		contentLayout = (LinearLayout) findViewById(R.id.forgotpws_two_layout_content);
		phoneRadio = (RadioButton) findViewById(R.id.forgotpwd_two_radiobtn_phono);
		emailRadio = (RadioButton) findViewById(R.id.forgotpwd_two_radionbtn_email);
		commitButton = (Button) findViewById(R.id.forgotpwd_two_btn_commit);
		inputManager = (InputMethodManager) getSystemService(
		/* Context.INPUT_METHOD_SERVICE */"input_method");
		phoneLayout = (LinearLayout) findViewById(R.id.forgotpwd_two_phone);
		emailLayout = (LinearLayout) findViewById(R.id.forgotpwd_two_email);

		phoneText = (TextView) findViewById(R.id.forget_phone);
		emailText = (TextView) findViewById(R.id.forget_email);

		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);

		titleView.setText("找回密码");

	}

	/**
	 * 更新显示模式
	 */
	private void updateMode() {

		// Mode 0 changes no visibility or check state, so both rows and radio buttons stay as the
		// layout defines them. Modes 1 and 2 hide the other row and pre-check the only remaining
		// radio button, so selectedMode and the screen agree.
		switch (mode) {
		case 0:
			selectedMode = 0;
			break;
		case 1:
			selectedMode = 1;
			emailLayout.setVisibility(View.VISIBLE);
			phoneLayout.setVisibility(View.GONE);

			emailRadio.setChecked(true);
			phoneRadio.setChecked(false);
			break;
		case 2:
			selectedMode = 2;
			emailLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.VISIBLE);

			emailRadio.setChecked(false);
			phoneRadio.setChecked(true);
			break;
		}
	}

	/**
	 * 事件监听
	 */
	private void bindListeners() {
		contentLayout.setOnClickListener(new ForgotPwdTwoClickListener(this));
		commitButton.setOnClickListener(new ForgotPwdTwoClickListener(this));
		returnLayout.setOnClickListener(new ForgotPwdTwoClickListener(this));
		emailRadio.setOnClickListener(new ForgotPwdTwoEmailRadioListener(this));
		phoneRadio.setOnClickListener(new ForgotPwdTwoPhoneRadioListener(this));

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forgotpwd_two);
		MyApplication.getInstance().addActivity(this);
		initViews();
		bindListeners();
		readIntent();// 从上一页传来的参数中读取用户名，手机，邮箱
		updateMode();

	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(ForgotPwdTwo.this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(ForgotPwdTwo.this);
	}

}
