/*
 * Lets a logged-in user view or bind an identity card and a bank card. onCreate wires views,
 * adapters and listeners, then branches: with no network it opens network settings, with no login
 * it hands off to the login screen, and otherwise checkBankCard and loadIdentity decide which
 * panels show. When no card is stored, background tasks fetch the bank and province lists into the
 * shared list fields behind the adapters. The spinner and focus listeners in this package, each
 * handed this activity, drive the later selections. Stored ID and card numbers are only ever
 * displayed masked.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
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

public class Member_bindIDandBankCard extends Activity {
    InputMethodManager inputManager ;
    private EditText boundBankEdit;
    EditText nameEdit;
    Spinner bankSpinner;
    Spinner provinceSpinner;
    Spinner citySpinner;
    Spinner depositSpinner;
    EditText openBankEdit;//开户行
    EditText cardNumberEdit;//卡号
    EditText paywordEdit;//支付密码
    LinearLayout depositLayout;
    private Button commitButton;
    private Button alertButton;
    private LinearLayout boundLayout,unboundLayout,contentLayout;
    private TextView titleView;
    /**
     * Each adapter wraps its list field directly, so filling that list changes what the spinner
     * can offer.
     */
    ArrayAdapter depositAdapter,bankAdapter,provinceAdapter,cityAdapter;//适配器
    private LinearLayout returnLayout;
    ProgressDialog progressDialog;
    private Animation shakeAnimation;//抖动动画

    EditText bankDepositEdit2;
    LinearLayout depositLayout2;
    private LinearLayout statusLayout;
    EditText statusEdit;
    EditText nameStatusEdit;
    private Button statusCommitButton;
    
    User user;//用户实体
    /**
     * hasBankCard is set only by checkBankCard and hasIdCard only by loadIdentity; the update
     * methods read them afterwards.
     */
    private boolean hasBankCard = false;    //是否已绑定银行卡
    private boolean hasIdCard = false;      //是否已绑定身份证
    Boolean readyFlag = true;
    private String realName = "";           //姓名
    private String idCard = "";
    /*银行和省份及城市信息*/
    List bankList =new ArrayList();
    List cityList =new ArrayList();
    List depositList =new ArrayList();
    List provinceList =new ArrayList();
    /**
     * Start empty and are never assigned in this class, so they hold whatever the selection
     * listeners store.
     */
    String bankName="";
    String bankProvince="";
    String bankCity="";
    String bankDeposit="";
    
    /**
     * 初始化视图
     */
    private void initViews()
    {  
    	// Captured once here; checkBankCard and updateBindView read this reference, while
    	// loadIdentity reads MyApplication.currentUser again.
    	user= MyApplication.currentUser;
        shakeAnimation = AnimationUtils.loadAnimation(this,R.anim.edit_shake);
        inputManager= (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        contentLayout=(LinearLayout)this.findViewById(R.id.member_bindbank_layout_content);
        boundLayout=(LinearLayout)this.findViewById(R.id.member_bindbank_layout_IsBind);
        unboundLayout=(LinearLayout)this.findViewById(R.id.member_bindbank_layout_NotBind);
        depositLayout=(LinearLayout)this.findViewById(R.id.bindbank_deposit);
        boundBankEdit=(EditText)this.findViewById(R.id.member_bindbank_edit_IsBindbank);
        nameEdit=(EditText)this.findViewById(R.id.member_bindbank_edt_name);
        bankSpinner=(Spinner)this.findViewById(R.id.member_bindbank_spn_bank);
        provinceSpinner=(Spinner)this.findViewById(R.id.member_bindbank_spn_provice);
        citySpinner=(Spinner)this.findViewById(R.id.member_bindbank_spn_city);
        depositSpinner=(Spinner)this.findViewById(R.id.member_bindbank_spn_bank_deposit);
        openBankEdit=(EditText)this.findViewById(R.id.member_bindbank_edit_kaihuBank);
        cardNumberEdit=(EditText)this.findViewById(R.id.member_bindbank_edit_BankAcount);
        commitButton=(Button)this.findViewById(R.id.member_bindbank_btn_commit);
        alertButton=(Button)this.findViewById(R.id.member_bindbank_btn_alert);
        // Starts disabled, and nothing in this class enables it.
        alertButton.setEnabled(false);
        paywordEdit=(EditText)this.findViewById(R.id.member_bindbank_payword);
        titleView=(TextView)this.findViewById(R.id.top_pay_tv_title);
        titleView.setText("绑定信息");
        returnLayout=(LinearLayout)this.findViewById(R.id.top_pay_return);
        
        // A stored name is shown as its first character followed by "**", and the field is locked
        // against editing and focus.
        if(user.RealName!=null &&  user.RealName.trim().length()>0)
        {
            nameEdit.setText(user.RealName.substring(0,1)+"**");
            nameEdit.setEnabled(false);
            nameEdit.setFocusable(false);
        }

        bankDepositEdit2=(EditText)this.findViewById(R.id.member_bindbank_bank_deposit2);
        depositLayout2 = (LinearLayout)this.findViewById(R.id.member_bindbank_deposit2);
        nameStatusEdit=(EditText)this.findViewById(R.id.member_bindstatus_edit_Isname);
        statusEdit=(EditText)this.findViewById(R.id.member_bindstatus_edit_Isstatus);
        statusCommitButton=(Button)this.findViewById(R.id.member_bindstatus_btn_commit);
        statusLayout=(LinearLayout)this.findViewById(R.id.member_bindstatus_layout_content);

        if(realName.length()>0) {
            nameStatusEdit.setText("**" + realName.substring(realName.length()-1, realName.length()));
            nameStatusEdit.setEnabled(false);
            nameStatusEdit.setFocusable(false);
        }
    }
    
    /**
     * 绑定事件
     */
    private void bindListeners()
    {
        returnLayout.setOnClickListener(new BindCardClickListener(this));
        contentLayout.setOnClickListener(new BindCardClickListener(this));
        commitButton.setOnClickListener(new BindCardClickListener(this));
        alertButton.setOnClickListener(new BindCardClickListener(this));
        openBankEdit.setOnFocusChangeListener(new BindCardFocusListener(this));
        cardNumberEdit.setOnFocusChangeListener(new BindCardFocusListener(this));
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));
        citySpinner.setOnItemSelectedListener(new CitySelectListener(this));
        bankSpinner.setOnItemSelectedListener(new BankSelectListener(this));

        statusLayout.setOnClickListener(new BindCardClickListener(this));
        statusCommitButton.setOnClickListener(new BindCardClickListener(this));
        statusEdit.setOnFocusChangeListener(new StatusFocusListener(this));
    }
    

    /**
     * Copies the current user's name and ID number into the fields, keeping the empty default when
     * either is null. Any non-empty ID counts as bound. It reads MyApplication.currentUser, so it
     * is only called after the login check in onCreate.
     */
    final void loadIdentity() {
        if (MyApplication.currentUser.RealName != null) {
            realName = MyApplication.currentUser.RealName;
        }
        if (MyApplication.currentUser.IdCard != null) {
            idCard = MyApplication.currentUser.IdCard;
        }

        if (idCard != null && idCard.length() > 0) {
            hasIdCard = true;
        } else {
            hasIdCard = false;
        }

        updateIdentityView();
    }
    /**
     * 查询是否绑定银行卡
     */
    final void checkBankCard()
    {
        // Null and empty both count as unbound, and updateBindView then starts the list downloads.
        if(user.BankCard!=null&&user.BankCard.length()>0)
        {
            hasBankCard=true;
        }else
        {
            hasBankCard=false;
        }
        updateBindView();
    }

    /**
     * 显示身份证绑定信息
     */
    private void updateIdentityView() {
        // Acts only when an ID is bound; otherwise the ID panel is left as the layout defines it.
        if (hasIdCard) {            //身份证
            nameStatusEdit.setFocusable(false);
            statusEdit.setFocusable(false);
            if (realName.trim().length() > 0) {
                // Shows "**" plus the last character, so a three-character name displays as **
                // followed by its final character.
                nameStatusEdit.setText("**" + realName.substring(realName.length() - 1, realName.length()));
            }

            // Keeps the first six and last four characters with eight asterisks between them, so
            // an 18-character ID still displays as 18 characters. The ID must be at least six
            // characters long for both substrings to work.
            statusEdit.setText(idCard.substring(0, 6) + "********" + idCard.substring(idCard.length() - 4, idCard.length()));
            // Disables and relabels the button so a bound ID cannot be submitted again.
            statusCommitButton.setEnabled(false);
            statusCommitButton.setClickable(false);
            statusCommitButton.setText("无法修改");
        }
    }

    /**
     * 显示绑定相关信息
     */
    private void updateBindView() {
        if (hasBankCard) {
            boundLayout.setVisibility(View.VISIBLE);
            unboundLayout.setVisibility(View.GONE);
            // Shows the first four and last three characters around fixed asterisk groups. For
            // 6222021234567890123 the text is "6222 **** **** **** 123".
            boundBankEdit.setText(user.BankCard.substring(0, 4) + " **** **** **** " + user.BankCard.substring(user.BankCard.length()-3, user.BankCard.length()));
            // The unmasked number goes into cardNumberEdit.
            cardNumberEdit.setText(user.BankCard);
        } else {
            boundLayout.setVisibility(View.GONE);
            unboundLayout.setVisibility(View.VISIBLE);
            // Each task gets its own new cached pool, so the two downloads run in parallel instead
            // of queueing on AsyncTask's default serial executor.
            new LoadBankListTask(this).executeOnExecutor(Executors.newCachedThreadPool(), "");
            new LoadProvinceListTask(this).executeOnExecutor(Executors.newCachedThreadPool(), "");
        }
    }

    /**
     * 创建适配器
     */
    private void createAdapters()
    {
    	// Only three adapters are built here; the city adapter is created by refreshCityAdapter.
    	depositAdapter=new ArrayAdapter(this,R.layout.drop_down_selectitem, depositList);
    	depositAdapter.setDropDownViewResource(R.layout.drop_down_item);
    	bankAdapter=new ArrayAdapter(this,R.layout.drop_down_selectitem, bankList);
    	bankAdapter.setDropDownViewResource(R.layout.drop_down_item);
    	provinceAdapter=new ArrayAdapter(this,R.layout.drop_down_selectitem, provinceList);
    	provinceAdapter.setDropDownViewResource(R.layout.drop_down_item);
    }
    
    /*刷新城市下拉列表*/
    final void refreshCityAdapter()
    {
    	// Invalidates the previous city adapter, then builds a new one over the same cityList.
    	// This method does not attach the new adapter to citySpinner.
    	if(cityAdapter!=null)
    	{
    		cityAdapter.notifyDataSetInvalidated();
    	}
        cityAdapter=new ArrayAdapter(this,R.layout.drop_down_selectitem, cityList);
        cityAdapter.setDropDownViewResource(R.layout.drop_down_item);
    }

    
    /**
     * 验证输入内容
     */
    public Boolean validateInput()
    {
        // Checks stop at the first failure. An empty name shows a toast and shakes the field, and
        // an empty card number fails without a message. Otherwise the result is whatever
        // BankCardChecker.isValid returns for the card text.
        Boolean rtnValue=true;
        if(nameEdit.getText().length()<=0)
        {
            Toast.makeText(this,"请输入开户人姓名",Toast.LENGTH_SHORT).show();
            nameEdit.startAnimation(shakeAnimation);
            rtnValue=false;
        }else if(cardNumberEdit.getText().length()<=0)
        {
            rtnValue=false;
        }
        else
        {
            // Prefixing the empty string turns the Editable into a String.
            rtnValue=BankCardChecker.isValid(""+cardNumberEdit.getText());
        }
        return rtnValue;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bind_id_bank);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Adds this screen to the application's activity list; onRestart adds it again.
        MyApplication.getInstance().addActivity(this);
        this.initViews();
        this.createAdapters();
        this.bindListeners();
        if(NetworkUtils.isNetworkAvailable(this)){
	    	if(User.isLogin()){
	    		// Runs after initViews and createAdapters because both methods write into the
	    		// views looked up there; the bank-card check runs before the identity load.
	    		this.checkBankCard();
	            this.loadIdentity();
            }else{
            	 // Sets login's return target to Member_BindBank, then finishes this screen before
            	 // opening the login screen.
            	 login.returnTarget=new WeakReference<Class>(Member_BindBank.class);
	             Intent intent=new Intent(this,login.class);
	             this.finish();
	             startActivity(intent);
            }
		}else {
			NetworkUtils.showNetworkSettings(this);
		}
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Adds this activity to the application list again on each restart.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
