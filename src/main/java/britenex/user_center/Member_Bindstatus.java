/*
 * Shows the current user's real name and ID card number masked, or leaves the form open for entry.
 * loadUserInfo copies the name and the ID card from the shared current user and treats any
 * non-empty ID card as bound. applyBoundState then masks both fields, locks them and disables the
 * commit button. This runs from onCreate and again from onRestart when a network and a login are
 * present; without a login, the login screen opens with this class as the return target. The
 * listeners each receive this activity.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class Member_Bindstatus extends Activity {
	InputMethodManager inputManager;

	EditText nameEdit;
	EditText idCardEdit;
	private Button commitButton;
	private LinearLayout contentLayout;
	ProgressDialog progressDialog;
	private TextView titleView;
	private LinearLayout returnLayout;

	private Boolean isBound = false;
	/**
	 * These stay "" when the current user's values are null, so the length checks and substrings
	 * below never meet null.
	 */
	private String realName = "", idCard = "";
	private void initViews() {
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		titleView.setText("绑定身份证");
		this.inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		nameEdit = (EditText) findViewById(R.id.member_bindstatus_edit_Isname);
		idCardEdit = (EditText) findViewById(R.id.member_bindstatus_edit_Isstatus);
		commitButton = (Button) findViewById(R.id.member_bindstatus_btn_commit);
		contentLayout = (LinearLayout) findViewById(R.id.member_bindstatus_layout_content);

		// Show only the last character of the real name
		if (realName.length() > 0) {
			nameEdit.setText("**"
					+ realName.substring(realName.length() - 1,
							realName.length()));
			nameEdit.setEnabled(false);
			nameEdit.setFocusable(false);
		}
	}

	private void bindListeners() {
		contentLayout.setOnClickListener(new BindStatusClickListener(this));
		commitButton.setOnClickListener(new BindStatusClickListener(this));
		idCardEdit.setOnFocusChangeListener(new BindStatusFocusListener(this));
		returnLayout.setOnClickListener(new BindStatusClickListener(this));
	}

	final void loadUserInfo() {

		if (MyApplication.currentUser.RealName != null)
			realName = MyApplication.currentUser.RealName;
		if (MyApplication.currentUser.IdCard != null)
			idCard = MyApplication.currentUser.IdCard;

		// A null or "" ID card leaves isBound false, and applyBoundState then changes nothing.
		if (this.idCard != null && this.idCard.length() > 0) {
			isBound = true;
		} else {
			isBound = false;
		}
		applyBoundState();
	}

	/**
	 * Acts only when bound; there is no branch that unlocks the fields or re-enables the button.
	 */
	private void applyBoundState() {
		if (isBound) {
			nameEdit.setFocusable(false);
			idCardEdit.setFocusable(false);
			if (realName.trim().length() > 0) {
				// Example: a name "ABC" shows as "**C"; a blank name leaves the field as it was.
				nameEdit.setText("**"
						+ realName.substring(realName.length() - 1,
								realName.length()));
			}
			// Keeps the first six and last four characters, e.g. "123456789012345678" becomes
			// "123456********5678"; this needs an ID card of at least six characters.
			idCardEdit.setText(idCard.substring(0, 6)
					+ "********"
					+ idCard.substring(idCard.length() - 4,
							idCard.length()));
			// The button is disabled, made unclickable and relabelled, so a bound ID card can't be
			// submitted again from this screen.
			commitButton.setEnabled(false);
			commitButton.setClickable(false);
			commitButton.setText("无法修改");
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_bindstatus);
		MyApplication.getInstance().addActivity(this);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initViews();
		bindListeners();
		if (NetworkUtils.checkNetwork(this)) {
			if (User.isLogin()) {
				loadUserInfo();
			} else {
				login.returnTarget = new WeakReference(Member_Bindstatus.class);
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
	}

	protected void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
		if (NetworkUtils.checkNetwork(this)) {
			if (User.isLogin()) {
				// Reloads from the current user on every return, so a change saved elsewhere shows
				// up here.
				loadUserInfo();
			} else {
				login.returnTarget = new WeakReference(Member_Bindstatus.class);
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
