/*
 * Shows trend charts for one lottery game in a two-page swipeable pager, with a countdown to the
 * current issue's sales close. onCreate builds the views from the launching intent's extras, shows
 * a loading dialog and starts the issue-history task. onResume starts the current-issue task, and
 * onPause cancels the countdown task. initCountdown turns the current issue's end time and server
 * time into the days, hours, minutes and seconds fields. tickCountdown then takes one second off
 * them per call, and formatCountdown renders them into timeView.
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
import britenex.chartview.Q1ChartPagerAdapter;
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
/// 十一选五的前一走势类
/// </summary>
public class Syx5_q1chart extends Activity {

    ViewPager chartPager;
    private LayoutInflater inflater;
    /**
     * Holds the inflated chart pages; the order they are added in initViews must match the tab
     * indexes used by selectTab.
     */
    private List pageViews;
    Q1ChartPagerAdapter pagerAdapter;

///设置期数
TextView settingView;
///期节
Dialog settingDialog;
/**
 * Assigned only inside showSettingDialog, so these stay null until the dialog has been shown once.
 */
private CheckedTextView option50View;
private CheckedTextView option100View;
/**
 * Static, so a 50 or 100 choice outlives this activity and labels settingView when the next
 * instance is created.
 */
public static int periodCount=50;

    private LinearLayout returnButton;//返回按钮
    private TextView titleView;//标题
    
    /**
     * This same list object is handed to the pager adapter in initViews.
     */
    List dataList = new ArrayList<String>();
    CurrIssue currIssue = null;
    List historyList = new ArrayList<String>();
    /**
     * Filled from the "lotId" extra; -1 hides rxLayout and keeps onResume from requesting the
     * current issue.
     */
    int lotId = 0;
    boolean isSex5 = false;
    String lotName;
    String lotStr;
    LinearLayout chartImage;//选择走势分类按钮
    TextView fbChartTitle;//分布
    TextView sztzChartTitle;//数字统计
    private LinearLayout rxLayout;
    
    //计时
    public ProgressDialog loadingDialog;///loading对话框
    TextView timeView;
    /**
     * onResume requests the current issue only while this is null, and onPause sets it back to
     * null.
     */
    Q1CountdownTask timerTask = null;
    public int days = 0;
    public int hours = 0;
    public int minutes = 0;
    public int seconds = 0;
    boolean isRunning = false;
    TextView issueView;

    Syx5ChartInfo chartInfo;
    Syx5ChartInfo chartInfoAlt;
    /**
     * The "#" pattern prints numbers with no grouping and no fraction digits.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#");
    
    /**
     * Only exactly 50 checks the 50 option; any other value checks the 100 option. The option
     * views must already exist, so this is called after showSettingDialog looks them up.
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
	
	//弹出设置对话框
	final void showSettingDialog(){
		
		//对话框布局设置
		LayoutInflater mLayoutInflater = getLayoutInflater();
		// A new layout and dialog are built on each call, so the check marks are restored from
		// periodCount rather than from an earlier dialog.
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
		
		option50View.setOnClickListener(new Q1Period50Listener(this));
		
		option100View.setOnClickListener(new Q1Period100Listener(this));
	}
	
	
	//初始化组件
    private void initViews(){
    	//顶部导航栏
		chartImage = (LinearLayout) findViewById(R.id.rx_chart_img);
    	
    	
    	settingView = (TextView)findViewById(R.id.chart_11x5q1_setting);
    	// Shows the static count, so the label reads 100期 if an earlier instance switched to 100.
    	settingView.setText(periodCount+"期");
    	
    	settingView.setOnClickListener(new Q1SettingClickListener(this));
    	
    	//期号,时间
    	issueView = (TextView)findViewById(R.id.syx5chart_rx_issue);
        timeView = (TextView)findViewById(R.id.syx5chart_rx_time);
        
    	//图表类型
        fbChartTitle = (TextView)findViewById(R.id.q1_fbchart_title);//分布图表
        sztzChartTitle = (TextView)findViewById(R.id.q1_sztzchart_title);//数字统计
		
        chartPager = (ViewPager)findViewById(R.id.viewpager_q1char);//滑动页容器
        
    	returnButton = (LinearLayout)findViewById(R.id.syx5_rxchart_return);
        titleView = (TextView)findViewById(R.id.syx5chart_rx_title);
        rxLayout = (LinearLayout)findViewById(R.id.syx5chart_rx_layout);
        
        //获取页面参数,设置数据
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null for an intent without extras, so lotId, isSex5, lotName and
        // lotStr are expected to be supplied by the caller.
        lotId = extras.getInt("lotId");
        isSex5 = extras.getBoolean("isSex5");
        lotName = extras.getString("lotName");
        lotStr = extras.getString("lotStr");
        titleView.setText(lotName);//页面标题
        
        // onResume applies the same visibility rule again each time the activity returns to the
        // front.
        if(lotId==-1){
        	rxLayout.setVisibility(View.GONE);
        }
        
        //走势图表类型
        chartImage.setVisibility(View.VISIBLE);
        
        //填充数据
        inflater = LayoutInflater.from(this);
        // Page 0 is the distribution chart and page 1 the digit statistics, matching the cases in
        // selectTab.
        pageViews = new ArrayList<View>();        
		pageViews.add(inflater.inflate(R.layout.layout_11x5_fbchart, null));//前一分布走势
		pageViews.add(inflater.inflate(R.layout.chart_11x5_q1sztz, null));
		
		
        pagerAdapter = new Q1ChartPagerAdapter(pageViews,this,dataList,isSex5);
        chartPager.setAdapter(pagerAdapter);
        // Starting on page 0 and calling selectTab(0) keeps the highlighted title in step with the
        // visible page before any swipe.
        chartPager.setCurrentItem(0);
        //选中第一页
        selectTab(0);
        //添加切换页面监听器
        chartPager.addOnPageChangeListener(new Q1PageChangeListener(this));
       
        //返回按钮
        returnButton.setOnClickListener(new Q1ReturnClickListener(this));
        //弹窗图表类型
		final String[] mItems ={"任选走势","组选二走势","组选三走势","前一走势","前二走势","前三走势"};
        // The six chart-type labels are handed to the listener in this order.
        chartImage.setOnClickListener(new Q1ChartTypeClickListener(this, mItems));
        
        //切换图表类型
        //分布图表
        fbChartTitle.setOnClickListener(new Q1FbTitleClickListener(this));
    
        //数字统计图表
        sztzChartTitle.setOnClickListener(new Q1SztzTitleClickListener(this));
    
    }
    
    //格式化倒计时日期
    public synchronized String formatCountdown(){
    	// Hours above zero give HH:MM:SS, otherwise MM:SS, and days are never shown. Each part
    	// under 10 gets a leading zero, e.g. 1 h 5 min 9 s gives "01:05:09" and 0 h 5 min 9 s
    	// gives "05:09".
    	return hours>0 ? (hours>=10 ? hours+"" : ("0"+hours))+":"+(minutes>=10? minutes+"" : "0"+minutes)+":"+(seconds>=10? seconds+"" : "0"+seconds)
    			: (minutes>=10? minutes+"" : "0"+minutes)+":"+(seconds>=10? seconds+"" : "0"+seconds);
    }

    //切换的时候，对应的选项卡就会被选中状态
    void selectTab(int tabId){
    	// Index 0 highlights the distribution title and 1 the statistics title; any other index
    	// leaves both as they were.
    	switch(tabId){
    		case 0://分布
    			fbChartTitle.setSelected(true);
    			sztzChartTitle.setSelected(false);
    			break;
    		case 1://数字统计
    			sztzChartTitle.setSelected(true);
    			fbChartTitle.setSelected(false);
    			break;
    	}
    }
    
    
    //显示时间，计时  每一秒调用一次  时分
    public boolean tickCountdown(){
		// Returns false once minutes, hours and days are all zero or less; a second below zero takes a minute,
		// borrowing from hours and then from days.
		boolean isEnd = true;
		// Example: 01:00:00 drops to -1 s and is lifted to 59 s. With no minutes left, one hour
		// becomes 59 minutes, shown as "59:59".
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
    
    //计算时间差  截止销售时间  当前时间
	public void initCountdown(){
	    // A dash anywhere in the string selects the dashed pattern, otherwise the slashed one;
	    // both parse in local time.
	    SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	    SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		try {
			Date saleEndTime,serverTime;
			// currIssue must be non-null by the time this runs.
			if(currIssue.SaleEndTime.indexOf("-")>=0)
				saleEndTime = fmt1.parse(currIssue.SaleEndTime);
			else
				saleEndTime = fmt2.parse(currIssue.SaleEndTime);
			if(currIssue.NowTime.indexOf("-")>=0)
				serverTime = fmt1.parse(currIssue.NowTime);
			else
				serverTime = fmt2.parse(currIssue.NowTime);

			// Compares day-of-month only; a negative result goes to DateUtil.adjustDays with the
			// server month counted from 1 and the year counted from 1900.
			days = saleEndTime.getDate() - serverTime.getDate();
			if(days<0){
				days = DateUtil.adjustDays(days, serverTime.getMonth()+1, serverTime.getYear());
	        }
			// A negative hour difference is passed to DateUtil.adjustHours with the day count just
			// computed, so days must be set first.
			hours = saleEndTime.getHours() - serverTime.getHours();
			if(hours<0){
				hours = DateUtil.adjustHours(hours, days);
		    }
			// Negative minutes borrow an hour by adding 60. With no hours left but days remaining,
			// they borrow a day that becomes 23 hours.
			minutes = saleEndTime.getMinutes() - serverTime.getMinutes();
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
			// A negative seconds difference is left for tickCountdown to fix on its first call.
			// Example: end 20:10:05 and now 20:08:30 give 2 min and -25 s, and the first tick
			// shows "01:34".
			seconds = saleEndTime.getSeconds() - serverTime.getSeconds();
		} catch (ParseException e) {
			// On a parse failure the counter fields keep their previous values, and the message is
			// also sent to ErrorLogger.
			e.printStackTrace();
			new britenex.myClass.ErrorLogger().log("britenex.service", "_initDate"+e.getMessage());
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart_11x5_q1_mian);
		MyApplication.getInstance().addActivity(this);
        initViews();////初始化组件
        
        // Ignores touches outside itself and is shown before the history task starts.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在加载，请稍后...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        
        new Q1GetIssueHistory(this).execute(new String[0]);
        
    }
	
    @Override
    protected void onPause() {
    	com.umeng.analytics.MobclickAgent.onPause(this); 
		super.onPause();
		// Dropping the reference lets the next onResume see null and request the current issue
		// again.
		if(timerTask!=null){
			timerTask.cancel();
			timerTask = null;
		}
	}

    @Override
    protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this); 
		
		if(lotId!=-1){
			rxLayout.setVisibility(View.VISIBLE);
		}else{
        	rxLayout.setVisibility(View.GONE);
		}
        
		// Needs a network connection, no countdown task held and a lot id other than -1.
		if(NetworkUtils.isNetworkAvailable(this) && timerTask==null && lotId!=-1)
			new Q1GetCurrIssue(this).execute(lotId);
	}
}
