/*
 * Shows three chart pages (fb, xt, kd) in a ViewPager with a tab bar kept in step with it, plus a
 * sale countdown for the current issue. onCreate binds views, reads the lottery from the intent,
 * shows a progress dialog and starts K3IssueTask, and also K3ChartDataTask when lotId is not -1.
 * initCountdown turns the issue's SaleEndTime and NowTime into the public
 * days/hours/minutes/seconds fields, which tickCountdown counts down and writes to timeView
 * through formatCountdown. onPause cancels the countdown task, and onResume reloads chart data
 * after such a pause. The setting dialog switches the static issueCount between 50 and 100 and
 * reloads.
 */
package britenex.trend;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import britenex.Model.ChartInfo;
import britenex.Model.CurrIssue;
import britenex.adapter.K3ChartPagerAdapter;
import britenex.myClass.DateUtil;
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

 public class K3_form_char extends Activity {

	LinearLayout imgLayout;
 
  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_k3_formchar);
    MyApplication.getInstance().addActivity(this);
    // initViews runs before readIntentExtras, so titleView already exists when readIntentExtras
    // sets the title; initViews itself reads neither lotId nor lotName.
    this.initViews();
    readIntentExtras();
    
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("正在加载，请稍后...");
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.show();
    new K3IssueTask(this).execute();
    // Only for lotId -1 is the progress dialog dismissed here; otherwise it stays up after
    // onCreate returns.
    if(lotId!=-1){
    	new K3ChartDataTask(this).execute(lotId);
    	chartLayout.setVisibility(View.VISIBLE);
    }else {
    	progressDialog.dismiss();
    }
  
  }

  private LinearLayout chartLayout;
  
  
  
  /**
   * Public, so code outside the activity can reach the dialog that onCreate shows.
   */
  public ProgressDialog progressDialog;
  

  @SuppressWarnings("unchecked")
  private void initViews(){
	  imgLayout = (LinearLayout)findViewById(R.id.k3_fromchart_img);
	  issueView = (TextView)findViewById(R.id.chart_k3from_issue);
	  timeView = (TextView)findViewById(R.id.chart_k3from_time);
	  tabFb = (TextView)findViewById(R.id.txt_formchart_fb);
	  tabXt = (TextView)findViewById(R.id.txt_formchart_xt);
	  tabKd = (TextView)findViewById(R.id.txt_formchart_kd);
	  
	  chartLayout  = (LinearLayout)findViewById(R.id.layout_k3_formchart);
	  
	  titleView = (TextView)findViewById(R.id.xt_chart_title);
	  settingView = (TextView)findViewById(R.id.chart_k3from_setting);
	  // issueCount is static, so the label shows the count last chosen in any instance of this
	  // activity, 50 by default.
	  settingView.setText(issueCount+"期");
	  settingView.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			showSettingDialog();
		}
	});
	  viewPager = (ViewPager) findViewById(R.id.viewpager_char_xt);    
	  returnLayout = (LinearLayout)findViewById(R.id.xt_chart_return);
	    //初始化页面
	    inflater = LayoutInflater.from(this);
	   // Page order fixes the indexes used by selectTab and the tab listeners: 0 fb, 1 xt, 2 kd.
	   pageViews = new ArrayList();     
	   pageViews.add(inflater.inflate(R.layout.layout_chart_k3_formfb, null));
	    pageViews.add(inflater.inflate(R.layout.layout_k3_xtchar, null));
	    pageViews.add(inflater.inflate(R.layout.layout_k3_kdchar, null));
	   // The adapter is given the activity's own fbData list reference.
	   pagerAdapter = new K3ChartPagerAdapter(pageViews,this,fbData);
	   viewPager.setAdapter(pagerAdapter);
	   viewPager.setCurrentItem(0);
	   // The first page is set before the page listener is attached, so the tab state is set by
	   // hand here.
	   selectTab(0);
	   viewPager.addOnPageChangeListener(new OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the tab bar in step when the user swipes instead of tapping a tab.
				selectTab(position);
			}
	   });
	   returnLayout.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			K3_form_char.this.finish();
		}
		});
	   tabFb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
				selectTab(0);
			}
		});
		tabXt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(1);
					selectTab(1);
				}
		});
		tabKd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(2);
					selectTab(2);
				}
		});
		
		imgLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup content is K3_zs_chart's static showLayout; when it is null the click
				// does nothing.
				if(K3_zs_chart.showLayout !=null){
					// Multiplying before dividing keeps the integer math from truncating to 0; a
					// SCREEN_WIDTH of 1080 gives 1080*90/100 = 972 pixels.
					PopupWindow	popupWindow = new PopupWindow(K3_zs_chart.showLayout, 
							kepXcaiConfig.SCREEN_WIDTH*90/100, kepXcaiConfig.SCREEN_HEIGHT*60/100);
					
					popupWindow.setContentView(K3_zs_chart.showLayout);
					// Stores the popup on the layout under the charts_showlayout tag, so code
					// holding only the layout can get the popup back.
					K3_zs_chart.showLayout.setTag(R.id.charts_showlayout, popupWindow);
					// PopupWindow on older Android versions handles outside touches and Back only
					// when it has a background drawable.
					popupWindow.setBackgroundDrawable(new	BitmapDrawable());
					popupWindow.showAsDropDown(imgLayout, -60, -6);
					// Focusable and outside-touchable are set after showing, so update() is needed
					// to apply them to the popup already on screen.
					popupWindow.setFocusable(true);
					popupWindow.setOutsideTouchable(true);
					popupWindow.update();
					
				}
			}
		});
  }
