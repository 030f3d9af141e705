/*
 * Shows three chart pages (fb, jo, dx) in a ViewPager with a matching tab bar, a countdown for the
 * current issue and a 50/100 issue-count setting. onCreate reads the lottery from the intent,
 * binds views, shows a progress dialog and starts BasicIssueTask and BasicChartDataTask for lotId.
 * initCountdown turns the issue's SaleEndTime and NowTime into days/hours/minutes/seconds, which
 * tickCountdown counts down and prints through formatCountdown. onPause cancels the countdown task
 * and onResume reloads chart data after such a pause. The image area opens a NiftyDialogBuilder
 * dialog holding a K3ZoushiDrawImageView.
 */
package britenex.trend;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

import britenex.Model.ChartInfo;
import britenex.Model.CurrIssue;
import britenex.adapter.BasicChartPagerAdapter;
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

 public class K3basic_char extends Activity {
 
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_k3_basicchar);
    MyApplication.getInstance().addActivity(this);
	// readIntentExtras must run before initViews, which reads lotId to hide the time row and
	// lotName for the title.
	readIntentExtras();
	initViews();
	
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("正在加载，请稍后...");
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.show();
    new BasicIssueTask(this).execute();
    // Both tasks start for every lotId, -1 included; only the time row reacts to -1.
    new BasicChartDataTask(this).execute(lotId);
  
  }

 
  public ProgressDialog progressDialog;
  LinearLayout imgLayout;
  
  @SuppressWarnings("unchecked")
  private void initViews(){
	  
	  titleView = (TextView)findViewById(R.id.k3_basic_name);
	  imgLayout = (LinearLayout)findViewById(R.id.k3_chart_img);
	  timeView = (TextView)findViewById(R.id.chart_k3basic_time);
	  issueView = (TextView)findViewById(R.id.chart_k3basic_issue);
	  settingView = (TextView)findViewById(R.id.chart_k3basic_setting);
	  timeLayout = (LinearLayout)findViewById(R.id.chart_issue_time);
	  // lotId -1 hides the issue time row.
	  if(lotId == -1){
	  timeLayout.setVisibility(View.GONE);
	  }
	  titleView.setText(lotName);
	  tabFb  = (TextView)findViewById(R.id.basic_fbchart);
	  tabDx  = (TextView)findViewById(R.id.basic_dxchart);
	  tabJo  = (TextView)findViewById(R.id.basic_jochart);
	  viewPager = (ViewPager) findViewById(R.id.viewpager_char_basic);  
	  returnLayout = (LinearLayout)findViewById(R.id.jb_chart_return);
	    //初始化页面
	    inflater = LayoutInflater.from(this);
	   // Page order fixes the tab indexes: 0 fb, 1 jo, 2 dx. The jo tab opens page 1 and the dx
	   // tab page 2.
	   pageViews = new ArrayList();     
	   pageViews.add(inflater.inflate(R.layout.layout_k3_fbchart, null));
	    pageViews.add(inflater.inflate(R.layout.layout_k3_jochar, null));
	    pageViews.add(inflater.inflate(R.layout.layout_k3_dxchar, null));
	   pagerAdapter = new BasicChartPagerAdapter(pageViews,this,fbData);
	   viewPager.setAdapter(pagerAdapter);
	   viewPager.setCurrentItem(0);
	   // Set by hand because the page listener is attached afterwards and never sees the first
	   // page.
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
				selectTab(position);
			}
	   });
	   returnLayout.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			K3basic_char.this.finish();
		}
	});
	   tabFb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
				selectTab(0);
			}
		});
		tabJo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(1);
					selectTab(1);
				}
		});
		tabDx.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(2);
					selectTab(2);
				}
		});
		settingView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					showSettingDialog();
				}
		});
    // Final so the anonymous click listener below can capture it.
    final String[] titles = {"基本走势","形态走势","和值走势","组合走势"};
		imgLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog content is built anew on each click from chart_dialog, whose
				// charts_showlayout container receives a K3ZoushiDrawImageView made from titles.
				NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(K3basic_char.this);
		    	View conView = getLayoutInflater().inflate(R.layout.chart_dialog, null, false);
				LinearLayout showLayout = (LinearLayout)conView.findViewById(R.id.charts_showlayout);
				// Storing the builder on the layout lets code holding only the layout reach the
				// dialog.
				showLayout.setTag(R.id.charts_showlayout, dialogBuilder);
				showLayout.addView(K3ZoushiDrawImageView.getInstance(titles, showLayout));
				
		    	// The animation lasts kepXcaiConfig.ANIM_DEFAULT, and a touch outside cancels the
		    	// dialog.
		    	dialogBuilder.setCustomView(conView, K3basic_char.this)
							.withDuration(kepXcaiConfig.ANIM_DEFAULT)
							.isCancelableOnTouchOutside(true)
							.show();
			}
		});
  }
 
  BasicChartPagerAdapter pagerAdapter;
 
  @SuppressWarnings("all")
