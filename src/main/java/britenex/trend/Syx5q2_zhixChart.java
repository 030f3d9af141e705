/*
 * Shows a two-page lottery trend chart in a ViewPager, with a countdown to the current issue's
 * sale end. onCreate binds the period button and calls initViews, which reads lotId, lotName,
 * lotStr and isSex5 from the intent extras and wires the pager, tabs, menu and return listeners.
 * onCreate then shows a loading dialog and starts Q2LoadChartTask. onResume starts
 * Q2RefreshIssueTask when needed, and onPause cancels the countdown task. initCountdown fills the
 * days, hours, minutes and seconds fields from currIssue; tickCountdown counts them down and
 * formatCountdown writes them into rxTime.
 */
package britenex.trend;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.CurrIssue;
import britenex.Model.Syx5ChartInfo;
import britenex.adapter.Q2ChartPagerAdapter;
import britenex.myClass.ErrorLogger;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*
 * 11选5 前二直选走势页面
*/
public class Syx5q2_zhixChart extends Activity {
	private TextView firstTab, secondTab;
	private CheckedTextView option50View, option100View;
	/**
	 * Holds the two inflated page views given to the adapter; page index 0 and 1 match firstTab
	 * and secondTab.
	 */
	private List pageViews;
	private LayoutInflater layoutInflater;
	private LinearLayout rxReturn;
	ViewPager viewPager;
	Q2ChartPagerAdapter pagerAdapter;
	/**
	 * This list instance is passed to the adapter, so the adapter sees any later changes to this
	 * same list.
	 */
	List pageList = new ArrayList();
	List pageList2 = new ArrayList();
	public ProgressDialog loadingDialog;
	Dialog settingDialog;
	TextView settingButton;
	// 倒计时
	TextView rxIssue, rxTime;;
	int lotId = 0; // 彩种id
	/**
	 * Null means no countdown is running. onResume only starts a refresh while it is null, and
	 * onPause resets it to null.
	 */
	Q2CountdownTask countdownTask = null;
	CurrIssue currIssue = null;
	/**
	 * Together with hours, minutes and seconds this is the time left until sale end. initCountdown
	 * writes these fields and tickCountdown lowers them; formatCountdown never shows days.
	 */
	public int days = 0;
	public int hours = 0;
	public int minutes = 0;
	public int seconds = 0;
	Boolean timerStopped = false; // 倒计时暂停标识符
	boolean hasStarted = false;
	DecimalFormat decimalFormat = new DecimalFormat("#");
	//任选相关
	private LinearLayout rxLayout; // 任选选择区域
	private TextView rxTitle; // 任选标题
	LinearLayout rxChartImg;

	Syx5ChartInfo currentChartInfo, pendingChartInfo;
	/**
	 * Static, so the chosen count is shared by every instance of this activity; onCreate shows it
	 * on settingButton, e.g. 50 becomes "50期".
	 */
	public static int periodCount = 50; // 选中的请求期数
	String lotName, lotStr; // 彩种名称
	boolean isSex5 = false;

	/**
	 * Any count other than 50 checks the 100 option. The option views must already be bound by
	 * showSettingDialog or this throws.
	 */
	final void selectIssueCount(int count) {
		if (count == 50) {
			option50View.setChecked(true);
			option100View.setChecked(false);
		} else {
			option50View.setChecked(false);
			option100View.setChecked(true);
		}
	}

	/**
	 * 显示期数选择对话框
	 */
	final void showSettingDialog() {
		// Each call inflates a new layout and dialog, so after the call option50View and
		// option100View refer to the newest dialog's views.
		View contentView = getLayoutInflater().inflate(
                R.layout.chart_issue_setting, null, false);
		option50View = (CheckedTextView) contentView
                .findViewById(R.id.chart_setting50);
		option100View = (CheckedTextView) contentView
                .findViewById(R.id.chart_setting100);
		settingDialog = new Dialog(this, R.style.MyDialog);
		settingDialog.setContentView(contentView);
		settingDialog.show();
		settingDialog.setCancelable(true);
		settingDialog.setCanceledOnTouchOutside(true);
		// Runs only after both option views are bound, so the check marks reflect the current
		// static periodCount.
		selectIssueCount(periodCount);
		option50View.setOnClickListener(new SettingOption50Listener(this));
		option100View.setOnClickListener(new SettingOption100Listener(this));
	}