K3ChartPagerAdapter pagerAdapter;
  
  @SuppressWarnings("all")
final void selectTab(int index){
	   // Exactly one tab is marked selected for indexes 0 to 2: 1 selects the xt tab and 2 the kd
	   // tab. Any other index leaves all three unchanged.
	   switch(index){
	   case 0:
		   tabFb.setSelected(true);
		   tabKd.setSelected(false);
		   tabXt.setSelected(false);
		   break;
	   case 1: 
		   tabFb.setSelected(false);
		   tabKd.setSelected(false);
		   tabXt.setSelected(true);
		   break;
	   case 2: 
		   tabFb.setSelected(false);
		   tabKd.setSelected(true);
		   tabXt.setSelected(false);
		   break;
	  }
   }

  
  K3CountdownTask countdownTimer = null;
  CurrIssue currIssue = null;
  
	/**
	 * Remaining time until sale end, filled by initCountdown and decremented by tickCountdown;
	 * public, so outside code can read or set it.
	 */
	public int days=0;   //天 
	public int hours=0; //小时 
	public int minutes=0;   //分钟 
	public int seconds=0;  //秒
	/**
	 * Set only when onPause cancels a running countdown; onResume uses it to reload chart data
	 * once, then clears it.
	 */
	private Boolean wasPaused = false;
	boolean flag = false;
	DecimalFormat countFormat = new DecimalFormat("#");
	
	TextView timeView,issueView, settingView;
	
	List fbData = new ArrayList();
	List xtData = new ArrayList();
	
	int lotId = 0;
	String lotName = "";
	String lotStr ;
	String[] titles = {"基本走势","形态走势","和值走势","组合走势"};
	
	private List pageViews; 
	private LayoutInflater inflater;  
	private TextView tabXt,tabFb, tabKd;
	ViewPager viewPager;
	private LinearLayout returnLayout;
	private TextView titleView;

	ChartInfo chartInfoNext,chartInfo;

	  @SuppressWarnings("all")
	public void initCountdown(){

		// Server times may use dashes or slashes; a '-' in the string picks the dash pattern.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		try{
			Date saleEndTime;
			if(currIssue != null && currIssue.SaleEndTime.indexOf("-")>=0){
				saleEndTime = dateFormat.parse(currIssue.SaleEndTime);
			}else{
				saleEndTime = dateFormat1.parse(currIssue.SaleEndTime);
			}
			Date nowTime;
			if(currIssue != null && currIssue.NowTime.indexOf("-")>=0){
				nowTime = dateFormat.parse(currIssue.NowTime);
			}else{
				nowTime = dateFormat1.parse(currIssue.NowTime);
			}
			// Only the day of month is compared, so an end on the 1st with now on the 30th gives
			// -29. DateUtil.adjustDays then gets the month as 1 to 12 (getMonth is 0-based) and
			// getYear's year minus 1900.
			days = saleEndTime.getDate() - nowTime.getDate();
			if(days<0){
				days =  DateUtil.adjustDays(days, nowTime.getMonth()+1, nowTime.getYear());
			}
			// The hour difference ignores minutes; a negative one, e.g. end 01:00 and now 23:00
			// giving -22, goes to DateUtil.adjustHours with days.
			hours = saleEndTime.getHours() - nowTime.getHours();

			if(hours <0){
				hours = DateUtil.adjustHours(hours, days);
			}
			minutes = saleEndTime.getMinutes() - nowTime.getMinutes();

			
			// A minute borrow adds 60. For example, end 10:05 and now 09:50 give hours 1,
			// minutes -45, which become hours 0, minutes 15.
			if(minutes <0){
				if(hours >0){
					hours--;
					minutes += 60;
				} else if(hours<=0 && days>0){
					days--;
					hours = 24-1;
					minutes += 60;
				}
			}
			// Seconds may stay negative here. The first tickCountdown wraps them, e.g. -10 becomes
			// -11, then 49.
			seconds = saleEndTime.getSeconds() - nowTime.getSeconds();
			
		} catch (ParseException e) {
			e.printStackTrace();
			new ErrorLogger().writeLog("britenex.service", "_initDate" + e.getMessage());
		}
	  }
	  
	/**
	 * Each part gets a leading zero below 10. With hours above 0 the result is HH:MM:SS (1, 2, 30
	 * gives 01:02:30), otherwise MM:SS (0, 5, 7 gives 05:07). Days are never shown. The lock is
	 * the activity instance.
	 */
	public synchronized String formatCountdown()
	{ 
	  String dateString;
	  if(hours>0){
		 dateString =  (hours >= 10 ? hours+"" : "0" + hours) +":"+ 
				 				(minutes >= 10 ? minutes+"" : "0" + minutes) +":"
				  			+ (seconds >= 10 ? seconds+"" : "0" + seconds);
	  } else {
		  dateString = (minutes >= 10 ? minutes+"" : "0" + minutes) +":"+ 
							(seconds >= 10 ? seconds+"" : "0" + seconds);
	  }
	  return dateString;
	} 

	/**
	 * Subtracts one second, borrowing from minutes, then hours, then days, writes the text to
	 * timeView and returns false when nothing was left to borrow. For example 1:00:00 with days 0
	 * becomes hours 0, minutes 59, seconds 59, shown as 59:59. It must run on the UI thread
	 * because it touches a view.
	 */
	public boolean tickCountdown(){
		boolean isCountdow = true;
		if(--seconds<0){
			seconds += 60;
			if(minutes <=0){
				if(hours >0){
					hours--;
					minutes += 60-1;
				} else if(hours <=0 && days>0){
					days--;
					hours = 24-1;
					minutes = 60-1;
				} else {
					isCountdow = false;
				}
			}else{
				minutes--;
			}
		}
		timeView.setText(formatCountdown()+"");
		return isCountdow;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
		// Only a live countdown is cancelled and marks wasPaused, so onResume reloads only after a
		// countdown was actually stopped.
		if(countdownTimer != null){
			countdownTimer.cancel();
			countdownTimer = null;
			wasPaused = true;
		}
	}

	@Override
	protected void onResume() {
		com.umeng.analytics.MobclickAgent.onResume(this);
		super.onResume();
		if(NetworkUtils.isNetworkAvailable(this) ){
			// A reload needs network, no running countdown and a prior pause; for lotId -1 the
			// chart area is hidden instead.
			if(countdownTimer == null && wasPaused){
				if(lotId!=-1){
					new K3ChartDataTask(this).execute(lotId);
					chartLayout.setVisibility(View.VISIBLE);
				}else {
					chartLayout.setVisibility(View.GONE);
				}
				wasPaused = false;
			}
		}
	}
	
	private CheckedTextView issue50Check,issue100Check;
	Dialog settingDialog;
	
	/**
	 * Any count other than 50 checks the 100 option. issue50Check and issue100Check must already
	 * be bound by showSettingDialog.
	 */
	final void checkIssueSetting(int count){
		if(count==50){
			issue50Check.setChecked(true);
			issue100Check.setChecked(false);
		}else {
			issue50Check.setChecked(false);
			issue100Check.setChecked(true);
			
		}
	}
	
	/**
	 * Each call inflates a new dialog and rebinds the two check views, and only then does
	 * checkIssueSetting use them.
	 */
	final void showSettingDialog(){
		View settingDialoLayout = this.getLayoutInflater().inflate(R.layout.chart_issue_setting, null, false);
		issue50Check = (CheckedTextView)settingDialoLayout.findViewById(R.id.chart_setting50);
		issue100Check = (CheckedTextView)settingDialoLayout.findViewById(R.id.chart_setting100);
		settingDialog = new Dialog(this, R.style.MyDialog);
		
		
		settingDialog.setContentView(settingDialoLayout);
		settingDialog.show();
		settingDialog.setCancelable(true);
		settingDialog.setCanceledOnTouchOutside(true);
		checkIssueSetting(issueCount);
		issue50Check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The static field keeps the choice beyond this activity instance; the chart is
				// then reloaded for the same lotId.
				issueCount = 50;
				
				settingDialog.dismiss();
				checkIssueSetting(50);
				settingView.setText("50期");
				new K3ChartDataTask(K3_form_char.this).execute(lotId);
			}
		});

		issue100Check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				issueCount = 100;
				settingDialog.dismiss();
				checkIssueSetting(100);
				settingView.setText("100期");
				new K3ChartDataTask(K3_form_char.this).execute(lotId);
			}
		});
	}
	
	private void readIntentExtras(){
		// The intent must carry extras; a missing lotId reads as 0, not the -1 that skips chart
		// loading.
		lotId = getIntent().getExtras().getInt("lotId");
		lotStr = getIntent().getExtras().getString("lotStr");
		lotName = getIntent().getExtras().getString("lotName");
		titleView.setText(lotName);
	}

	/**
	 * Shared by all instances of this activity and separate from K3basic_char.issueCount.
	 */
	public static int issueCount = 50;
}
