/*
 * Shows four trend-chart pages for one lottery game, with a countdown to the current issue's sales
 * close. onCreate reads the intent extras and wires the pager, tabs and setting dialog, then shows
 * a loading dialog and starts the issue-history task. onResume sets layout visibility from lotId
 * and starts the current-issue task when no countdown task is held; onPause cancels that task.
 * initCountdown fills days, hours, minutes and seconds from the current issue's end and server
 * times, and tickCountdown and formatCountdown count down and render them.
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
import britenex.adapter.RxChartPagerAdapter;
import britenex.myClass.DateUtil;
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

/// <summary>
/// 任选走势图
/// </summary>
public class Syx5_rxChart extends Activity {


///设置期数
TextView settingView;
///期节
Dialog settingDialog;
private CheckedTextView option50View;
private CheckedTextView option100View;
/**
 * Static and separate from Syx5_q1chart's, so a 50 or 100 choice survives into later instances of
 * this class only.
 */
public static int periodCount=50;

    ViewPager chartPager;
    private LayoutInflater inflater;
    private List pageViews;
    RxChartPagerAdapter pagerAdapter;
    private LinearLayout returnButton;//返回按钮
    private TextView titleView;//标题
    
    /**
     * Passed as the same list object to RxChartPagerAdapter.
     */
    List dataList = new ArrayList<String>();
    CurrIssue currIssue;
    List historyList = new ArrayList<String>();
    /**
     * From the "lotId" extra. When it is -1, onResume hides rxLayout, shows chartImage and skips
     * the current-issue request.
     */
    int lotId = 0;
    boolean isSex5 = false;
    String lotName;
    String lotStr;
    LinearLayout chartImage;//选择走势分类按钮
    TextView fbChartTitle;//分布
    TextView joChartTitle;//奇偶
    TextView dxChartTitle;//大小
    TextView kdChartTitle;//开度
    private LinearLayout rxLayout;
    
    //计时
    public ProgressDialog loadingDialog;///loading对话框
    TextView timeView;
    TextView issueView;
    /**
     * onResume requests the current issue only while this is null, and onPause clears it.
     */
    RxCountdownTask timerTask = null;
    public int days = 0;
    public int hours = 0;
    public int minutes = 0;
    public int seconds = 0;
    boolean isRunning = false;
    DecimalFormat decimalFormat = new DecimalFormat("#");
	String emptyString = "";

    Syx5ChartInfo chartInfo;
    Syx5ChartInfo chartInfoAlt;

    /**
     * Exactly 50 checks the 50 option, any other value the 100 option; needs the views created in
     * showSettingDialog.
     */
    final void updateSettingChecked(int newPeriodCount){
    	if(newPeriodCount==50){
        	option50View.setChecked(true);
        	option100View.setChecked(false);
    	}else{
        	option50View.setChecked(false);
        	option100View.setChecked(true);
    	}
    }

    private void initViews(){
		chartImage = (LinearLayout)findViewById(R.id.rx_chart_img);
		issueView = (TextView)findViewById(R.id.syx5chart_rx_issue);
		timeView = (TextView)findViewById(R.id.syx5chart_rx_time);

		settingView = (TextView)findViewById(R.id.chart_11x5rx_setting);
		settingView.setText(periodCount+"期");

		chartPager = (ViewPager)findViewById(R.id.viewpager_11x5_rxchart);
		returnButton = (LinearLayout)findViewById(R.id.syx5_rxchart_return);

		inflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();
		fbChartTitle = (TextView)findViewById(R.id.syx5_rx_fbchart);
		joChartTitle = (TextView)findViewById(R.id.syx5_rx_jochart);
		dxChartTitle = (TextView)findViewById(R.id.syx5_rx_dxchart);
		kdChartTitle = (TextView)findViewById(R.id.syx5_rx_kdchart);
		titleView = (TextView)findViewById(R.id.syx5chart_rx_title);
		rxLayout = (LinearLayout)findViewById(R.id.syx5chart_rx_layout);

		// getExtras() returns null for an intent without extras, so the four keys read below are
		// expected to be present.
		Bundle extras = getIntent().getExtras();
		lotId = extras.getInt("lotId");
		isSex5 = extras.getBoolean("isSex5");
		lotName = extras.getString("lotName");
		lotStr = extras.getString("lotStr");
		titleView.setText(lotName);

		// Page order (0 distribution, 1 odd-even, 2 big-small, 3 span) must match the cases in
		// selectTab.
		pageViews.add(inflater.inflate(R.layout.layout_11x5_fbchart, null));
		pageViews.add(inflater.inflate(R.layout.layout_11x5_rxjochart, null));
		pageViews.add(inflater.inflate(R.layout.layout_11x5_rxdx, null));
		pageViews.add(inflater.inflate(R.layout.layout_11x5_kdchart, null));

		pagerAdapter = new RxChartPagerAdapter(pageViews,this,dataList,isSex5);
		chartPager.setAdapter(pagerAdapter);
		// Setting page 0 together with selectTab(0) keeps the highlighted title matching the first
		// page before any swipe.
		chartPager.setCurrentItem(0);
		selectTab(0);//选中第一个
		chartPager.addOnPageChangeListener(new RxPageChangeListener(this));

		returnButton.setOnClickListener(new RxReturnClickListener(this));

		final String[] mItems ={"任选走势","组选二走势","组选三走势","前一走势","前二走势","前三走势"};
		chartImage.setOnClickListener(new RxChartTypeClickListener(this, mItems));

		//任选分布图表
		fbChartTitle.setOnClickListener(new RxFbTitleClickListener(this));

		//大小图表
		dxChartTitle.setOnClickListener(new RxDxTitleClickListener(this));

		//奇偶图表
		joChartTitle.setOnClickListener(new RxJoTitleClickListener(this));

		//开度图表
		kdChartTitle.setOnClickListener(new RxKdTitleClickListener(this));

		//期数设置
		settingView.setOnClickListener(new RxSettingClickListener(this));

	}

	final void showSettingDialog(){
		LayoutInflater mLayoutInflater = getLayoutInflater();
		// Each call inflates a fresh layout and dialog, so the check marks come back from
		// periodCount.
		View dialogView = mLayoutInflater.inflate(R.layout.chart_issue_setting,  null, false);

		option50View =(CheckedTextView)dialogView.findViewById(R.id.chart_setting50);
		option100View =(CheckedTextView)dialogView.findViewById(R.id.chart_setting100);
		settingDialog = new Dialog(this, R.style.MyDialog);
		settingDialog.setContentView(dialogView);
		settingDialog.show();
		//点击取消和空白区域 右上角返回时,取消
		settingDialog.setCancelable(true);
		//点击空白区域时,取消
		settingDialog.setCanceledOnTouchOutside(true);

		//更新选中状态
		updateSettingChecked(periodCount);

		option50View.setOnClickListener(new RxPeriod50Listener(this));

		option100View.setOnClickListener(new RxPeriod100Listener(this));
	}

	//格式化倒计时日期
	public synchronized String formatCountdown(){
		// Example: hours 12, minutes 0, seconds 7 gives "12:00:07", while hours 0 gives "00:07";
		// days never appear in the text.
		return hours>0 ? (hours>=10 ? hours+"" : ("0"+hours))+":"+(minutes>=10? minutes+"" : "0"+minutes)+":"+(seconds>=10? seconds+"" : "0"+seconds)
				: (minutes>=10? minutes+"" : "0"+minutes)+":"+(seconds>=10? seconds+"" : "0"+seconds);
	}

	void selectTab(int tabId){
		// Clearing all four first means exactly one title is highlighted for indexes 0 to 3 and
		// none for any other index.
		fbChartTitle.setSelected(false);
		kdChartTitle.setSelected(false);
		joChartTitle.setSelected(false);
		dxChartTitle.setSelected(false);

		switch(tabId){
			case 0://分布走势
				fbChartTitle.setSelected(true);//设置选中状态
				break;
			case 1://奇偶走势
				joChartTitle.setSelected(true);
				break;
			case 2://大小走势
				dxChartTitle.setSelected(true);
				break;
			case 3://开度走势
				kdChartTitle.setSelected(true);
				break;
		}
	}

	//显示时间，计时  每一秒调用一次
	public boolean tickCountdown(){
		// Returns false once minutes, hours and days are all zero or less; a second below zero takes a minute,
		// borrowing from hours and then from days.
		boolean isEnd = true;
		// Example: 0 h 3 min 0 s ticks to -1 s, becomes 59 s, and minutes drop to 2, shown as
		// "02:59".
		seconds--;
		if (seconds >= 0) { timeView.setText(formatCountdown()+""); return true; }
		seconds+=60;
		if(minutes<=0){//分钟小于等于0
			if(hours>0){  //小时大于0
				hours--;
				minutes+=59;
			}else{
				if(hours<=0 && days>0){
					days--;
					hours=23;
					minutes=59;
				}else{
					isEnd = false;
				}}

		}else{
			minutes--;
		}
		timeView.setText(formatCountdown()+"");
		return isEnd;
	}

	//计算时间差
	public void initCountdown(){
		// The pattern is chosen per string: a dash selects yyyy-MM-dd, anything else yyyy/MM/dd,
		// both parsed in local time.
		SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		try {
			Date saleEndTime,serverTime;
			if(currIssue.SaleEndTime.indexOf("-")>=0)
				saleEndTime = fmt1.parse(currIssue.SaleEndTime);
			else
				saleEndTime = fmt2.parse(currIssue.SaleEndTime);
			if(currIssue.NowTime.indexOf("-")>=0)
				serverTime = fmt1.parse(currIssue.NowTime);
			else
				serverTime = fmt2.parse(currIssue.NowTime);

			// Only day-of-month is compared; a negative result goes to DateUtil.adjustDays with
			// the server month as 1 to 12 and the year as years since 1900.
			days = saleEndTime.getDate() - serverTime.getDate();
			if(days<0){
				days = DateUtil.adjustDays(days, serverTime.getMonth()+1, serverTime.getYear());
			}
			// adjustHours receives the day count computed just above, so this step must follow it.
			hours = saleEndTime.getHours() - serverTime.getHours();
			if(hours<0){
				hours = DateUtil.adjustHours(hours, days);
			}
			minutes = saleEndTime.getMinutes() - serverTime.getMinutes();
			// Negative minutes borrow an hour by adding 60. With no hours but some days left, they
			// borrow a day that becomes 23 hours.
			if(minutes<0){
				if(hours>0){
					hours--;
					minutes+=60;
				}else if(hours<=0 && days>0){
					days--;
					hours=23;
					minutes+=60;
				}
			}
			// Seconds can come out negative; the first tickCountdown call adds 60 and takes a
			// minute to normalise them.
			seconds = saleEndTime.getSeconds() - serverTime.getSeconds();
		} catch (ParseException e) {
			e.printStackTrace();
			// After a parse failure the fields keep earlier values, and the message also goes to
			// ErrorLogger.
			new britenex.myClass.ErrorLogger().log("britenex.service", "_initDate"+e.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_11x5_rxchart);
		MyApplication.getInstance().addActivity(this);
		initViews();

		// Shown before the history request starts and unaffected by touches outside it.
		loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在加载，请稍后...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        new RxGetIssueHistory(this).execute(new String[0]);
	}

    @Override
    protected void onPause() {
		super.onPause();
    	com.umeng.analytics.MobclickAgent.onPause(this); 
		// Dropping the task reference is what lets onResume start a fresh current-issue request.
		if(timerTask!=null){
			timerTask.cancel();
			timerTask = null;
		}
	}
	
    @Override
    protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this); 
		
		// initViews leaves rxLayout untouched, so this sets it on every resume. It is hidden, with
		// chartImage shown, when lotId is -1, and visible otherwise.
		if(lotId==-1){
			rxLayout.setVisibility(View.GONE);
            chartImage.setVisibility(View.VISIBLE);
		}else{
			rxLayout.setVisibility(View.VISIBLE);
		}
		// Requires a network connection, no held countdown task and a lot id other than -1.
		if(NetworkUtils.isNetworkAvailable(this) && timerTask==null && lotId!=-1)
			new RxGetCurrIssue(this).execute(lotId);
	}
}
