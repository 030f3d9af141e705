/*
 * Screen shown after registration succeeds. onCreate sets the layout, then initViews looks up the
 * back button, the title and two action buttons and sets the title text, and bindClickListeners
 * attaches click handlers. That order is required because the listeners are attached to fields
 * initViews fills. Usage analytics are paused and resumed together with the activity.
 */
package britenex.regiest;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

/**
 * 注册成功
 */
public class Regiest_sucess extends Activity {

	private LinearLayout backButton;
	private TextView titleView;
	private TextView writeDataButton;
	private TextView buyNowButton;

	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.top_regist_return);
		titleView = (TextView) findViewById(R.id.top_regist_title);
		titleView.setText("注册账户");
		writeDataButton = (TextView) findViewById(R.id.btn_write_data);
		buyNowButton = (TextView) findViewById(R.id.btn_buy_now);
	}

	private void bindClickListeners() {
		// Each view gets its own RegistClickListener instance, each holding this activity.
		backButton.setOnClickListener(new RegistClickListener(this));
		writeDataButton.setOnClickListener(new RegistClickListener(this));
		buyNowButton.setOnClickListener(new RegistClickListener(this));
	}

	/**
	 * 页面Create
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_regiest_sucess);
		initViews();
		bindClickListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume calls are paired with the activity lifecycle so a visit's
		// duration is bounded by these two callbacks.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
