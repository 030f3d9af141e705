/*
 * Final step, where a new password is typed twice for a user name received from the previous
 * screen. onCreate must call initViews before loadIntentData, because loadIntentData writes the
 * name into usernameText. The return bar and the commit button both use
 * ForgotPwdSetPwdClickListener. The package-private pwdEdit1, pwdEdit2, userName, flag and
 * tempValue are reachable from same-package classes such as that listener.
 */
package britenex.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

/**
 * 找回密码4
 */
public class ForgotPwdSetPwd extends Activity {

	private TextView titleView;
	EditText pwdEdit1;
	EditText pwdEdit2;
	private LinearLayout returnLayout;
	private Button commitButton;
	private TextView usernameText;
	ProgressDialog progressDialog;

	String userName = "";
	String tempValue = "";

	int flag = 0;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);

		usernameText = (TextView) findViewById(R.id.setpwd_text_username);
		pwdEdit1 = (EditText) findViewById(R.id.setpwd_edit_pwd1);
		pwdEdit2 = (EditText) findViewById(R.id.setpwd_edit_pwd2);
		commitButton = (Button) findViewById(R.id.setpwd_btn_commit);

		titleView.setText("找回密码");

	}

	private void bindListeners() {
		returnLayout.setOnClickListener(new ForgotPwdSetPwdClickListener(this));
		commitButton.setOnClickListener(new ForgotPwdSetPwdClickListener(this));
	}

	private void loadIntentData() {
		Intent intent = this.getIntent();
		// Reads the extras "UserName" and "flag"; a missing flag comes back as 0 from getInt,
		// which matches the field's starting value.
		userName = intent.getExtras().getString("UserName");
		flag = intent.getExtras().getInt("flag");
		usernameText.setText(userName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpwd);

		initViews();
		bindListeners();

		loadIntentData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(ForgotPwdSetPwd.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(ForgotPwdSetPwd.this);
	}

}
