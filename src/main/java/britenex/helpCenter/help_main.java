/*
 * Builds the help menu: hides the window title, inflates the layout, adds itself to the
 * application's activity list, then wires the title bar's return button and the two menu rows to
 * the pages they open. An analytics session is opened in onResume and closed in onPause.
 */
package britenex.helpCenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

/**
 * Help menu opened from the member centre: each row opens one help page.
 */
public class help_main extends Activity {

	private TextView titleView;
	private LinearLayout returnButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help_main);
		MyApplication.getInstance().addActivity(this);

		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		returnButton = (LinearLayout) findViewById(R.id.top_pay_return);
		titleView.setText("帮助中心");
		returnButton.setOnClickListener(new ReturnClickListener(this));

		findViewById(R.id.help_main_question).setOnClickListener(
				new HelpMenuClickListener(this, Help_self_question.class));
		findViewById(R.id.help_main_jc_plays).setOnClickListener(
				new HelpMenuClickListener(this, Jc_plays.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
