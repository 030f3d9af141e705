/*
 * First step of password recovery, where the user types a user name and the code shown in an
 * image. onCreate registers the activity with MyApplication, looks up the views and loads the code
 * image. It then attaches a separate ForgotPwdFirstClickListener to the commit button, content
 * area, code image and return bar, and warns when no network is available. isNameValid and the
 * package-private fields are reachable from same-package classes such as that listener. onRestart
 * registers the activity again, and onPause and onResume report to the analytics agent.
 */
package britenex.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import britenex.util.ImageLoaderUtil;

/**
 * 找回密码第1步输入用户名
 */
public class ForgotPwdFirst extends Activity {

	private LinearLayout contentLayout;
	EditText nameEdit;
	private Button commitButton;
	InputMethodManager inputManager;
	ImageView codeImage;
	EditText codeEdit;// 验证码
	private TextView titleView;
	private LinearLayout returnLayout;

	Animation shakeAnimation = null;
	ProgressDialog progressDialog = null;;

	/**
	 * 初始化界面
	 */
	private void initViews() {

		contentLayout = (LinearLayout) findViewById(R.id.forgotpws_first_layout_content);
		nameEdit = (EditText) findViewById(R.id.forgotpws_first_edit_name);
		commitButton = (Button) findViewById(R.id.forgotpws_first_btn_commit);
		inputManager = (InputMethodManager) getSystemService(
		/* Context.INPUT_METHOD_SERVICE */"input_method");
		codeImage = (ImageView) findViewById(R.id.forgetpwd_img_VerificationCode);
		codeEdit = (EditText) findViewById(R.id.forgotpws_first_verfiCode);
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);

		titleView.setText("找回密码");

		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		// The image is fetched as soon as the views exist, so a code is showing before the user
		// types.
		ImageLoaderUtil.loadVerificationCode(codeImage);

	}

	/**
	 * 事件监听
	 */
	private void bindListeners() {

		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.edit_shake);
		commitButton.setOnClickListener(new ForgotPwdFirstClickListener(this));
		contentLayout.setOnClickListener(new ForgotPwdFirstClickListener(this));
		codeImage.setOnClickListener(new ForgotPwdFirstClickListener(this));

		returnLayout.setOnClickListener(new ForgotPwdFirstClickListener(this));
	}

	/**
	 * 验证姓名是否有效
	 */
	final Boolean isNameValid() {

		// A name counts as missing when the field is empty or still equals the hint string, so
		// placeholder text never passes; nothing is trimmed, so a single space counts as valid.
		if (nameEdit.getText().toString().equals("")
				|| nameEdit
						.getText()
						.toString()
						.equals(getResources().getString(
								R.string.forgotpwd_first_string_nameexplan))) {
			return false;
		} else {
			return true;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forgotpwd_first);
		MyApplication.getInstance().addActivity(this);
		initViews();
		bindListeners();

		if (!NetworkUtils.isNetworkAvailable(this)) {
			NetworkUtils.showNetworkError(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(ForgotPwdFirst.this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(ForgotPwdFirst.this);
	}

}
