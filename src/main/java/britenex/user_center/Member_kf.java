/*
 * Shows the customer-service screen. onCreate loads its layout, registers the activity with
 * MyApplication and titles the top bar. It then hands clicks on the back area and the call-phone
 * area to BackListenerKf and CallPhoneListener. onPause and onResume report to the Umeng analytics
 * agent.
 */
package britenex.user_center;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.tc.R;

public class Member_kf extends Activity {
	
	private LinearLayout callPhoneLayout;
	private TextView titleText;
	private LinearLayout returnLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ydniu_kf);
		MyApplication.getInstance().addActivity(this);
		
		callPhoneLayout=(LinearLayout) findViewById(R.id.member_kf_btn_callphone);
		titleText=(TextView) findViewById(R.id.top_pay_tv_title);
		returnLayout=(LinearLayout) findViewById(R.id.top_pay_return);
		
		titleText.setText("客服");
		returnLayout.setOnClickListener(new BackListenerKf(this));
		
		callPhoneLayout.setOnClickListener(new CallPhoneListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
