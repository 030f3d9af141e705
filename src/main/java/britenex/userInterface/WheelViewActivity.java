/*
 * Shows a multiple picker built from five digit wheels, with the first wheel hidden, under a title
 * naming the lottery type and the maximum multiple taken from the launching intent. onCreate makes
 * the window full-screen, registers the activity with MyApplication, then runs initViews, initData
 * and initListenner in that order: initData writes into the title that initViews finds, and
 * initListenner attaches listeners to the wheels that initData looks up. All wheels share one
 * adapter over the digits 0 to 9. Change, scroll and click handling live in separate listener
 * classes that each receive this activity.
 */
package britenex.userInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.uesrInterface.wheelView.ArrayWheelAdapter;
import britenex.uesrInterface.wheelView.WheelView;

public class WheelViewActivity extends Activity
{

	WheelView baiWheel;
	WheelView shiWheel;
	WheelView geWheel;
	WheelView qianWheel;
	WheelView wanWheel;
	Button conmitButton ;
	private Button cancel;
	private TextView title ;
	// 足球的最高投注倍数
	int maxMuilte = 0 ;
	private int Lotteryid = 0 ;
	boolean initialized = false;
	int old = 0 ;
	/**
	 * Wheel items are in display order, so an item's index equals its digit value.
	 */
	final String[] letters = new String[] { "0","1","2","3","4","5","6","7","8","9"};
	// 索发广播
	public static String BROADCAST_ACTION = "BROAST_WHEELVIEW_BRITENEX";

	private void initViews()
	{
		conmitButton = (Button) findViewById(R.id.wheelview_btn_conmit);
		cancel = (Button)findViewById(R.id.wheelview_btn_cancel);
		title = (TextView)findViewById(R.id.wheelview_txt_title);
	}

	private void initData()
	{
		Intent intent = getIntent();
		if (intent != null)
		{
			// Both extras default to 0 when absent, so a missing MuilteNumber gives a title range
			// of 1~0, and a missing Lotteryid matches no case below and leaves the layout's title
			// text unchanged.
			maxMuilte = intent.getIntExtra("MuilteNumber", 0);
			Lotteryid = intent.getIntExtra("Lotteryid", 0);
			
		}
		/* 动态设定标题 */
		switch (Lotteryid)
		{
		// 竞彩足球
			case 72:
				// For example, MuilteNumber 50 with Lotteryid 72 gives the range text 1~50.
				title.setText("竞彩足球选择倍数（1~" + maxMuilte + "倍）");
				break;
			// 足彩胜负
			case 74:
				title.setText("足彩胜负选择倍数（1~" + maxMuilte + "倍）");
				break;
			// 任选9场
			case 75:
				title.setText("任选九场选择倍数（1~" + maxMuilte + "倍）");
				break;
		}
		
		wanWheel = (WheelView)findViewById(R.id.wan);
		wanWheel.setVisibility(View.GONE);
		qianWheel = (WheelView)findViewById(R.id.qian);
		baiWheel = (WheelView)findViewById(R.id.bai);
		shiWheel = (WheelView)findViewById(R.id.shi);
		geWheel = (WheelView)findViewById(R.id.ge);

		// One adapter instance backs all five wheels, so its text size of 20 applies to each
		// wheel.
		ArrayWheelAdapter adapter = new ArrayWheelAdapter(this, letters);
		adapter.setTextSize(20);
		wanWheel.setViewAdapter(adapter);
		qianWheel.setViewAdapter(adapter);
		baiWheel.setViewAdapter(adapter);
		shiWheel.setViewAdapter(adapter);
		geWheel.setViewAdapter(adapter);
	}

	private void initListenner()
	{
		conmitButton.setOnClickListener(new ConfirmClickListener(WheelViewActivity.this));
		cancel.setOnClickListener(new ConfirmClickListener(WheelViewActivity.this));
		wanWheel.addChangingListener(new WheelChangeListener(WheelViewActivity.this));
		wanWheel.addScrollingListener(new WheelScrollStopListener(WheelViewActivity.this));
		qianWheel.addChangingListener(new WheelChangeListener(WheelViewActivity.this));
		qianWheel.addScrollingListener(new WheelScrollStopListener(WheelViewActivity.this));
		baiWheel.addChangingListener(new WheelChangeListener(WheelViewActivity.this));
		baiWheel.addScrollingListener(new WheelScrollStopListener(WheelViewActivity.this));
		shiWheel.addChangingListener(new WheelChangeListener(WheelViewActivity.this));
		shiWheel.addScrollingListener(new WheelScrollStopListener(WheelViewActivity.this));
		geWheel.addChangingListener(new WheelChangeListener(WheelViewActivity.this));
		geWheel.addScrollingListener(new WheelScrollStopListener(WheelViewActivity.this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these two calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	               WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.wheelview);
		MyApplication.getInstance().addActivity(this);
		initViews();
		initData();
		initListenner();
	}

}
