/*
 * Shows whether the real name, ID card number and mobile number on T_Users are present, and sends
 * an SMS carrying a random numeric verification code. refreshBindState switches each of two
 * sections between a bound layout that displays the stored values and an unbound layout. sendSms
 * builds the code, keeps it in verifyCode, shows a progress dialog and passes the message text to
 * SendSmsTask. Click handling lives in separate listener classes that each receive this activity,
 * and same-package classes can reach its package-private edit fields, progress dialog and
 * verification code.
 */
package britenex.huodong;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.T_Users;
import britenex.myClass.ErrorLogger;
import britenex.myClass.LotteryNumbers;
import britenex.myClass.MyApplication;
import britenex.tc.R;

public class Lqcj extends Activity {

    static String cachedText = "";

    private TextView btnReturn;//退出

    private TextView bindRealNameView;//绑定过的用户名。
    private TextView bindCardNoView;//绑定的身份证号码。
    private TextView bindPhoneNoView;//绑定的手机号。

    private Button lqcjButton;
    private Button czButton;

    private LinearLayout bindNo1Layout;//已经绑定了身份证。
    private LinearLayout nBindNo1Layout;//还未绑定身份证。

    private LinearLayout bindNo2Layout;//已经绑定了手机号。
    private LinearLayout nBindNo2Layout;//还未绑定手机号。

    private TextView bindCardCommit;
    private TextView bindPhoneCommit;

    EditText realNameEdit;
    EditText cardNoEdit;
    EditText phoneNoEdit;

    EditText verificationEdit;
    Button getVerifButton;

    ProgressDialog progressDialog;
    String verifyCode = "";
    ProgressCallback task = null;
    /**
     * Resets verifyCode, then appends each number from LotteryNumbers.randomNumbers(max, count) in
     * order. For example, an array {4, 0, 9, 1, 2, 7} yields "409127". The result is both stored
     * and returned, so each call replaces the previous code.
     */
    private String buildVerifyCode(int max, int count){
        int[] nums = LotteryNumbers.randomNumbers(max, count);
        verifyCode = "";
        for (int i = 0; i < nums.length; ++i) {
            verifyCode += nums[i];
        }
        return verifyCode;
    }

    private void initViews() {
        realNameEdit = (EditText) findViewById(R.id.lqcj_realName);
        cardNoEdit = (EditText) findViewById(R.id.lqcj_cardNo);
        phoneNoEdit = (EditText) findViewById(R.id.lqcj_phoneno);

        verificationEdit = (EditText) findViewById(R.id.lqcj_verification);
        btnReturn = (TextView) findViewById(R.id.lqcj_btn_return);

        bindRealNameView = (TextView) findViewById(R.id.lqcj_bindrealName);
        bindCardNoView = (TextView) findViewById(R.id.lqcj_bindcardNo);
        bindPhoneNoView = (TextView) findViewById(R.id.lqcj_bindphoneno);

        nBindNo1Layout = (LinearLayout) findViewById(R.id.layout_lqcj_nbindno1);
        bindNo1Layout = (LinearLayout) findViewById(R.id.layout_lqcj_bindno1);

        bindNo2Layout = (LinearLayout) findViewById(R.id.layout_lqcj_bindno2);
        nBindNo2Layout = (LinearLayout) findViewById(R.id.layout_lqcj_nobindno2);

        bindCardCommit = (TextView)findViewById(R.id.layout_lqcj_bindcard_commit);
        bindPhoneCommit = (TextView) findViewById(R.id.layout_lqcj_bindphone_commit);

        getVerifButton = (Button) findViewById(R.id.layout_lqcj_getVerif);
        lqcjButton = (Button) findViewById(R.id.layout_lqcj);
        czButton = (Button) findViewById(R.id.layout_lqcj_cz);
    }

    private void bindListeners() {
        btnReturn.setOnClickListener(new ReturnClickListener(this));
        czButton.setOnClickListener(new CzClickListener(this));
        bindCardCommit.setOnClickListener(new BindCardCommitListener(this));
        bindPhoneCommit.setOnClickListener(new BindPhoneCommitListener(this));

        getVerifButton.setOnClickListener(new GetVerifListener(this));
        lqcjButton.setOnClickListener(new LqcjClickListener(this));
    }

    final void refreshBindState() {
        // The empty-string checks come first but cannot throw, because "".equals(null) is false.
        // The null checks then stop a null name or card number from counting as bound, so both
        // values must be non-null and non-empty.
        boolean isCardNoBind = !"".equals(T_Users.getRealityName()) && !"".equals(T_Users.getIdCardNumber()) &&
                T_Users.getRealityName() != null && T_Users.getIdCardNumber() != null;
        //已经绑定了身份证信息。
        if (isCardNoBind) {
            bindNo1Layout.setVisibility(View.VISIBLE);
            nBindNo1Layout.setVisibility(View.GONE);

            // Concatenating with "" guarantees setText receives a String.
            bindRealNameView.setText("" + T_Users.getRealityName());
            bindCardNoView.setText(T_Users.getIdCardNumber());
        } else {
            nBindNo1Layout.setVisibility(View.VISIBLE);
            bindNo1Layout.setVisibility(View.GONE);
        }

        // The same rule applies to the mobile number on its own: it counts as bound only when it
        // is non-null and non-empty.
        boolean bPhone = T_Users.getMobile() != null && !"".equals(T_Users.getMobile());
        if (bPhone) {
            bindNo2Layout.setVisibility(View.VISIBLE);
            nBindNo2Layout.setVisibility(View.GONE);
            bindPhoneNoView.setText(T_Users.getMobile());
        } else {
            bindNo2Layout.setVisibility(View.GONE);
            nBindNo2Layout.setVisibility(View.VISIBLE);
        }
    }

    final void sendSms(){
        try {
            // buildVerifyCode(10, 6) runs while the message is assembled, so verifyCode already
            // holds the new code before the task starts.
            String content = "尊敬的" + T_Users.getName() + ",您的投注手机校验码是:" + buildVerifyCode(10, 6) + "[示例平台客服中心]";
            // A new dialog is created on every call and assigned to the shared field, replacing
            // the earlier reference.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在发送，请稍后...");
            progressDialog.show();
            new SendSmsTask(this).execute(content);
        }catch(Exception ex){
            ex.printStackTrace();
            // Any exception raised before execute, including one while building the message, is
            // printed and logged under the MemberCenter tag, and no task is started.
            new ErrorLogger().log("britenex.MemberCenter", "Lqcj_SendSMS:" + ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before initViews so that findViewById can resolve these
        // views.
        setContentView(R.layout.layout_lqcj);
        MyApplication.getInstance().addActivity(this);

       this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
        bindListeners();
        // Must follow initViews, because it sets visibility and text on the views found there.
        refreshBindState();

    }



}
