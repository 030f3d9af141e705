/*
 * Shows whether the current user's email is bound and verified, and offers the binding form when
 * it is not. loadEmailState reads the email and its verification flag from the shared current user
 * into a bindState code, then passes it to updateStatus, which toggles the bound layout, the alert
 * layout and the status text. This runs from onCreate and again from onRestart, in both cases only
 * when a network and a login are present. Otherwise the login screen is opened with this class as
 * the return target, or a network error is shown. The click and focus listeners all receive this
 * activity.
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
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class Member_BindEmail extends Activity {

	EditText emailEdit;
	EditText authEdit;
	private Button authButton;
	private Button commitButton;
	private LinearLayout contentLayout;
	private TextView statusText;
	private EditText boundEmailEdit;
	LinearLayout boundLayout;
	LinearLayout alertLayout;
	private Button alertButton;
	InputMethodManager inputManager;
	ProgressDialog progressDialog;
	private TextView titleView;
	private LinearLayout returnLayout;
	private TextView atText,atText2;

	/**
	 * Kept across refreshes: a null Email on the current user leaves the previous value in place.
	 */
	private String email = "";
	/**
	 * Starts at 2, the not-bound code, until loadEmailState runs.
	 */
	private int bindState = 2;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		atText = (TextView) findViewById(R.id.text_email_at);
		atText2 = (TextView) findViewById(R.id.text_email_at2);
		statusText = (TextView) findViewById(R.id.bindEmail_states);
		titleView.setText("绑定邮箱");
		alertButton = (Button) findViewById(R.id.member_bindemail_btn_Alert);

		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		boundEmailEdit = (EditText) findViewById(R.id.member_bindemail_edit_IsBindemail);
		emailEdit = (EditText) findViewById(R.id.member_bindemail_edit_email);
		authEdit = (EditText) findViewById(R.id.member_bindemail_edit_auth);
		authButton = (Button) findViewById(R.id.member_bindemail_btn_auth);
		commitButton = (Button) findViewById(R.id.member_bindemail_btn_commit);
		contentLayout = (LinearLayout) findViewById(R.id.member_bindemail_layout_content);
		boundLayout = (LinearLayout) findViewById(R.id.member_bindemail_layout_IsBind);
		alertLayout = (LinearLayout) findViewById(R.id.member_bindemail_layout_alert);
		// Both labels around the email fields show "@".
		atText.setText("@");
		atText2.setText("@");
	}

	/**
	 * Any value other than 0 or 1 shows the binding form. Status 1 shows the bound layout, as status
	 * 0 does, with its own status text.
	 */
	private void updateStatus(int status) {
		if (status == 0) {
			boundEmailEdit.setText(email.toString());
			boundEmailEdit.setFocusable(false);
			alertLayout.setVisibility(View.GONE);
			boundLayout.setVisibility(View.VISIBLE);
			statusText.setText("已绑定");
		} else if (status == 1) {
			boundEmailEdit.setText(email.toString());
			statusText.setText("未激活");
			boundLayout.setVisibility(View.VISIBLE);
			alertLayout.setVisibility(View.GONE);
		} else {
			boundLayout.setVisibility(View.GONE);
			// Only this branch makes the commit button visible.
			commitButton.setVisibility(View.VISIBLE);
			alertLayout.setVisibility(View.VISIBLE);
		}
	}

	private void bindListeners() {
		contentLayout.setOnClickListener(new BindEmailClickListener(this));
		commitButton.setOnClickListener(new BindEmailClickListener(this));
		returnLayout.setOnClickListener(new BindEmailClickListener(this));
		alertButton.setOnClickListener(new BindEmailClickListener(this));
		emailEdit.setOnFocusChangeListener(new BindEmailFocusListener(this));
		authEdit.setOnFocusChangeListener(new BindEmailFocusListener(this));
		authButton.setOnClickListener(new BindEmailClickListener(this));
	}

	// bindState: 0 = verified, 1 = set but not activated, 2 = not bound
	final void loadEmailState() {
		if (MyApplication.currentUser.Email != null)
			email = MyApplication.currentUser.Email;
		if (MyApplication.currentUser.IsEmailValid == true) {
			bindState = 0;
		} else if (email.length() > 1
				&& MyApplication.currentUser.IsEmailValid == false) {
			bindState = 1;
		} else {
			bindState = 2;
		}

		updateStatus(bindState);
	}

	/**
	 * Views and listeners are set up before the network and login checks, so loadEmailState can
	 * write to them.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_bindemail);
		MyApplication.getInstance().addActivity(this);

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initViews();
		bindListeners();

		if (NetworkUtils.checkNetwork(this)) {

			if (User.isLogin()) {
				loadEmailState();
			} else {
				// finish comes before startActivity, so this screen leaves the back stack when the
				// login screen opens.
				login.returnTarget = new WeakReference(Member_BindEmail.class);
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
		// Pairs with the analytics resume call in onResume.
		MobclickAgent.onPause(this);
	};

	protected void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
		// Repeats onCreate's checks, so the email state is read again from the current user
		// whenever the screen comes back to the front.
		if (NetworkUtils.checkNetwork(this)) {
			if (User.isLogin()) {
				loadEmailState();
			} else {
				login.returnTarget = new WeakReference(Member_BindEmail.class);
				Intent intent = new Intent(this, login.class);
				this.finish();
				startActivity(intent);
			}
		} else {
			NetworkUtils.showNetworkError(this);
		}
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