	/**
	 * Must run after setContentView, since findViewById searches the content view. The launching
	 * intent must carry extras, or getExtras() returns null and the reads fail.
	 */
	private void initViews() {
		rxChartImg = (LinearLayout) findViewById(R.id.rx_chart_img);
		rxIssue = (TextView) findViewById(R.id.syx5chart_rx_issue);
		rxTime = (TextView) findViewById(R.id.syx5chart_rx_time);
		rxReturn = (LinearLayout) findViewById(R.id.syx5_rxchart_return);
		firstTab = (TextView) findViewById(R.id.syx5_q2zhix_first);
		secondTab = (TextView) findViewById(R.id.syx5_q2zhix_second);
		rxTitle = (TextView) findViewById(R.id.syx5chart_rx_title);
		rxLayout = (LinearLayout) findViewById(R.id.syx5chart_rx_layout);
		// A missing "lotId" key yields 0 from Bundle.getInt, not -1. The -1 branches in onResume
		// therefore need the caller to pass -1 explicitly.
		lotId = getIntent().getExtras().getInt("lotId");
		isSex5 = getIntent().getExtras().getBoolean("isSex5");
		lotName = getIntent().getExtras().getString("lotName");
		lotStr = getIntent().getExtras().getString("lotStr");
		rxTitle.setText(lotName);
		viewPager = (ViewPager) findViewById(R.id.viewpager_11x5_q2zhix);
		layoutInflater = LayoutInflater.from(this);
		pageViews = new ArrayList();
		pageViews.add(layoutInflater.inflate(
                R.layout.layout_11x5_q3_fisrtchart, null));
		pageViews.add(layoutInflater.inflate(
                R.layout.layout_11x5_q3_fisrtchart, null));
		pagerAdapter = new Q2ChartPagerAdapter(pageViews, this, pageList,
                isSex5);
		viewPager.setAdapter(pagerAdapter);
		// The first tab is highlighted by hand here because the page change listener is only added
		// afterwards and so will not fire for this initial page.
		viewPager.setCurrentItem(0);
		selectTab(0);
		viewPager.addOnPageChangeListener(new Q2PageChangeListener(this));
		String[] strings = { "任选走势", "组选二走势", "组选三走势", "前一走势", "前二走势",
				"前三走势" };
		rxChartImg.setOnClickListener(new Q2MenuClickListener(this, strings));
		firstTab.setOnClickListener(new Q2FirstTabClickListener(this));
		secondTab.setOnClickListener(new Q2SecondTabClickListener(this));
		rxReturn.setOnClickListener(new Q2ReturnClickListener(this));
	}

	/**
	 * Uses HH:MM:SS when hours is positive and MM:SS otherwise, zero-padding each part below 10.
	 * For example, hours 1, minutes 5, seconds 9 gives "01:05:09", while hours 0, minutes 7,
	 * seconds 30 gives "07:30".
	 */
	public synchronized String formatCountdown() {
        String tmpTime;
		if (this.hours > 0) {
			tmpTime = (this.hours >= 10 ? this.hours + "" : "0" + this.hours)
					+ ":"
					+ (this.minutes >= 10 ? this.minutes + "" : "0"
							+ this.minutes)
					+ ":"
					+ (this.seconds >= 10 ? this.seconds + "" : "0"
							+ this.seconds);
		} else {
			tmpTime = (this.minutes >= 10 ? this.minutes + "" : "0"
					+ this.minutes)
					+ ":"
					+ (this.seconds >= 10 ? this.seconds + "" : "0"
							+ this.seconds);
		}
		return tmpTime;
	}

	/**
	 * 切换选中的标签
	 */
	void selectTab(int index) {
		// Any index other than 0 selects the second tab.
		if (index == 0) {
			firstTab.setSelected(true);
			secondTab.setSelected(false);
		} else {
			firstTab.setSelected(false);
			secondTab.setSelected(true);
		}
	}