final void selectTab(int index){
	   // One tab is selected for indexes 0 to 2; any other index changes nothing.
	   switch(index){
	   case 0:
		   tabFb.setSelected(true);
		   tabJo.setSelected(false);
		   tabDx.setSelected(false);
		   break;
	   case 1: 
		   tabFb.setSelected(false);
		   tabJo.setSelected(true);
		   tabDx.setSelected(false);
		   break;
	   case 2: 
		   tabFb.setSelected(false);
		   tabJo.setSelected(false);
		   tabDx.setSelected(true);
		   break;
	  }
   }
  
  BasicCountdownTask countdownTimer = null;
  CurrIssue currIssue = null;
  

Dialog settingDialog;
private CheckedTextView issue50Check;
private CheckedTextView  issue100Check;

private TextView titleView;
private TextView tabJo;
private TextView tabDx;
private TextView tabFb;
ViewPager viewPager;
private LinearLayout returnLayout;
private LayoutInflater inflater;  
private List pageViews; 
List fbData = new ArrayList();
List xtData = new ArrayList();

DecimalFormat countFormat = new DecimalFormat("#");
int lotId = 0;
TextView timeView,issueView;
private TextView settingView;
private LinearLayout timeLayout;
ChartInfo chartInfoNext,chartInfo;
  /**
   * currIssue must be non-null, with non-null SaleEndTime and NowTime. A '-' in either string
   * picks the yyyy-MM-dd pattern, otherwise yyyy/MM/dd is used.
   */
  @SuppressWarnings("all")
