/*
 * Shows the binding centre: rows for bank card, ID card, phone and email, plus a change-password
 * link. Each row gets a BindListClickListener that is handed this activity and decides what a
 * click does. showBindStatus reads MyApplication.currentUser and switches a row's label to a grey
 * "bound" text when the matching data is present. It runs in onCreate and again on every onResume.
 */
package britenex.user_center;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.User;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 绑定中心
 */
public class Member_bindList extends Activity{
    private LinearLayout returnLayout;
    private LinearLayout bankCardLayout;
    private LinearLayout cardLayout;
    private LinearLayout cellphoneLayout;
    private LinearLayout emailLayout;
    private TextView changePwdView;
    
    private TextView cardTextView;//绑定身份证Text
    private TextView phoneTextView;
    private TextView bankCardTextView;
    private TextView emailTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState ) {
	  super.onCreate(savedInstanceState);
	  this.setContentView(R.layout.layout_member_bindlist);
      this.initViews();
      this.bindListeners();
      // onResume runs this again, so returning here from a bind screen refreshes the
      // statuses.
      showBindStatus();
	}
	
	private void initViews()
	{
		returnLayout=(LinearLayout)this.findViewById(R.id.top_bind_return);
		bankCardLayout=(LinearLayout)this.findViewById(R.id.member_bindlist_bankcard);
		cardLayout=(LinearLayout)this.findViewById(R.id.member_bindlist_card);
		cellphoneLayout=(LinearLayout)this.findViewById(R.id.member_bindlist_cellphone);
		emailLayout=(LinearLayout)this.findViewById(R.id.member_bindlist_email);
		changePwdView=(TextView)this.findViewById(R.id.member_changemypwd);
		cardTextView=(TextView)this.findViewById(R.id.list_card_text);
		phoneTextView=(TextView)this.findViewById(R.id.list_phone_text);
		bankCardTextView=(TextView)this.findViewById(R.id.list_bankcard_text);
		emailTextView=(TextView)this.findViewById(R.id.list_email_text);
	}
	
    /**
     * 显示绑定状态
     */
    private void showBindStatus()
    {
    	User user= MyApplication.currentUser;
    	// With no current user, every label keeps the text from the layout.
    	if(user==null)
    	{
    		return;
    	}
    	//手机
        if(user.Mobile!=null&&user.Mobile.length()>0&&user.IsMobileValid==true)
        {
        	// Labels are only switched to the bound text here and never switched back, so once a
        	// row shows as bound it stays that way while this screen lives.
        	phoneTextView.setText(Html.fromHtml("<font color='#666666'>已绑定</font>"));
        }
        //邮箱
        if(user.Email!=null&&user.Email.length()>0&& user.IsEmailValid==true)
        {
            emailTextView.setText(Html.fromHtml("<font color='#666666'>"+"已绑定"+"</font>"));
        }
      //身份证
        if(user.RealName!=null&&user.IdCard!=null&&user.RealName.length()>0&&user.IdCard.length()>0 )
        {
        	cardTextView.setText(Html.fromHtml("<font color='#666666'>"+"已绑定"+"</font>"));
        }
        //银行卡
        if(user.RealName!=null&& user.BankCard!=null&&user.RealName.length()>0&&user.BankCard.length()>0 )
        {
            bankCardTextView.setText(Html.fromHtml("<font color='#666666'>"+"已绑定"+"</font>"));
        }
    }
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		// Each row gets its own listener instance, and the listener decides the action.
		returnLayout.setOnClickListener(new BindListClickListener(this));
		bankCardLayout.setOnClickListener(new BindListClickListener(this));
		cardLayout.setOnClickListener(new BindListClickListener(this));
		cellphoneLayout.setOnClickListener(new BindListClickListener(this));
		emailLayout.setOnClickListener(new BindListClickListener(this));
		changePwdView.setOnClickListener(new BindListClickListener(this));

	}
	
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        showBindStatus();
    }
}