	/**
	 * The text is written after the seconds decrement and any carry below. Returns false
	 * once minutes, hours and days are all used up, though the fields are still changed on that
	 * call.
	 */
	public boolean tickCountdown() {
		boolean flag = true;
		seconds--;
		if (seconds >= 0) { rxTime.setText(formatCountdown()); return true; }
		// Borrows a minute. For example, minutes 1 and seconds 0 become minutes 0 and seconds 59,
		// shown as "00:59".
		seconds += 60;
		if (minutes > 0) {
			minutes--;
		} else if (hours > 0) {
			hours -= 1;
			// Minutes is 0 here, so adding 59 gives 59. For example, hours 1 and 0:00 becomes
			// hours 0 and 59:59, shown in MM:SS form.
			minutes += 59;
		} else if (hours <= 0 && days > 0) {
			days -= 1;
			// For example, days 1 with everything else at zero becomes days 0 and 23:59:59.
			hours = 23;
			minutes = 59;
		} else {
			flag = false;
		}
		rxTime.setText(formatCountdown());
		return flag;
	}

	/**
	 * currIssue, its SaleEndTime and its NowTime must all be non-null before this runs, since
	 * indexOf is called on both strings.
	 */
	public void initCountdown() {
		Date currentTime = null, lastTime = null;
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                Locale.getDefault());
		try {
			// A "-" picks the dashed pattern and anything else the slashed one, so each string may
			// use either format independently.
			if (currIssue.SaleEndTime.indexOf("-") >= 0) {
				currentTime = sdf1.parse(currIssue.SaleEndTime);
			} else {
				currentTime = sdf2.parse(currIssue.SaleEndTime);
			}
			if (currIssue.NowTime.indexOf("-") >= 0) {
				lastTime = sdf1.parse(currIssue.NowTime);
			} else {

				lastTime = sdf2.parse(currIssue.NowTime);
			}
			// Subtracts each Date field separately. The day-of-month difference goes negative
			// across a month end and is then passed to DateUtil with NowTime's 1-based month and
			// getYear(), which counts years since 1900.
			days = currentTime.getDate() - lastTime.getDate();
			if (days < 0) {
				days = britenex.myClass.DateUtil.adjustNegativeDays(days, lastTime.getMonth() + 1,
                        lastTime.getYear());
			}
			hours = currentTime.getHours() - lastTime.getHours();
			if (hours < 0) {
				hours = britenex.myClass.DateUtil.adjustNegativeHours(hours, days);
			}
			minutes = currentTime.getMinutes() - lastTime.getMinutes();
			// Borrows an hour, or a day when hours is zero. For example, an end of 10:05:50 and a
			// now of 09:58:20 give hours 1 and minutes -53, which becomes hours 0, minutes 7,
			// seconds 30.
			if (minutes < 0) {
				if (hours > 0) {
					hours -= 1;
					minutes += 60;
				} else if (hours <= 0 && days > 0) {
					days -= 1;
					hours = 23;
					minutes += 60;
				}
			}
			seconds = currentTime.getSeconds() - lastTime.getSeconds();
		} catch (ParseException e) {
			e.printStackTrace();
			new ErrorLogger().log("britenex.service",
                    "_initDate" + e.getMessage());
		}

	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.layout_11x5_q2zhixchart);
		MyApplication.getInstance().addActivity(this);
		settingButton = (TextView) findViewById(R.id.chart_11x5_q2_setting);
		settingButton.setText(periodCount + "期");
		settingButton.setOnClickListener(new Q2SettingClickListener(this));
		initViews();
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在加载，请稍后...");
		loadingDialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before the load task starts and cannot be closed by touching outside
		// it.
		loadingDialog.show();
		// Load data
		Q2LoadChartTask loadChartTask = new Q2LoadChartTask(this);
		loadChartTask.execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
		// Clearing the task and setting timerStopped lets the next onResume start a fresh refresh.
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
			timerStopped = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		// A lotId of -1 hides the issue and countdown area and shows the chart menu button
		// instead.
		if (lotId != -1) {
			rxLayout.setVisibility(View.VISIBLE);
		} else {
			rxLayout.setVisibility(View.GONE);
			rxChartImg.setVisibility(View.VISIBLE);
		}
		if (NetworkUtils.isNetworkAvailable(this)) {
			// The null check stops a second refresh from starting while a countdown task already
			// exists. No refresh runs when lotId is -1 or the network is down.
			if (countdownTask == null && lotId != -1) {
				Q2RefreshIssueTask refreshIssueTask = new Q2RefreshIssueTask(
                        this);
				refreshIssueTask.execute(lotId);
				timerStopped = false;
			}
		}
	}
}
