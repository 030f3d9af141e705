/*
 * Home screen with three tabbed pages in a ViewPager, an auto-scrolling image banner, and links to
 * live scores and charts. onCreate builds the views, registers the activity with MyApplication and
 * initializes the push service. It then either sends the user to network settings or submits
 * InitTask. Tab clicks and page swipes reach the activity through listener objects that hold it,
 * and highlightTab keeps the tab colours in step with the visible page. Every resume reports to
 * the analytics agent and starts a version check, and the back key asks for confirmation before
 * exiting.
 */
package britenex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import britenex.adapter.FlowAdapter;
import britenex.adapter.ViewPagerAdapter;
import britenex.task.TaskRunner;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.scores.LiveScore;
import britenex.tc.R;
import britenex.userInterface.CircleFlowIndicator;
import britenex.userInterface.FirstTabHelper;
import britenex.userInterface.ViewFlow;

import com.umeng.analytics.MobclickAgent;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

public class MainPageActivity extends Activity {

	/**
	 * Static, so it outlives any single instance of this activity and is reached through the class
	 * name.
	 */
	public static List sharedList = new ArrayList();
	private TextView tabJjc;
	private TextView tabGpc;
	private TextView tabSzc;
	private LayoutInflater inflater;
	/**
	 * Holds the three inflated page layouts. List index 0, 1 and 2 is the page and tab index used
	 * by highlightTab and the tab listeners.
	 */
	List pageViews;
	
	ViewPager viewPager;
	ViewFlow viewFlow;
	
	
	ViewPagerAdapter pageAdapter;
	
	/**
	 * For positions 0 to 2, paints the chosen tab green with white text and the other two white
	 * with the main text colour. Any other position leaves all three unchanged. It is
	 * package-private so the listener classes in this package can reach it.
	 */
	final void highlightTab(int position) {
		switch (position) {
		case 0:
			tabJjc.setTextColor(getResources().getColor(R.color.white));
			tabGpc.setTextColor(getResources().getColor(R.color.text_main_color));
			tabSzc.setTextColor(getResources().getColor(R.color.text_main_color));
			tabJjc.setBackgroundColor(getResources().getColor(R.color.green));
			tabGpc.setBackgroundColor(getResources().getColor(R.color.white));
			tabSzc.setBackgroundColor(getResources().getColor(R.color.white));
			break;
		case 1:
			tabJjc.setTextColor(getResources().getColor(R.color.text_main_color));
			tabGpc.setTextColor(getResources().getColor(R.color.white));
			tabSzc.setTextColor(getResources().getColor(R.color.text_main_color));
			tabJjc.setBackgroundColor(getResources().getColor(R.color.white));
			tabGpc.setBackgroundColor(getResources().getColor(R.color.green));
			tabSzc.setBackgroundColor(getResources().getColor(R.color.white));
			break;
		case 2:
			tabJjc.setTextColor(getResources().getColor(R.color.text_main_color));
			tabGpc.setTextColor(getResources().getColor(R.color.text_main_color));
			tabSzc.setTextColor(getResources().getColor(R.color.white));
			tabJjc.setBackgroundColor(getResources().getColor(R.color.white));
			tabGpc.setBackgroundColor(getResources().getColor(R.color.white));
			tabSzc.setBackgroundColor(getResources().getColor(R.color.green));
			break;
		default:
			break;
		}
	}
	
	private void initViewFlow() {
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
	    viewFlow.setAdapter(new FlowAdapter(this));
	    // The buffer matches the number of banner images, per the inline note.
	    viewFlow.setmSideBuffer(3); // 实际图片数量
	    CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
	    viewFlow.setFlowIndicator(indic);
	    viewFlow.setTimeSpan(4500);
	    viewFlow.setSelection(3000); // 设置初始位置
	    // Automatic cycling starts only after the adapter, indicator, time span and start position
	    // are all set.
	    viewFlow.startAutoFlow();
	}
	
