/*
 * Shows the signed-in user's name and balance next to a card entry field and a commit button.
 * onCreate lays out the views and attaches listeners that each receive this activity. For a
 * logged-in user it then displays the shared current user's details; otherwise it finishes and
 * opens the login screen with this class as the return target. showAlert builds a one-button
 * dialog, and the back key always closes the screen.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.User;
import britenex.android.login;
import britenex.logging.LogHelper;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public class Member_Card_recharge extends Activity {
	private TextView nameText;
	private TextView balanceText;
	EditText cardEdit;
	private Button commitButton;
	private LinearLayout callPhoneLayout;
	private TextView titleText;
	private LinearLayout returnLayout;

	private User user;

	Animation shakeAnimation = null;

	ProgressDialog progressDialog = null;

	private void initViews() {
		nameText = (TextView) findViewById(R.id.cpr_txt_name);
		balanceText = (TextView) findViewById(R.id.cpr_txt_balance);
		cardEdit = (EditText) findViewById(R.id.cpr_edit_card);
		commitButton = (Button) findViewById(R.id.cpr_btn_commit);
		callPhoneLayout = (LinearLayout) findViewById(R.id.cpr_btn_callphone);
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		titleText = (TextView) findViewById(R.id.top_pay_tv_title);
		titleText.setText("购彩券充值");
	}

	private void showUserInfo() {
		NumberFormat nmf = NumberFormat.getNumberInstance();
		// At most two decimal places, e.g. a balance of 3.14159 shows as 3.14; grouping and
		// separators follow the device locale.
		nmf.setMaximumFractionDigits(2);
		// A null user leaves both labels as inflated.
		if (user != null) {
			nameText.setText(user.Name);
			balanceText.setText(nmf.format(user.Balance));
		}
	}

	private void bindListeners() {
		returnLayout.setOnClickListener(new CardReturnClickListener(this));
		callPhoneLayout.setOnClickListener(new CallPhoneClickListener(this));
		commitButton.setOnClickListener(new CardCommitClickListener(this));
		callPhoneLayout.setOnClickListener(new CallPhoneSecondClickListener(
				this));
	}

	protected void showAlert(String content) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(content);
		builder.setTitle("提示");

		// The OK listener receives both this activity and the same message text that the dialog
		// shows.
		builder.setPositiveButton(R.string.Ensure, new AlertOkClickListener(
				this, content));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_pwd_recharge);
		MyApplication.getInstance().addActivity(this);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		initViews();
		bindListeners();

		// Read after the views exist but before the login check, because showUserInfo depends on
		// it.
		user = MyApplication.currentUser;
		if (User.isLogin()) {
			showUserInfo();
		} else {
			login.returnTarget = new WeakReference(Member_Card_recharge.class);
			Intent intent = new Intent(this, login.class);
			this.finish();
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and consumes the event; any other key returns false and
		// is left unhandled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogHelper.log("basehelp", "onKeyDown back");
			finish();
			return true;
		}
		return false;
	}

	protected void onPause() {
		super.onPause();
		// Pairs with the analytics resume call in onResume.
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
