/*
 * Verification-code step of phone registration. It shows the target phone number, a button to
 * request a code, a code entry field and a commit button. The phone number and both passwords
 * arrive as intent extras from the previous screen and are kept in package-private fields. The
 * return, commit and request-code views each get their own VerifyClickListener holding this
 * activity. Pause and resume are reported to the analytics agent.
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

import com.umeng.analytics.MobclickAgent;

public class Regiest_verify extends Activity {
	private LinearLayout top_regist_return;
	private TextView top_regist_title;
	private TextView regist_v_phone;
	Button regist_verfy_btn;
	private Button register_verify_commit;
	/**
	 * Starts as null; with dialog and the fields below, it is package-private so the listener
	 * classes in this package can use it.
	 */
	SmsTask verfy = null;
	ProgressDialog dialog;
	EditText regist_verfy;
	String phoneNo;
	String password1;
	String password2;

	private void bindViews() {
		top_regist_return = (LinearLayout) findViewById(R.id.top_regist_return);
		top_regist_title = (TextView) findViewById(R.id.top_regist_title);
		regist_v_phone = (TextView) findViewById(R.id.regist_v_phone);
		regist_verfy_btn = (Button) findViewById(R.id.regist_verfy_btn);
		register_verify_commit=(Button) findViewById(R.id.register_verify_commit);
		regist_verfy=(EditText) findViewById(R.id.regist_verfy);
		top_regist_title.setText("手机号注册");
	}

	private void bindListeners() {
		top_regist_return.setOnClickListener(new VerifyClickListener(this));
		register_verify_commit.setOnClickListener(new VerifyClickListener(this));
		regist_verfy_btn.setOnClickListener(new VerifyClickListener(this));
	}

	/**
	 * Copies "PhoneNo", "password1" and "password2" from the extras. With no extras the three
	 * fields stay null, and the label shows the word null after the prefix, because Java string
	 * concatenation renders null that way.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			phoneNo = intent.getExtras().getString("PhoneNo");
			password1 = intent.getExtras().getString("password1");
			password2 = intent.getExtras().getString("password2");

		}
		regist_v_phone.setText("验证码发送至 ："+ phoneNo);
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_verify);
		// bindViews must run first because readIntentExtras writes into regist_v_phone. Listeners
		// come last so phoneNo and the passwords are set before any click.
		bindViews();
		readIntentExtras();
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
