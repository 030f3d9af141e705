/*
 * An Android screen that shows two chart pages in a ViewPager for the lottery named by the intent
 * extras, along with a countdown to the current issue's sale end. onCreate sets the layout, wires
 * the issue-count label, calls initViews to read the extras and build the pages, tabs and click
 * listeners, then shows a loading dialog and starts a Zux2InitTask. onResume shows or hides the
 * countdown area by lotId and starts a Zux2LoadTask when the network is available and no timer is
 * held; onPause cancels and drops the timer. calcCountdown fills the days, hours, minutes and
 * seconds fields from currIssue, tickCountdown counts them down one second per call, and
 * formatCountdown turns them into the text shown in rxTime.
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
import britenex.adapter.Zux2PagerAdapter;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Syx5_zux2Chart extends Activity{
    /**
     * Static, so the value is shared by every instance of this class and outlives the screen; it
     * starts at 50 and drives both the settings label and the dialog checks.
     */
    public static int issueCount = 50;
    private CheckedTextView option50;
    private CheckedTextView option100;
    String lotName;
    String lotStr;
    private LinearLayout rxLayout;
    private TextView rxTitle;
    Syx5ChartInfo chartInfo;
    Syx5ChartInfo chartInfoCache;
    TextView tabFb;
    TextView tabKd;
    public ProgressDialog loadingDialog;
    private LinearLayout returnView;
    ViewPager viewPager;
    private LayoutInflater inflater;
    private List<View> pageViews;
    Zux2PagerAdapter pagerAdapter;
    TextView rxTime;
    TextView rxIssue;
    TextView settingText;
    List numbers = new ArrayList();
    Dialog settingDialog;
    List history = new ArrayList();
    int lotId = 0; //彩种编号
    /**
     * Null means no timer is held: onPause sets it back to null, and onResume starts a load only
     * while it is null.
     */
    Zux2CountdownTimer countdownTask = null;
    /**
     * Must be set before calcCountdown runs, because that method reads its SaleEndTime and NowTime
     * strings without a null check.
     */
    CurrIssue currIssue = null;
    /**
     * The four countdown fields are written by calcCountdown, decremented by tickCountdown and
     * read by formatCountdown; days never appears in the formatted text.
     */
    public int days = 0;
    public int hours = 0;
    public int minutes = 0;
    public int seconds = 0;
    /**
     * Becomes true only when onPause actually cancelled a timer, and false again when onResume
     * starts a new load.
     */
    Boolean paused = false;
    boolean isReady = false;
    DecimalFormat decimalFormat = new DecimalFormat("#");
    LinearLayout rxChartImg;
    boolean sex5Mode = false;

    @SuppressWarnings("deprecation")
    final void updateSettingChecks(int count){
        // Any count other than 50 checks the 100 option, so the dialog never shows both options
        // unchecked.
        if(count == 50){
            option50.setChecked(true);
            option100.setChecked(false);
        }else{
            option50.setChecked(false);
            option100.setChecked(true);
        }
    }

    @SuppressWarnings("deprecation")
    final void showSettingDialog(){
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.chart_issue_setting, null, false);
        // These fields are bound only here, so updateSettingChecks needs this method to have run
        // at least once.
        option50 = (CheckedTextView) dialogView.findViewById(R.id.chart_setting50);
        option100 = (CheckedTextView) dialogView.findViewById(R.id.chart_setting100);
        settingDialog = new Dialog(this, R.style.MyDialog);
        settingDialog.setContentView(dialogView);
        settingDialog.show();
        settingDialog.setCancelable(true);
        settingDialog.setCanceledOnTouchOutside(true);
        // Runs after the views are bound so the checks match the current static issueCount.
        updateSettingChecks(issueCount);
        option50.setOnClickListener(new Zux2Option50Listener(this));
        option100.setOnClickListener(new Zux2Option100Listener(this));
    }


    /**
     * 控件初始化
     */
    private void initViews() {
        rxChartImg = (LinearLayout) findViewById(R.id.rx_chart_img);
        rxIssue = (TextView) findViewById(R.id.syx5chart_rx_issue);
        rxTime = (TextView) findViewById(R.id.syx5chart_rx_time);
        tabFb = (TextView) findViewById(R.id.syx5_tv_zux_fbchart);
        tabKd = (TextView) findViewById(R.id.syx5_tv_zux_kdchart);

        viewPager = (ViewPager) findViewById(R.id.viewpager_11x5_zuxchart);
        returnView = (LinearLayout) findViewById(R.id.syx5_rxchart_return);
        // A lotId of -1 makes onResume hide the countdown area and skip the load task.
        lotId = getIntent().getExtras().getInt("lotId");
        sex5Mode = getIntent().getExtras().getBoolean("isSex5");
        rxLayout = (LinearLayout) findViewById(R.id.syx5chart_rx_layout);
        rxTitle = (TextView) findViewById(R.id.syx5chart_rx_title);
        lotName = getIntent().getExtras().getString("lotName");
        lotStr = getIntent().getExtras().getString("lotStr");
        rxTitle.setText(lotName);
        inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.layout_11x5_zux2fbchart, null));
        pageViews.add(inflater.inflate(R.layout.layout_11x5_zux2kd, null));

        pagerAdapter = new Zux2PagerAdapter(pageViews, this,this.numbers,this.sex5Mode);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeps the tab highlight in step with page 0 chosen on the line above, since the
        // page-change listener is attached only afterwards.
        selectTab(0);
        viewPager.addOnPageChangeListener(new Zux2PageChangeListener(this));

        // The six menu labels are handed to the chart-menu click listener.
        final String[] items = new String[]{"任选走势","组选二走势","组选三走势","前一走势","前二走势","前三走势"};
        rxChartImg.setOnClickListener(new Zux2ItemsClickListener(this,items));
        returnView.setOnClickListener(new Zux2ReturnClickListener(this));
        tabFb.setOnClickListener(new Zux2FbTabClickListener(this));
        tabKd.setOnClickListener(new Zux2KdTabClickListener(this));
    }

    /**
     * 生成奖期倒计时
     */
    public synchronized String  formatCountdown() {
        // Uses HH:MM:SS while hours is positive and MM:SS otherwise, padding values under 10 with
        // a zero; for example hours 1, minutes 2, seconds 30 gives "01:02:30", and hours 0,
        // minutes 5, seconds 7 gives "05:07".
        return hours > 0 ?
                (hours >= 10 ? hours : "0" + hours) + ":" + (minutes >= 10 ? minutes : "0" + minutes) + ":" + (seconds >= 10 ? seconds:"0" + seconds) :
                (minutes >= 10 ? minutes : "0" + minutes) + ":" + (seconds >= 10 ? seconds:"0" + seconds);
    }

    void selectTab(int item){
        // Values other than 0 and 1 leave both tabs unchanged.
        switch(item){
            case 0:{
                tabFb.setSelected(true);
                tabKd.setSelected(false);
                break;
            }case 1:{
                tabFb.setSelected(false);
                tabKd.setSelected(true);
                break;
            }
        }
    }

    /**
     * Returns false only when a second had to be borrowed and no minute, hour or day was left to
     * take it from.
     */
    public boolean tickCountdown(){
        boolean result = true;
        seconds -= 1;
        if (seconds >= 0) { rxTime.setText(formatCountdown()); return true; }
        // Borrows a minute: for example seconds 0 and minutes 3 become seconds 59 and minutes 2
        // through the else branch below.
        seconds += 60;
        if(minutes <=0){
            // With no minutes left an hour is broken into minutes, so hours 1, minutes 0 becomes
            // hours 0, minutes 59.
            if(hours > 0){
                hours --;
                minutes += 59;
            }
            else if(!(hours > 0) && days > 0){
                days --;
                hours = 23;
                minutes = 59;
            }
            else{
                result = false;
            }
        }
        else{
            minutes -= 1;
        }

        rxTime.setText(formatCountdown());
        return result;
    }

    public void calcCountdown(){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            Date saleEndTime = null, nowTime = null;
            // A "-" in the string selects the dash format; anything else is parsed with the slash
            // format.
            if(currIssue.SaleEndTime.indexOf("-")>=0){
                saleEndTime = sdf1.parse(currIssue.SaleEndTime);
            }
            else{
                saleEndTime = sdf2.parse(currIssue.SaleEndTime);
            }

            if (currIssue.NowTime.indexOf("-") >= 0) {
                nowTime = sdf1.parse(currIssue.NowTime);
            } else {
                nowTime = sdf2.parse(currIssue.NowTime);
            }
            // Only the day-of-month is compared, so an end on the 1st against a now on the 30th
            // gives -29, which DateUtil.normalizeDays receives with the 1-based month and the year
            // as returned by getYear.
            days = saleEndTime.getDate() - nowTime.getDate();
            if(days < 0){
                days = DateUtil.normalizeDays(days, nowTime.getMonth() + 1, nowTime.getYear());
            }
            hours = saleEndTime.getHours() - nowTime.getHours();
            if(hours < 0){
                // A negative hour difference is passed to DateUtil.normalizeHours together with
                // the day count.
                hours = DateUtil.normalizeHours(hours, days);
            }
            minutes = saleEndTime.getMinutes() - nowTime.getMinutes();
            // A negative minute difference borrows an hour, or a whole day when hours is not
            // positive; for example an end of 10:05 against 09:50 gives hours 1 and minutes -45,
            // which become hours 0 and minutes 15.
            if(minutes < 0){
                if(hours > 0){
                    hours--;
                    minutes = minutes + 60;
                }
                else if (!(hours > 0) && days > 0){
                    days --;
                    hours = 23;
                    minutes = minutes + 60;
                }
            }

            // Seconds are not normalized here: an end at :10 against :40 leaves -30, and the next
            // tickCountdown then adds 60 and borrows a minute.
            seconds = saleEndTime.getSeconds() - nowTime.getSeconds();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_11x5_zuxchart);
        MyApplication.getInstance().addActivity(this);
        settingText = (TextView) findViewById(R.id.chart_11x5zu2_setting);
        // Shows the shared count with the 期 suffix, for example "50期".
        settingText.setText(issueCount + "期");
        settingText.setOnClickListener(new Zux2SettingClickListener(this));
        initViews();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在加载，请稍后...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The loading dialog is created and shown before the task starts, and initViews has
        // already read the extras.
        Zux2InitTask task = new Zux2InitTask(this);
        task.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Cancelling and clearing the timer lets the next onResume start a fresh load.
        if(countdownTask != null){
            countdownTask.cancel();
            countdownTask = null;
            paused = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // rxChartImg is made visible only in this branch; the other branch leaves its visibility
        // as it was.
        if(lotId == -1){
            rxLayout.setVisibility(View.GONE);
            rxChartImg.setVisibility(View.VISIBLE);
        }else{
            rxLayout.setVisibility(View.VISIBLE);
        }
        // The load needs network access, no held timer and a real lotId, so resuming after onPause
        // reloads but a repeat resume while a timer runs does not.
        if(NetworkUtils.isNetworkAvailable(this) && countdownTask == null && lotId != -1){
            new Zux2LoadTask(this).execute(lotId);
            paused = false;
        }
    }
}
