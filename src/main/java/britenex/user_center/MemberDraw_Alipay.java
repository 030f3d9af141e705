/*
 * Alipay withdrawal screen that shows the user's balance and a masked Alipay account name, with an
 * amount field and a commit button. onCreate keeps the keyboard hidden, binds the views, and wires
 * both the return area and the commit button to DrawClickListener. Balance loading runs only when
 * T_Users reports an id above 0. loadBalance fills the fields from T_Users and then starts
 * AlipayBalanceTask with an empty argument.
 */
package britenex.user_center;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.T_Users;
import britenex.tc.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

//支付宝界面

public class MemberDraw_Alipay extends Activity {

	// 金额
	TextView txt_Drawed_Amount;
	// 提款金额
	EditText edit_alipay_draw;
	// 确定提款
	private Button btn_commit;
	//货币格式化
	DecimalFormat decimalFormat = new DecimalFormat("0.00");
	//头部标题
	private TextView top_title;
	//账户
	private TextView txt_amount;
	//可提金额
	private TextView txt_Balance;
	//返回
	private LinearLayout top_return;

	private void bindViews(){
        txt_amount = (TextView)findViewById(R.id.member_drawing_txt_alipayNumber);
        txt_Drawed_Amount = (TextView)findViewById(R.id.member_alipaydrawing_txt_ShowMomey);
        txt_Balance = (TextView) findViewById(R.id.member_alipaydrawing_txt_blanceMomey);
        edit_alipay_draw = (EditText)findViewById(R.id.member_alipaydrawing_edit_drawmoney);
        top_return = (LinearLayout)findViewById(R.id.top_pay_return);
        top_title = (TextView)findViewById(R.id.top_pay_tv_title);
        top_title.setText("支付宝提款");
        btn_commit = (Button)findViewById(R.id.member_alipaydrawing_btn_commit);
    }

    private void bindListeners(){
        top_return.setOnClickListener(new DrawClickListener(this));
        btn_commit.setOnClickListener(new DrawClickListener(this));
    }

    void loadBalance(){
        NumberFormat.getNumberInstance().setMaximumFractionDigits(2);
        // The 0.00 pattern always prints two decimals, so a balance of 12.5 shows as 12.50,
        // followed by a grey 元.
        String showText = decimalFormat.format(T_Users.getBalance());
        txt_Balance.setText(Html.fromHtml(showText+"<font color='#7a7a7a'>"+"元"+"</font>"));
        //转换支付宝
        if(T_Users.getAlipayName().length()>7 ){
            String addrStr = "";
            for(int i= 0;i<T_Users.getAlipayName().length();i++ ){
                if(i<3){
                    addrStr += T_Users.getAlipayName().charAt(i);
                }
                else if(i>=T_Users.getAlipayName().length()-4){
                    addrStr += T_Users.getAlipayName().charAt(i);
                }
                else if(i==3){
                    addrStr +="******";
                }
            }
            txt_amount.setText(addrStr);
        }
        else{
            // Names of 7 characters or fewer are shown unmasked.
            txt_amount.setText(T_Users.getAlipayName()+"");
        }
        AlipayBalanceTask moneyTask = new AlipayBalanceTask(this);
        moneyTask.execute("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry, even though the layout holds an edit field.
        this.getWindow().setSoftInputMode( WindowManager. LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.layout_member_drawalipay);
        bindViews();
        bindListeners();
        if(T_Users.get_id()>0){
            loadBalance();
        }
    }

}
