/*
 * Lets a signed-in user see a bound bank card in masked form, or fill in a form to bind one.
 * onCreate finds the views, builds the drop-down adapters and attaches listeners, each of which is
 * given this activity. With a network and a login, it then runs checkBankCard, which picks the
 * bound or the unbound layout. Without a login it opens the login screen with this class as the
 * return target. When no card is bound, updateBindView starts BankListTask and ProvinceListTask,
 * also given this activity, so the package-visible fields below are the state these helpers share.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.User;
import britenex.android.login;
import britenex.myClass.BankCardChecker;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class Member_BindBank extends Activity {

	private LinearLayout contentLayout;
	private Button commitButton;
	private Button alertButton;
	private LinearLayout boundLayout;
	private LinearLayout unboundLayout;
	private EditText maskedCardEdit;
	EditText nameEdit;
	Spinner provinceSpinner;
	Spinner citySpinner;
	Spinner bankSpinner;
	Spinner depositSpinner;
	EditText openBankEdit;
	EditText cardNumberEdit;
	EditText payPassword;
	EditText bankDepositEdit;

	User user;
	private Animation shakeAnimation;
	InputMethodManager inputManager;
	/**
	 * Set by checkBankCard from user.BankCard and read by updateBindView to choose which layout is
	 * visible.
	 */
	private Boolean hasBankCard = false;
	Boolean ready = true;
	LinearLayout depositLayout;

	ArrayAdapter provinceAdapter, cityAdapter, bankAdapter, depositAdapter;

	/**
	 * Backing lists for the spinners; createAdapters and refreshCityAdapter wrap these same list
	 * objects, so later changes to the lists reach the adapters.
	 */
	List provinceList = new ArrayList(), cityList = new ArrayList(),
			bankList = new ArrayList(), depositList = new ArrayList<String>();
	ProgressDialog progressDialog;

	String selectedProvince = "", selectedCity = "", selectedBank = "",
			selectedDeposit = "";
	private TextView titleView;
	private LinearLayout returnLayout;
	
	private void initViews() {
		// Reads the shared current user once; the card and name checks in this class all go
		// through this reference.
		user = MyApplication.currentUser;
		shakeAnimation = AnimationUtils
				.loadAnimation(this, R.anim.edit_shake);
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		contentLayout = (LinearLayout) findViewById(R.id.member_bindbank_layout_content);
		boundLayout = (LinearLayout) findViewById(R.id.member_bindbank_layout_IsBind);
		unboundLayout = (LinearLayout) findViewById(R.id.member_bindbank_layout_NotBind);
		depositLayout = (LinearLayout) findViewById(R.id.bindbank_deposit);
		maskedCardEdit = (EditText) findViewById(R.id.member_bindbank_edit_IsBindbank);
		nameEdit = (EditText) findViewById(R.id.member_bindbank_edt_name);

		bankSpinner = (Spinner) findViewById(R.id.member_bindbank_spn_bank);
		provinceSpinner = (Spinner) findViewById(R.id.member_bindbank_spn_provice);
		citySpinner = (Spinner) findViewById(R.id.member_bindbank_spn_city);
		depositSpinner = (Spinner) findViewById(R.id.member_bindbank_spn_bank_deposit);
		openBankEdit = (EditText) findViewById(R.id.member_bindbank_edit_kaihuBank);
		cardNumberEdit = (EditText) findViewById(R.id.member_bindbank_edit_BankAcount);
		commitButton = (Button) findViewById(R.id.member_bindbank_btn_commit);
		alertButton = (Button) findViewById(R.id.member_bindbank_btn_alert);
		alertButton.setEnabled(false);
		payPassword = (EditText) findViewById(R.id.member_bindbank_payword);
		
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		titleView.setText("绑定银行卡");
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		// Show only the first character of the account holder's name
		if (user.RealName != null && user.RealName.trim().length() > 0) {
			// Example: a three-character real name shows as its first character followed by "**".
			// The field is then locked so the masked text can't be edited, while a blank or null
			// name leaves it open for entry.
			nameEdit.setText(user.RealName.substring(0, 1) + "**");
			nameEdit.setEnabled(false);
			nameEdit.setFocusable(false);
		}
		bankDepositEdit = (EditText) findViewById(R.id.member_bindbank_bank_deposit2);
	}

	private void bindListeners() {
		// Each view gets its own listener instance, all bound to this activity.
		returnLayout.setOnClickListener(new BindBankClickListener(this));
		contentLayout.setOnClickListener(new BindBankClickListener(this));
		commitButton.setOnClickListener(new BindBankClickListener(this));
		alertButton.setOnClickListener(new BindBankClickListener(this));
		openBankEdit.setOnFocusChangeListener(new BindBankFocusListener(this));
		cardNumberEdit.setOnFocusChangeListener(new BindBankFocusListener(this));
		provinceSpinner
				.setOnItemSelectedListener(new ProvinceSelectListener(this));
		citySpinner.setOnItemSelectedListener(new CitySelectListener(this));
		bankSpinner.setOnItemSelectedListener(new BankSelectListener(this));
	}

	/**
	 * Any non-empty BankCard counts as bound; both null and "" lead to the entry form.
	 */
	final void checkBankCard() {
		if (user.BankCard != null && user.BankCard.length() > 0) {
			hasBankCard = true;
		} else
			hasBankCard = false;

		updateBindView();
	}

	private void updateBindView() {
		if (hasBankCard) {
			boundLayout.setVisibility(View.VISIBLE);
			unboundLayout.setVisibility(View.GONE);
			// Keeps the first four and last three characters, e.g. "6222021234567890123" becomes
			// "6222 **** **** **** 123"; this needs a stored number of at least four characters.
			maskedCardEdit.setText(user.BankCard.substring(0, 4)
					+ " **** **** **** "
					+ user.BankCard.substring(user.BankCard.length() - 3,
							user.BankCard.length()));
			// The full number is also placed in cardNumberEdit, the field that validateInput
			// checks.
			cardNumberEdit.setText(user.BankCard);
		} else {
			boundLayout.setVisibility(View.GONE);
			unboundLayout.setVisibility(View.VISIBLE);
			BankListTask getBankList = new BankListTask(this);
			// Each call creates its own cached thread pool, so the bank and province lookups can
			// run at the same time instead of queuing on AsyncTask's default serial executor.
			getBankList.executeOnExecutor(Executors.newCachedThreadPool(), "");

			ProvinceListTask getProvinceList = new ProvinceListTask(this);
			getProvinceList.executeOnExecutor(Executors.newCachedThreadPool(),
					"");
		}
	}

	private void createAdapters() {
		// The bank, province and deposit adapters share one selected-item layout and one drop-down
		// row layout; the city adapter is built separately in refreshCityAdapter.
		bankAdapter = new ArrayAdapter(this,
				R.layout.drop_down_selectitem, bankList);
		bankAdapter.setDropDownViewResource(R.layout.drop_down_item);
		provinceAdapter = new ArrayAdapter(this,
				R.layout.drop_down_selectitem, provinceList);
		provinceAdapter.setDropDownViewResource(R.layout.drop_down_item);
		depositAdapter = new ArrayAdapter(this,
				R.layout.drop_down_selectitem, depositList);
		depositAdapter.setDropDownViewResource(R.layout.drop_down_item);
	}

	final void refreshCityAdapter() {
		// The previous adapter, if any, is told its data is invalid before a new one is built over
		// the same cityList.
		if (cityAdapter != null)
			cityAdapter.notifyDataSetInvalidated();
		cityAdapter = new ArrayAdapter(this,
				R.layout.drop_down_selectitem, cityList);
		cityAdapter.setDropDownViewResource(R.layout.drop_down_item);
	}

	public Boolean validateInput() {
		Boolean success = true;
		// Checks run in order and stop at the first failure. An empty name shows a toast and
		// shakes the field; an empty card number fails without a message; otherwise
		// BankCardChecker.isValid decides. A locked masked name such as "X**" is non-empty and
		// passes.
		if (nameEdit.getText().length() <= 0) {
			success = false;
			Toast.makeText(this, "请输入开户人姓名", Toast.LENGTH_SHORT).show();
			nameEdit.startAnimation(shakeAnimation);
		} else if (cardNumberEdit.getText().length() <= 0) {
			success = false;
		} else {
			// Appending "" turns the Editable into a String for the checker.
			success = BankCardChecker.isValid(cardNumberEdit.getText() + "");
		}
		return success;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_bindbank);

		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Registers this activity with the application-wide list; onRestart registers it again.
		MyApplication.getInstance().addActivity(this);

		initViews();
		// Adapters are built before listeners are attached and before checkBankCard can start the
		// list tasks that fill their lists.
		createAdapters();
		bindListeners();

		if (NetworkUtils.checkNetwork(this)) {
			if (User.isLogin()) {
				checkBankCard();
			} else {
				// Without a login, the login screen is told to return to this class. This screen
				// is finished before the login screen starts, so it doesn't stay behind it.
				login.returnTarget = new WeakReference(Member_BindBank.class);
				Intent intent = new Intent(this, login.class);
				this.finish();
				startActivity(intent);
			}
		} else {
			// With no network, nothing is loaded and both layouts stay as inflated.
			NetworkUtils.showNetworkError(this);
		}
	}

	protected void onPause() {
		super.onPause();
		// The analytics pause here is paired with the resume call in onResume.
		MobclickAgent.onPause(this);
	}

	public void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
