/*
 * Settings screen with a link to bind identity and bank card and, only while a user is signed in,
 * a sign-out row. Signing out clears the stored user data, the user table, the application login
 * flag and the session string, then closes the screen; any other click, such as the title's
 * return, just closes it.
 */
package britenex.user_center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import britenex.Model.App;
import britenex.Model.T_Users;
import britenex.Model.User;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 设置 (account settings): real name with ID and bank card, and signing out.
 */
public class Member_setting extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_setting);
		((TextView) findViewById(R.id.top_pay_tv_title)).setText("设置");
		findViewById(R.id.top_pay_return).setOnClickListener(this);
		findViewById(R.id.member_setting_bindinfo).setOnClickListener(this);
		findViewById(R.id.member_setting_logout).setOnClickListener(this);
		// Visibility is set once in onCreate, so a sign-in while this screen is open does not show
		// the row until it is recreated.
		findViewById(R.id.member_setting_logout).setVisibility(User.isLogin() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.member_setting_bindinfo:
			startActivity(new Intent(this, Member_bindIDandBankCard.class));
			break;
		case R.id.member_setting_logout:
			User.clearData(MyApplication.currentUser);
			T_Users.ClearData();
			MyApplication.loginFlag = false;
			App.APP_SESSION = "";
			finish();
			break;
		default:
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics expects onPause paired with onResume for each activity.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
