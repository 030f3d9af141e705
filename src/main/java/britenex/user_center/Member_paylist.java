/*
 * Shows the top-up menu with four payment-option rows plus back and home buttons in the title bar.
 * Each of the four rows gets its own PaylistPayClickListener instance bound to this activity,
 * while back and home get PaylistReturnListener and PaylistHomeListener. onCreate sets the layout,
 * finds the views and only then binds the row clicks. The activity is added to MyApplication's
 * list on create and again on every restart, and Umeng analytics is told of each pause and resume.
 */
package britenex.user_center;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import britenex.myClass.MyApplication;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

//充值界面
public class Member_paylist extends Activity {
	
	/****************************************控件***************************************************/
	private LinearLayout alipayLayout;// 支付宝支付
	private LinearLayout upayLayout;// 银联支付
	private LinearLayout cardLayout;// 银行卡支付
	private LinearLayout czkPayLayout;// 充值卡充值
	private LinearLayout returnLayout;// 返回键
	private LinearLayout homeLayout;// 主页键
	
	/*************************************基本方法********************************************/
	private void initViews(){
		alipayLayout = (LinearLayout)findViewById(R.id.member_paymain_layout_alipay);
		czkPayLayout = (LinearLayout)findViewById(R.id.member_paymain_layout_czkpay);
		upayLayout = (LinearLayout)findViewById(R.id.member_paymain_layout_Upay);
		cardLayout = (LinearLayout)findViewById(R.id.member_paymain_layout_card);
		returnLayout = (LinearLayout)findViewById(R.id.top_playlist_return);
		homeLayout = (LinearLayout)findViewById(R.id.top_playlist_home);
		
		//返回键
		returnLayout.setOnClickListener(new PaylistReturnListener(this));
		//主页键
		homeLayout.setOnClickListener(new PaylistHomeListener(this));
	}
	
	/**************************************事件注册**************************************************/
	private void bindPayClicks(){
		// Each row gets a separate listener instance of the same class, all handed this activity.
		alipayLayout.setOnClickListener(new PaylistPayClickListener(this));
		czkPayLayout.setOnClickListener(new PaylistPayClickListener(this));
		upayLayout.setOnClickListener(new PaylistPayClickListener(this));
		cardLayout.setOnClickListener(new PaylistPayClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_paymain);
		MyApplication.getInstance().addActivity(this);
		// initViews must run first, because bindPayClicks dereferences the layouts it finds.
		initViews();
		bindPayClicks();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-registers on each restart, as onCreate does.
		MyApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
