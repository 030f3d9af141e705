/*
 * Third step of password recovery: shows the user name and the bound email or phone passed by the
 * previous screen, with a code field and a bind-auth button. onCreate registers the activity with
 * MyApplication and looks up the views. It attaches ForgotPwdThreeClickListener to the content
 * area, commit, return and bind-auth views and a focus listener to the code field, then fills the
 * labels from the intent. toggleHint is a helper that swaps placeholder text when a field gains or
 * loses focus.
 */
package britenex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;

/**
 * 找回密码第三步验证手机或邮箱
 */
public class ForgotPwdThree extends Activity {

	EditText verifyCodeEdit;
	private Button commitButton;
	private LinearLayout returnLayout;
	private TextView titleView;
	EditText bindEdit;
	InputMethodManager inputManager;
	private LinearLayout contentLayout;
	private TextView phoneEmailLabel;
	private TextView bindText;
	private TextView userNameText;
	Button bindAuthButton;

	String tempValue;
	int flag = 0;
	String userName = "";
	private String mobile = "";
	private String email = "";

	ForgotPwdThreePresenter presenter = null;

	private void showBindInfo() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundleData = intent.getExtras();
			// getInt returns 0 when "flag" is absent, so a missing flag falls into the phone
			// branch below.
			flag = bundleData.getInt("flag");
			userName = bundleData.getString("UserName");
			mobile = bundleData.getString("Mobile");
			email = bundleData.getString("Email");
			userNameText.setText(userName);
			if (flag == 1) {// 邮箱
				phoneEmailLabel.setText("邮箱:");
				bindText.setText(email);
			} else {
				phoneEmailLabel.setText("手机:");
				bindText.setText(mobile);
			}
		}

	}

	/**
	 * Emulates a hint. On focus, a field still showing the string resource explanId is cleared and
	 * turned black. On losing focus, an empty field gets that string back in light grey (0xcc per
	 * channel). As a result, typed text equal to the hint cannot be told apart from no input.
	 */
	final void toggleHint(int editId, int explanId, Boolean hasFocus) {
		EditText textView = (EditText) findViewById(editId);
		if (hasFocus) {
			if (textView.getText().toString()
					.equals(getResources().getString(explanId))) {
				textView.setTextColor(Color.BLACK);
				textView.setText("");
			}
		} else {
			if (textView.getText().toString().equals("")) {
				// setText with a resource id loads the string itself, so the restored hint matches
				// what getResources().getString compares against on the next focus.
				textView.setText(explanId);
				textView.setTextColor(Color.rgb(0xcc, 0xcc, 0xcc));
			}
		}
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {

		contentLayout = (LinearLayout) findViewById(R.id.forgotpws_three_layout_content);
		verifyCodeEdit = (EditText) findViewById(R.id.forgotpwd_three_edit_verficode);
		commitButton = (Button) findViewById(R.id.forgotpwd_three_btn_commit);
		inputManager = (InputMethodManager) getSystemService(
		/* Context.INPUT_METHOD_SERVICE */"input_method");

		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		titleView.setText("找回密码");

		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		phoneEmailLabel = (TextView) findViewById(R.id.forgot3_phone_email);
		bindText = (TextView) findViewById(R.id.forgot3_txt_bind);
		userNameText = (TextView) findViewById(R.id.forgot3_username);
		bindAuthButton = (Button) findViewById(R.id.forgot3_bind_auth);
		bindEdit = (EditText) findViewById(R.id.forgot3_edit_bind);

	}

	/**
	 * 事件监听
	 */
	private void bindListeners() {
		// The same listener class serves four views, each through its own instance bound to this
		// activity.
		contentLayout.setOnClickListener(new ForgotPwdThreeClickListener(this));
		commitButton.setOnClickListener(new ForgotPwdThreeClickListener(this));
		returnLayout.setOnClickListener(new ForgotPwdThreeClickListener(this));
		verifyCodeEdit
				.setOnFocusChangeListener(new ForgotPwdThreeFocusChangeListener(
						this));
		bindAuthButton
				.setOnClickListener(new ForgotPwdThreeClickListener(this));
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forgotpwd_three);
		MyApplication.getInstance().addActivity(this);
		initViews();
		bindListeners();

		// The bound contact is read and shown whatever the network state. When the network is
		// unavailable the error is shown as well.
		showBindInfo();
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NetworkUtils.showNetworkError(this);
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();

		MyApplication.getInstance().addActivity(this);

	}

}