public void initCountdown(){
	  
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
	
	try{
		Date saleEndTime;
		if(currIssue.SaleEndTime.indexOf("-")>=0){
			saleEndTime = dateFormat.parse(currIssue.SaleEndTime);
		}else{
			saleEndTime = dateFormat1.parse(currIssue.SaleEndTime);
		}
		Date nowTime ;
		if(currIssue.NowTime.indexOf("-")>=0){
			nowTime= dateFormat.parse(currIssue.NowTime);
		}else{
			nowTime = dateFormat1.parse(currIssue.NowTime);
		}
	
	
	// Only the day of month is compared, so an end on the 1st with now on the 30th gives -29
	// before DateUtil.adjustDays, which gets a 1 to 12 month and getYear's year minus 1900.
	days = saleEndTime.getDate() - nowTime.getDate();
	if(days<0){
		days =  DateUtil.adjustDays(days, nowTime.getMonth()+1, nowTime.getYear());
	}
	// A negative hour difference, e.g. end 01:00 and now 23:00 giving -22, goes to
	// DateUtil.adjustHours together with days.
	hours = saleEndTime.getHours() - nowTime.getHours();

	if(hours <0){
		hours = DateUtil.adjustHours(hours, days);
	}
	minutes = saleEndTime.getMinutes() - nowTime.getMinutes();

	
	// A minute borrow adds 60. For example, end 10:05 and now 09:50 end as hours 0, minutes 15.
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
	// Seconds may be negative. The first tickCountdown wraps them by adding 60 after the
	// decrement.
	seconds = saleEndTime.getSeconds() - nowTime.getSeconds();
	
	} catch (ParseException e) {
		e.printStackTrace();
		new ErrorLogger().writeLog("britenex.service", "_initDate" + e.getMessage());
	}
  }

  /**
   * Gives HH:MM:SS while hours is above 0, else MM:SS, with a leading zero below 10; 0 h 9 min 4 s
   * prints 09:04.
   */
  public synchronized String formatCountdown()
  { 
    String dateString;
    if(hours>0){
       dateString = (hours >= 10 ? hours+"" : "0" + hours) +":"+ 
          				 		(minutes >= 10 ? minutes+"" : "0" + minutes) +":"
              			+ 	(seconds >= 10 ? seconds+"" : "0" + seconds);
    } else {
       dateString = (minutes >= 10 ? minutes+"" : "0" + minutes) +":"+ 
              (seconds >= 10 ? seconds+"" : "0" + seconds);
    }
    return dateString;
  }
  /**
   * Remaining time, filled by initCountdown and counted down by tickCountdown.
   */
  public int days=0;   //天 
  public int hours=0; //小时 
  public int minutes=0;   //分钟 
  public int seconds=0;  //秒
  
/**
 * Decrements seconds and borrows across minutes, hours and days; e.g. 0 h 3 min 0 s becomes 2 min
 * 59 s. Returns false when seconds wrap with minutes, hours and days all used up. It updates
 * timeView, so it must run on the UI thread.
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

private Boolean wasPaused = false;

@Override
protected void onPause() {
	super.onPause();
	com.umeng.analytics.MobclickAgent.onPause(this);
	// wasPaused is set only when a running countdown was cancelled.
	if(countdownTimer != null){
		countdownTimer.cancel();
		countdownTimer = null;
		wasPaused = true;
	} 
}

@Override
protected void onResume() 
{
  super.onResume();
  com.umeng.analytics.MobclickAgent.onResume(this);
  MyApplication.getInstance().addActivity(this);
  if(NetworkUtils.isNetworkAvailable(this)){
	  // Chart data is reloaded once after a pause that stopped the countdown, and only with
	  // network available.
	  if(countdownTimer == null && wasPaused){
			new BasicChartDataTask(this).execute(lotId);
		  wasPaused = false;
	  }
	
  }
}



boolean flag=false;
String lotStr = "";
String lotName = "";
/**
 * The intent must carry extras; a missing lotId reads as 0.
 */
private void readIntentExtras(){
	lotId = getIntent().getExtras().getInt("lotId");
	lotStr = getIntent().getExtras().getString("lotStr");
	lotName = getIntent().getExtras().getString("lotName");
}

/**
 * Each call inflates a new dialog and rebinds the check views before checkIssueSetting uses them.
 * A choice stores issueCount, updates the label and reloads chart data for lotId.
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
			issueCount = 50;
			settingDialog.dismiss();
			checkIssueSetting(50);
			settingView.setText("50期");
			new BasicChartDataTask(K3basic_char.this).execute(
					lotId);
		}
	});

	issue100Check.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			issueCount = 100;
			settingDialog.dismiss();
			checkIssueSetting(100);
			settingView.setText("100期");
			new BasicChartDataTask(K3basic_char.this).execute(
					lotId);
		}
	});
}
/**
 * Any count other than 50 checks the 100 option.
 */
final void	checkIssueSetting(int count){
	if(count==50){
		issue50Check.setChecked(true);
		issue100Check.setChecked(false);
	}else {
		issue50Check.setChecked(false);
		issue100Check.setChecked(true);
		
	}	
}
/**
 * Static, so the chosen count outlives one activity instance; it is separate from
 * K3_form_char.issueCount.
 */
public static int issueCount = 50;

}
