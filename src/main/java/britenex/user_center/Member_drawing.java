/*
 * Drives the bank-card withdrawal screen for the user held in MyApplication.currentUser. onCreate
 * finds the views and attaches the listeners, then branches three ways. A logged-out user is sent
 * to login. A user missing a bound card or real name gets a ConfirmDialog that leads to the
 * binding screens. Anyone else sees the balance, a masked name and a masked card number.
 * validateWithdraw checks the typed amount against that shown balance and the typed name against
 * the stored one. setHintState keeps the hint as real field text, which is why isEmptyOrDefault
 * treats that text as empty.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.User;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.ConfirmDialog;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Member_drawing extends Activity {
	private LinearLayout mainLayout = null;
	private TextView bankBalanceText, realNameText, bankCardText,titleText;
	EditText drawMoneyEdit, realNameEdit;
	private Button commitButton;
	private LinearLayout returnLayout;
	private User user;
	private Animation shakeAnimation;

	Dialog loadingDialog;
	ProgressDialog progressDialog;
	InputMethodManager inputMethodManager;
	/**
	 * Locale.US fixes '.' as the decimal separator, so the balance written into bankBalanceText
	 * can be read back by Double.parseDouble in validateWithdraw; a comma separator would make
	 * that parse throw.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));



	/**
	 * True for an empty field or one still holding the hint text of resId, which setHintState puts
	 * into the field as real text when it loses focus empty.
	 */
	private Boolean isEmptyOrDefault(String input,int resId) {
		if (input.equals("") || input.equals(getResources().getString(resId)))
			return true;
		
		return false;

	}

	/**
	 * Text that is not a number counts as 0, so validateWithdraw rejects it through the below-1
	 * check instead of throwing.
	 */
	private double parseAmount(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void initViews() {
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mainLayout = (LinearLayout) findViewById(R.id.member_drawing_layout_main);
		bankBalanceText = (TextView) findViewById(R.id.member_drawing_txt_ShowMomey);
		realNameText = (TextView) findViewById(R.id.member_drawing_txt_name);
		bankCardText = (TextView) findViewById(R.id.member_drawing_txt_bankNumber);
		drawMoneyEdit = (EditText) findViewById(R.id.member_drawing_edit_drawmoney);
		realNameEdit = (EditText) findViewById(R.id.member_drawing_edit_reallyName);
		commitButton = (Button) findViewById(R.id.member_drawing_btn_commit);
		
		returnLayout=(LinearLayout) findViewById(R.id.top_pay_return);
		titleText=(TextView) findViewById(R.id.top_pay_tv_title);
		titleText.setText("银行卡提款");
	}

	/**
	 * Emulates a hint with real text. On focus, a field holding exactly the hint string is cleared
	 * and turned black. On focus loss, an empty field gets the hint back in light gray (204, 204,
	 * 204). Text the user typed is left as it is.
	 */
	final void setHintState(int id, int stringId, Boolean isFocused) {
		final EditText editText = (EditText) findViewById(id);
		if (isFocused) {
			if (editText.getText().toString()
					.equals(getResources().getString(stringId))) {
				editText.setTextColor(Color.BLACK);
				editText.setText("");
			}
		} else {
			if (editText.getText().toString().equals("")) {
				editText.setText(stringId);
				editText.setTextColor(Color.rgb(204, 204, 204));
			}
		}
	}

	private void bindListeners() {

		commitButton.setOnClickListener(new ClickListenerCommit(this));

		mainLayout.setOnClickListener(new ClickListenerLayout(this));
		
		returnLayout.setOnClickListener(new ClickListenerCommit(this));
		
		drawMoneyEdit.setOnFocusChangeListener(new FocusChangeListener(this));
		realNameEdit.setOnFocusChangeListener(new FocusChangeListener(this));

	}

	/**
	 * Needs a non-blank trimmed RealName, which onCreate checks before calling; with a blank name
	 * the charAt below would get index -1 and throw.
	 */
	private void showAccountInfo() {
		bankBalanceText.setText(decimalFormat.format(user.Balance));

		// Every character but the last is masked: a trimmed name "ABC" becomes "**C".
		String rname = "";
		for (int j = 0; j < user.RealName.trim().length() - 1; j++) {
			rname = rname + "*";
		}
		rname = rname + user.RealName.trim().toString()
				.charAt(user.RealName.trim().length() - 1);
		realNameText.setText(rname);

		// The first 15 characters become '*': a 19-digit card shows 15 stars then its last 4
		// digits, and a card of 15 characters or fewer shows only stars.
		String bankCard = "";
		for (int i = 0; i < user.BankCard.length(); i++) {
			if (i < 15) {
				bankCard = bankCard + "*";
			} else {
				bankCard = bankCard + user.BankCard.toString().charAt(i);
			}
		}

		bankCardText.setText(bankCard);
	}

	/**
	 * Runs the checks in order and stops at the first that fails, showing one toast. Only the
	 * empty-amount and wrong-name cases also shake their field. Returns true only when every check
	 * passes.
	 */
	final Boolean validateWithdraw() {
		Boolean result = true;
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.edit_shake);
		if (isEmptyOrDefault(drawMoneyEdit.getText().toString(),
				(R.string.member_drawing_string_drawMoneyexplan))) {
			drawMoneyEdit.startAnimation(shakeAnimation);
			Toast.makeText(getApplicationContext(), "请输入提款金额", Toast.LENGTH_SHORT)
					.show();
			result = false;
		} else if (parseAmount(drawMoneyEdit.getText().toString()) < 1) {
			Toast.makeText(getApplicationContext(), "每笔提款金额不得少于1元",
					Toast.LENGTH_SHORT).show();
			result = false;
		} else if (parseAmount(drawMoneyEdit.getText().toString()) > Double
				.parseDouble(bankBalanceText.getText().toString())) {
			Toast.makeText(getApplicationContext(), "金额不足本次提款",
					Toast.LENGTH_SHORT).show();
			result = false;
		} else if (!realNameEdit.getText().toString()
				.equals(user.RealName.toString())) {
			realNameEdit.startAnimation(shakeAnimation);
			Toast.makeText(getApplicationContext(), "真实姓名不正确",
					Toast.LENGTH_SHORT).show();
			result = false;
		}

		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_drawing);
		// Keeps the soft keyboard closed when the screen opens.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// showAccountInfo and validateWithdraw read this user, so it is set before anything else
		// uses it.
		this.user = MyApplication.currentUser;
		initViews();
		bindListeners();

		// The account is shown only when a card is bound and the real name is not blank.
		// Only then is the activity added to the application's list here.
		if (User.isLogin()) {
			if (user.BankCard != null && user.BankCard.length() > 0
					&& user.RealName != null && user.RealName.trim().length() > 0) {

				MyApplication.getInstance().addActivity(this);
				showAccountInfo();

			} else {
				// 先判断真实姓名是否已经绑定
				if (user.RealName == null || "".equals(user.RealName)) {
					// Confirm opens Member_setting and leaves this screen open; cancel finishes
					// this screen.
					new ConfirmDialog().show("您还没有绑定真实姓名", "去绑定", "取消",
							this, new ConfirmDialog.ClickListenerInterface() {
								@Override
								public void doConfirm() {

									Intent intent = new Intent(
											Member_drawing.this,
											Member_setting.class);
									startActivity(intent);

								}

								@Override
								public void doCancel() {
									Member_drawing.this.finish();

								}

							});
				} else {

					// Reached when the real name is set but the card is missing; confirm opens
					// Member_BindBank, cancel finishes this screen.
					new ConfirmDialog().show("银行卡还未进行绑定，是否绑定银行卡", "去绑定", "取消",
							this, new ConfirmDialog.ClickListenerInterface() {
								@Override
								public void doConfirm() {

									Intent intent = new Intent(
											Member_drawing.this,
											Member_BindBank.class);
									startActivity(intent);

								}

								@Override
								public void doCancel() {
									Member_drawing.this.finish();

								}

							});
				}

			}

		} else {
			// Records this class in login.returnTarget, then finishes this screen and starts the
			// login screen in its place.
			login.returnTarget = new WeakReference<Class>(Member_drawing.class);
			Intent intent = new Intent(Member_drawing.this, login.class);
			finish();
			startActivity(intent);

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to the Umeng analytics agent, paired with the onResume call.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Adds the activity to the application's list again each time it returns from being
		// stopped.
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
