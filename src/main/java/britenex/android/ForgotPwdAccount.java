/*
 * Shows a choice screen with two text links, one for finding a password and one for finding a user
 * name, plus a return button. onCreate sets the layout, looks up the views and then attaches one
 * listener per view, each given this activity. What each link opens is decided by its listener
 * class.
 */
package britenex.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

/**
 * 找回密码/用户名
 */
public class ForgotPwdAccount extends Activity {

	private LinearLayout returnLayout;
	private TextView titleView;
	private TextView findPwdText;
	private TextView findAccountText;

	/**
	 * 初始化界面view
	 */
	private void initViews() {

		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		findPwdText = (TextView) findViewById(R.id.find_pwd);
		findAccountText = (TextView) findViewById(R.id.find_account);

		titleView.setText("找回密码/用户名");
	}

	private void bindListeners() {
		returnLayout
				.setOnClickListener(new ForgotPwdAccountReturnClickListener(
						this));
		findPwdText
				.setOnClickListener(new ForgotPwdAccountFindPwdClickListener(
						this));
		findAccountText
				.setOnClickListener(new ForgotPwdAccountFindAccountClickListener(
						this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findaccount);

		initViews();
		bindListeners();
	}
}
