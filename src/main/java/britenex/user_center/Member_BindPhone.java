/*
 * Shows the current user's bound mobile number, or a form to bind one with a verification code.
 * onCreate takes the shared current user; then, with a network and a login, resetAuthState cancels
 * any running code timer, resets the code button label and calls clearInputs. clearInputs empties
 * both fields and calls refreshBindState to pick the bound or the entry view. requestCode starts a
 * RequestCodeTask with this activity, and the click listeners, codeTimer and the static
 * pendingPhone are state shared with the rest of this package.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.User;
import britenex.android.login;
import britenex.util.NameDecoder;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class Member_BindPhone extends Activity {

	EditText phoneEdit;
	EditText authEdit;
	Button authButton;
	private Button commitButton;
	private LinearLayout contentLayout;
	private TextView statusText;
	private LinearLayout authLayout;
	InputMethodManager inputManager;
	ProgressDialog progressDialog;
	private TextView titleView;
	private LinearLayout returnLayout;
	private Button changeButton;
	/**
	 * Static, so a value set here outlives this activity instance; onResume copies it into the
	 * phone field.
	 */
	static String pendingPhone = "";
	CodeCountdownTimer codeTimer = null;
	/**
	 * Replaced by the shared current user in onCreate before any view is touched.
	 */
	User user = new User();
	/**
	 * refreshBindState shows the bound view only while this is 2.
	 */
	int bindState = 2;

	private void initViews() {
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		phoneEdit = (EditText) findViewById(R.id.member_bindPhone_edit_phono);
		authEdit = (EditText) findViewById(R.id.member_bind_edit_auth);
		authButton = (Button) findViewById(R.id.member_bindPhoneEmail_btn_auth);
		commitButton = (Button) findViewById(R.id.member_bindPhoneEmail_btn_commit);
		contentLayout = (LinearLayout) findViewById(R.id.member_bindPhoneEmail_layout_content);
		statusText = (TextView) findViewById(R.id.bind_phone_states);
		authLayout = (LinearLayout) findViewById(R.id.member_bindemail_layout_auth);
		changeButton = (Button) findViewById(R.id.bindphone_btn_change);
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		titleView.setText("绑定手机");
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
	}

	private void bindListeners() {
		authButton.setOnClickListener(new BindPhoneClickListener(this));
		contentLayout.setOnClickListener(new BindPhoneClickListener(this));
		commitButton.setOnClickListener(new BindPhoneClickListener(this));
		returnLayout.setOnClickListener(new BindPhoneClickListener(this));
		changeButton.setOnClickListener(new BindPhoneClickListener(this));
	}

	private void resetAuthState() {
		// Null until a countdown has been started, so the cancel is guarded.
		if (codeTimer != null) {
			codeTimer.cancel();
		}
		authButton.setText("获取验证码");
		// Clearing the fields also refreshes the bound or entry view.
		clearInputs();
	}

	final void clearInputs() {
		phoneEdit.setText("");
		authEdit.setText("");
		refreshBindState();
	}

	final void refreshBindState() {
		// The bound view needs a non-null, non-empty Mobile, a set IsMobileValid flag and
		// bindState 2; otherwise the form is shown empty and editable.
		if (user.Mobile != null && user.Mobile.length() > 0
				&& user.IsMobileValid && bindState == 2) {
			statusText.setText("已绑定");
			// The number is shown through NameDecoder.mask, and the field is disabled so it can't
			// be edited.
			phoneEdit.setText("" + NameDecoder.mask(user.Mobile));
			authLayout.setVisibility(View.GONE);
			commitButton.setVisibility(View.GONE);
			changeButton.setVisibility(View.VISIBLE);
			phoneEdit.setEnabled(false);

			statusText.setVisibility(View.VISIBLE);
			changeButton.setVisibility(View.VISIBLE);
		} else {
			phoneEdit.setText("");
			changeButton.setVisibility(View.GONE);
			phoneEdit.setEnabled(true);
			authLayout.setVisibility(View.VISIBLE);
			commitButton.setVisibility(View.VISIBLE);
			// The hint takes the place of the text cleared just above.
			phoneEdit.setHint(R.string.member_bindPhoneEmail_string_getphono);
			statusText.setVisibility(View.GONE);
		}
	}

	final void requestCode() {
		try {
			RequestCodeTask requestCodeTask = new RequestCodeTask(this);

			// Runs on AsyncTask's default executor with no arguments; an exception while creating
			// or starting the task is printed and otherwise ignored.
			requestCodeTask.execute(new String[0]);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_bindphonoemail);
		MyApplication.getInstance().addActivity(this);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		user = MyApplication.currentUser;
		initViews();
		bindListeners();
		if (NetworkUtils.checkNetwork(this)) {

			if (User.isLogin()) {
				resetAuthState();
			} else {
				login.returnTarget = new WeakReference(Member_BindPhone.class);
				Intent intent = new Intent(this, login.class);
				this.finish();
				startActivity(intent);
			}
		} else {
			NetworkUtils.showNetworkError(this);
		}
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	};

	protected void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
		if (NetworkUtils.checkNetwork(this)) {
			if (User.isLogin()) {
				// On return, only the inputs are cleared and the view refreshed; the timer and the
				// button label are left as they are.
				clearInputs();
			} else {
				login.returnTarget = new WeakReference(Member_BindPhone.class);
				Intent intent = new Intent(this, login.class);
				this.finish();
				startActivity(intent);
			}
		} else {
			NetworkUtils.showNetworkError(this);
		}
	}

	protected void onResume() {
		MobclickAgent.onResume(this);
		// Restores a phone number held in the shared static field before the screen is shown.
		if (pendingPhone != "")
			phoneEdit.setText(pendingPhone);
		super.onResume();
	}
}
