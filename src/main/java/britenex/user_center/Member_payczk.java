/*
 * Runs the prepaid phone-card top-up screen. The user picks a carrier and a face value, then types
 * the card serial and password, and the entries are checked and handed to PayczkSubmitTask. Shared
 * state lives in selectedType (carrier code) and money (face value); refreshView turns them into
 * the summary labels and validate uses selectedType to pick length rules. Every clickable view
 * gets its own PayczkClickListener, and both inputs get a PayczkTextWatcher, each handed this
 * activity; the reset, refresh, validate and submit helpers are package-visible, so those objects
 * can reach them. Views exist only after initViews, which onCreate runs only for a logged-in user.
 */
package britenex.user_center;

import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.User;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class Member_payczk extends Activity {
	/*****************************************普通属性****************************************/
	InputMethodManager inputMethodManager;
	/*****************************************支付方式****************************************/
	TextView btnYd = null;// 移动购彩卡
	TextView btnLt = null;// 联通购彩卡
	TextView btnDx = null;// 电信购彩卡
	private Button btnCommit = null;// 提交按钮
	/**
	 * Carrier code: -1 means none chosen. refreshView and validate treat 0 as China Mobile, 1 as
	 * China Unicom and 3 as China Telecom, so 3 is not a direct index into carrierNames.
	 */
	int selectedType = -1;// 默认支付方式
	/**
	 * Indexed by selectedType in refreshView, with code 3 shifted down to index 2.
	 */
	private String[] carrierNames = { "中国移动", "中国联通", "中国电信" }; // 运营商
	/*****************************************充值面额****************************************/
	RadioButton rbtn20 = null;
	RadioButton rbtn30 = null;
	RadioButton rbtn50 = null;
	RadioButton rbtn100 = null;
	RadioButton rbtn300 = null;
	TextView txt20 = null;
	TextView txt30 = null;
	TextView txt50 = null;
	TextView txt100 = null;
	TextView txt300 = null;

	/*****************************************支付金额****************************************/
	private TextView txtMoney = null;// 购彩卡充值金额
	private TextView txtReallyMoney = null;// 实际到账金额

	/*****************************************卡密****************************************/
	private TextView txtPayment = null;// 支付方式

	/*****************************************购彩卡信息****************************************/
	int money = 0;
	/**
	 * Labels and inputs for the card serial and password; validate reads the two EditTexts after
	 * trimming them.
	 */
	TextView txtXulie = null;
	TextView txtPwd = null;
	EditText edtXulie = null;
	EditText edtPwd = null;
	/**
	 * Reloaded from R.anim.edit_shake on every validate call and played on whichever input fails
	 * first.
	 */
	private Animation shakeAnimation = null;

	private LinearLayout topReturnLayout;// 标题栏返回->上一页面
	private TextView titleText; // 标题栏标题

	/**
	 * Kept in a field rather than a local so it stays reachable after submit, which creates and
	 * shows it before starting the task.
	 */
	ProgressDialog progressDialog;

	/****************************************基本方法***********************************************/
	private void initViews() {
		// Must run after setContentView, since every lookup below reads the member_payczk layout.
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		btnYd = (TextView) findViewById(R.id.member_payczk_btn_yd);
		btnLt = (TextView) findViewById(R.id.member_payczk_btn_lt);
		btnDx = (TextView) findViewById(R.id.member_payczk_btn_dx);
		btnCommit = (Button) findViewById(R.id.member_payczk_btn_commit);
		// 充值面额
		rbtn20 = (RadioButton) findViewById(R.id.member_payczk_rbtn_20);
		rbtn30 = (RadioButton) findViewById(R.id.member_payczk_rbtn_30);
		rbtn50 = (RadioButton) findViewById(R.id.member_payczk_rbtn_50);
		rbtn100 = (RadioButton) findViewById(R.id.member_payczk_rbtn_100);
		rbtn300 = (RadioButton) findViewById(R.id.member_payczk_rbtn_300);
		txt20 = (TextView) findViewById(R.id.member_payczk_txt_20);
		txt30 = (TextView) findViewById(R.id.member_payczk_txt_30);
		txt50 = (TextView) findViewById(R.id.member_payczk_txt_50);
		txt100 = (TextView) findViewById(R.id.member_payczk_txt_100);
		txt300 = (TextView) findViewById(R.id.member_payczk_txt_300);
		// 充值金额
		txtMoney = (TextView) findViewById(R.id.member_payczk_txt_money);
		txtReallyMoney = (TextView) findViewById(R.id.member_payczk_txt_ReallyMoney);
		// 卡密
		txtPayment = (TextView) findViewById(R.id.member_payczk_txt_payment);
		// 购彩卡信息
		txtXulie = (TextView) findViewById(R.id.member_payczk_txt_xulie);
		txtPwd = (TextView) findViewById(R.id.member_payczk_txt_pwd);
		edtXulie = (EditText) findViewById(R.id.member_payczk_edt_xulie);
		edtPwd = (EditText) findViewById(R.id.member_payczk_edt_pwd);

		topReturnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		titleText = (TextView) findViewById(R.id.top_pay_tv_title);
		titleText.setText("充值卡充值");
	}

	/*****************************************事件绑定****************************************/
	private void bindListeners() {
		// 标题返回
		topReturnLayout.setOnClickListener(new PayczkClickListener(this));

		// 充值提交
		btnCommit.setOnClickListener(new PayczkClickListener(this));
		// 移动购彩卡
		btnYd.setOnClickListener(new PayczkClickListener(this));
		// 联通购彩卡
		btnLt.setOnClickListener(new PayczkClickListener(this));
		// 电信购彩卡
		btnDx.setOnClickListener(new PayczkClickListener(this));

		// 充值面额
		rbtn20.setOnClickListener(new PayczkClickListener(this));
		rbtn30.setOnClickListener(new PayczkClickListener(this));
		rbtn50.setOnClickListener(new PayczkClickListener(this));
		rbtn100.setOnClickListener(new PayczkClickListener(this));
		rbtn300.setOnClickListener(new PayczkClickListener(this));

		// 卡密
		edtXulie.addTextChangedListener(new PayczkTextWatcher(this, R.id.member_payczk_edt_xulie));
		// Each watcher is given the id of the field it watches, so one watcher class serves both
		// the serial and the password input.
		edtPwd.addTextChangedListener(new PayczkTextWatcher(this, R.id.member_payczk_edt_pwd));
	}

	// 支付方式 重置 支付按钮的状态
	final void resetBtnColors() {
		// Puts all three carrier buttons back to grey (102,102,102) and unselected, leaving none
		// marked.
		btnYd.setTextColor(Color.rgb(102, 102, 102));
		btnYd.setSelected(false);
		btnLt.setTextColor(Color.rgb(102, 102, 102));
		btnLt.setSelected(false);
		btnDx.setTextColor(Color.rgb(102, 102, 102));
		btnDx.setSelected(false);
	}

	// 充值面额 重置RadioButton
	final void resetRadios() {
		// Unchecks all five face-value buttons and greys their labels, leaving no denomination
		// marked.
		rbtn20.setChecked(false);
		rbtn30.setChecked(false);
		rbtn50.setChecked(false);
		rbtn100.setChecked(false);
		rbtn300.setChecked(false);
		txt20.setTextColor(Color.rgb(102, 102, 102));
		txt30.setTextColor(Color.rgb(102, 102, 102));
		txt50.setTextColor(Color.rgb(102, 102, 102));
		txt100.setTextColor(Color.rgb(102, 102, 102));
		txt300.setTextColor(Color.rgb(102, 102, 102));
	}

	// 刷新View显示
	final void refreshView() {
		// The payment label is left as it is while no carrier is chosen (-1).
		if (selectedType != -1) {
			// Code 3 maps to index 2; codes 0 and 1 index directly.
			if (selectedType == 3) {
				txtPayment.setText(carrierNames[selectedType - 1].toString());
			} else {
				txtPayment.setText(carrierNames[selectedType].toString());
			}

		}
		// 充值面额
		txtMoney.setText(money + "");
		// The credited amount is 96% of face value: money 100 gives 96.0. Passing the double
		// through Float.parseFloat cuts it to float precision before printing.
		if (money > 0) {
			txtReallyMoney.setText(Float.parseFloat((money * 0.96) + "") + "");
		} else {
			// A zero or unset face value shows a plain 0.
			txtReallyMoney.setText("0");
		}

	}

	// 充值验证
	final Boolean validate() {
		// Checks the carrier first, then the serial length, then the password length. It stops at
		// the first failure with a toast and a shake on that field, so a bad serial means the
		// password is never looked at.
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.edit_shake);
		Boolean valid = true;
		// 充值方式验证

		switch (selectedType) {
		// No carrier chosen: fails without looking at the inputs.
		case -1:// 默认
			Toast.makeText(Member_payczk.this, "请选择充值卡类型",Toast.LENGTH_SHORT).show();
			valid = false;
			break;
		case 0:// 移动支付
			// China Mobile cards: 17-character serial, 18-character password.
			if (edtXulie.getText().toString().trim().length() == 17) {
				if (edtPwd.getText().toString().trim().length() == 18) {
					valid = true;
					break;
				} else {
					edtPwd.startAnimation(shakeAnimation);
					Toast.makeText(Member_payczk.this, "密码格式有误",
							Toast.LENGTH_SHORT).show();
					valid = false;
					break;
				}
			} else {
				edtXulie.startAnimation(shakeAnimation);
				Toast.makeText(Member_payczk.this, "充值卡格式有误",Toast.LENGTH_SHORT).show();
				valid = false;
				break;
			}
		case 1:// 联通支付
			// China Unicom cards: 15-character serial, 19-character password.
			if (edtXulie.getText().toString().trim().length() == 15) {
				if (edtPwd.getText().toString().trim().length() == 19) {
					valid = true;
					break;
				} else {
					edtPwd.startAnimation(shakeAnimation);
					Toast.makeText(Member_payczk.this, "密码格式有误", Toast.LENGTH_SHORT).show();
					valid = false;
					break;
				}
			} else {
				edtXulie.startAnimation(shakeAnimation);
				Toast.makeText(Member_payczk.this, "卡号格式有误", Toast.LENGTH_SHORT).show();
				valid = false;
				break;
			}
		case 3:// 电信支付
			// China Telecom cards: 19-character serial, 18-character password.
			if (edtXulie.getText().toString().trim().length() == 19) {
				if (edtPwd.getText().toString().trim().length() == 18) {
					valid = true;
					break;
				} else {
					edtPwd.startAnimation(shakeAnimation);
					Toast.makeText(Member_payczk.this, "密码格式有误",Toast.LENGTH_SHORT).show();
					valid = false;
					break;
				}
			} else {
				edtXulie.startAnimation(shakeAnimation);
				Toast.makeText(Member_payczk.this, "卡号格式有误",Toast.LENGTH_SHORT).show();
				valid = false;
				break;
			}
		}
		return valid;
	}

	// 提交充值
	final void submit() {

		// The dialog cannot be dismissed by tapping outside it while the submit task runs.
		progressDialog = new ProgressDialog(Member_payczk.this);
		progressDialog.setMessage("正在提交，请稍后...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// The task gets the activity itself and a single empty-string argument.
		new PayczkSubmitTask(this).execute("");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_payczk);
		// Registers with the application-wide activity list; onRestart does the same again.
		MyApplication.getInstance().addActivity(this);
		// 隐藏软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// 确保登录后
		if (User.isLogin()) {
			// 加载View
			initViews();
			// 绑定事件
			bindListeners();
			// 刷新View信息
			refreshView();
		} else {
			// Not logged in: records this class as where login should return, closes this screen
			// and opens login. None of the views are looked up or bound in this branch.
			login.returnTarget = new WeakReference<>(Member_payczk.class);
			Intent it = new Intent(this, login.class);
			this.finish();
			startActivity(it);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so Umeng analytics can time each visit.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
		// Each time the screen comes back from the stopped state, connectivity is checked and a
		// no-network dialog is shown if it is down.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NetworkUtils.showNoNetworkDialog(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