	private void initViews() {
		
		viewPager = (ViewPager) findViewById(R.id.viewpagerLayout);
		
		tabJjc = (TextView) findViewById(R.id.main_txt_jjc);
		tabGpc = (TextView) findViewById(R.id.main_txt_gpc);
		tabSzc = (TextView) findViewById(R.id.main_txt_szc);
		
		inflater = LayoutInflater.from(this);
		
		// Inflation order fixes the page order: maingridview is tab 0 (tabJjc), maingridview1 is
		// tab 1 (tabGpc), maingridview2 is tab 2 (tabSzc).
		pageViews = new ArrayList();
		pageViews.add(inflater.inflate(R.layout.maingridview, null));
		pageViews.add(inflater.inflate(R.layout.maingridview1, null));
		pageViews.add(inflater.inflate(R.layout.maingridview2, null));
		
		pageAdapter = new ViewPagerAdapter(pageViews, this);
		viewPager.setAdapter(pageAdapter);
		
		viewPager.setCurrentItem(0); // 每次进入主界面在竞技彩上
		
		// The page-change listener is only registered below, so selecting item 0 here notifies
		// nobody. The starting tab has to be painted directly.
		highlightTab(0);
		
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
		
		// Each tab listener carries the page index it switches to.
		tabJjc.setOnClickListener(new TabClickListener(this, 0));
		tabGpc.setOnClickListener(new TabClickListener(this, 1));
		tabSzc.setOnClickListener(new TabClickListener(this, 2));
		// The live scores and the trend hub, the 比分 and 走势 entries of a home page.
		findViewById(R.id.main_live_score).setOnClickListener(new ScreenLinkListener(this, LiveScore.class));
		findViewById(R.id.main_chart).setOnClickListener(new ScreenLinkListener(this, Chart_main.class));
	}

	private TaskRunner taskRunner = new TaskRunner();

	/**
	 * Creates a new LoadDataTask bound to this activity on each call.
	 */
	final void loadData(){
		LoadDataTask task=new LoadDataTask(MainPageActivity.this);
		task.execute();
	}
		
	
	/**
	 * Passed to NetworkUtils.isNetworkAvailable during onCreate.
	 */
	private Handler handler = new MainHandler(this);

	/**
	 * Looks up this package's ApplicationInfo and returns its label; the exit dialog shows this
	 * label.
	 */
	public String getAppName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String applicationName = (String) packageManager
				.getApplicationLabel(applicationInfo);
		return applicationName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds this activity to the MyApplication registry, which WelcomeActivity's back key
		// clears through finishAll.
		MyApplication.getInstance().addActivity(this);
		setContentView(R.layout.layout_mainpage);
		
		initViews();
		initViewFlow();
		
		// Stores the marker "firstTab" through FirstTabHelper each time the screen is created.
		FirstTabHelper.save(MainPageActivity.this, "firstTab");

		// 注册个推服务
		PushManager.getInstance().initialize(this.getApplicationContext());

		// When the network is unavailable, opens the settings screen and shows a "network
		// unavailable" toast. InitTask is submitted only in the else branch, so an offline start
		// loads nothing until the activity is created again.
		if (!NetworkUtils.isNetworkAvailable(MainPageActivity.this, handler)) {
			NetworkUtils.openNetworkSettings(MainPageActivity.this);
			Toast.makeText(MainPageActivity.this, "当前网络不可用!", Toast.LENGTH_LONG)
					.show();
		}

		else {
			taskRunner.submit(new InitTask(MainPageActivity.this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed (returns true), so the activity never finishes directly.
		// Leaving or staying is decided by the exit and cancel listeners on the dialog buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(MainPageActivity.this);

			builder.setMessage("您确定要退出" + getAppName() + "?");

			builder.setTitle("提示");
			builder.setPositiveButton("确认", new ExitConfirmListener(this));
			builder.setNegativeButton("取消", new ExitCancelListener(this));

			builder.create().show();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		/*检查是否最新版本*/
		VersionCheckTask task=new VersionCheckTask(MainPageActivity.this);
		// Runs on every resume, including the first one right after onCreate. The task receives
		// one empty string as its argument.
		task.execute(new String[] {""});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so analytics sees matching session start and end
		// calls.
		MobclickAgent.onPause(this);
	}
}
