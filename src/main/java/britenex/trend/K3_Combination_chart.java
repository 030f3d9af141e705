/*
 * Shows a combination trend chart as a two-page ViewPager with two tabs, an issue-count setting
 * dialog, and a countdown to the current issue's sale end. onCreate registers the activity with
 * MyApplication, reads lotId, lotStr and lotName from the intent, shows a loading dialog and
 * starts CombinChartTask; onResume starts CurrIssueTask unless lotId is -1. The countdown lives in
 * four public fields: initDate fills them from currIssue's time strings, and tickCountdown steps
 * them one second at a time and writes formatCountdown's text into timeView. onPause cancels and
 * drops countdownTimer and records that in timerCancelled.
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

import britenex.Model.ChartInfo;
import britenex.Model.CurrIssue;
import britenex.pager.CombinPagerAdapter;
import britenex.myClass.DateUtil;
import britenex.myClass.ErrorLogger;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class K3_Combination_chart extends Activity {
    /**
     * Static, so the chosen count is shared by every instance in the process. initViews shows it
     * as the setting label, for example 50 gives 50期.
     */
    public static int lotDisplayCount = 50;
    ViewPager pager;
    CombinPagerAdapter pagerAdapter;
    private LinearLayout returnLayout;
    private TextView ethTab;
    private TextView ebtTab;
    LinearLayout imageLayout;
    private CheckedTextView setting50;
    private CheckedTextView setting100;
    private LayoutInflater inflater;
    private List pages;
    TextView timeView;
    private TextView titleView;
    List basicList = new ArrayList();
    List shapeList = new ArrayList();
    int lotId = 0;
    /**
     * Null whenever no timer is held; onPause cancels and nulls it, and onResume tests for null.
     */
    CountdownTimer countdownTimer = null;
    CurrIssue currIssue = null;
    public int dayLeft = 0;
    public int hourLeft = 0;
    public int minuteLeft = 0;
    public int secondLeft = 0;
    private LinearLayout chartLayout;
    String lotStr;
    /**
     * Set only when onPause cancels a running timer; onResume clears it under the conditions it
     * checks.
     */
    private Boolean timerCancelled = false;
    TextView issueView;
    ChartInfo sellInfo;
    ChartInfo nowInfo;
    public ProgressDialog loadingDialog;
    boolean loaded = false;
    /**
     * Pattern # prints numbers with no fraction digits, so 12.0 prints as 12.
     */
    DecimalFormat formatter = new DecimalFormat("#");
    String lotName = "";
    String[] chartTypes = {"基本走势", "形态走势", "和值走势", "组合走势"};
    TextView settingView;
    Dialog settingDialog;

    /**
     * Relies on setting50 and setting100, which only showSettingDialog assigns. 50 checks the
     * first box; any other value, such as 100, checks the second.
     */
    final void setSettingCheck(int _value) {
        if (_value == 50) {
            this.setting50.setChecked(true);
            this.setting100.setChecked(false);
            return;
        }
        this.setting50.setChecked(false);
        this.setting100.setChecked(true);
    }

    /**
     * Index 0 selects the eth tab and 1 selects the ebt tab; other indices change nothing.
     */
    final void selectPageTab(int index) {
        switch (index) {
            case 0:
                this.ethTab.setSelected(true);
                this.ebtTab.setSelected(false);
                return;
            case 1:
                this.ethTab.setSelected(false);
                this.ebtTab.setSelected(true);
                return;
            default:
                return;
        }
    }

    private void readIntentExtras() {
        // Expects the starting intent to carry extras with lotId, lotStr and lotName, and
        // titleView must already be found by initViews.
        this.lotId = getIntent().getExtras().getInt("lotId");
        this.lotStr = getIntent().getExtras().getString("lotStr");
        this.lotName = getIntent().getExtras().getString("lotName");
        this.titleView.setText(this.lotName);
    }

    private void initViews() {
        this.imageLayout = (LinearLayout) findViewById(R.id.k3_combinchart_img);
        this.issueView = (TextView) findViewById(R.id.chart_k3combin_issue);
        this.timeView = (TextView) findViewById(R.id.chart_k3combin_time);
        this.ethTab = (TextView) findViewById(R.id.txt_combinchart_eth);
        this.ebtTab = (TextView) findViewById(R.id.txt_combinchart_ebt);
        this.settingView = (TextView) findViewById(R.id.chart_k3combin_setting);
        this.settingView.setText(lotDisplayCount + "期");
        this.chartLayout = (LinearLayout) findViewById(R.id.combin_chart_layout);
        this.titleView = (TextView) findViewById(R.id.combin_chart_title);
        this.settingView.setOnClickListener(new IssueSettingClickListener(this));
        this.pager = (ViewPager) findViewById(R.id.viewpager_char_combination);
        this.returnLayout = (LinearLayout) findViewById(R.id.combin_chart_return);
        this.inflater = LayoutInflater.from(this);
        this.pages = new ArrayList();
        this.pages.add(this.inflater.inflate(R.layout.layout_k3_ethchart, null));
        this.pages.add(this.inflater.inflate(R.layout.layout_k3_ebtchart, null));
        // The adapter is handed this activity's basicList reference together with the two inflated
        // chart pages in tab order.
        this.pagerAdapter = new CombinPagerAdapter(this.pages, this, this.basicList);
        this.pager.setAdapter(this.pagerAdapter);
        // Page 0 and tab 0 are set together so the highlighted tab matches the visible page at
        // start.
        this.pager.setCurrentItem(0);
        selectPageTab(0);
        this.pager.addOnPageChangeListener(new CombinPageChangeListener(this));
        this.returnLayout.setOnClickListener(new CombinReturnListener(this));
        this.ethTab.setOnClickListener(new EthTabClickListener(this));
        this.ebtTab.setOnClickListener(new EbtTabClickListener(this));
        this.imageLayout.setOnClickListener(new CombinImageClickListener(this));
    }

    final void showSettingDialog() {
        View view = getLayoutInflater().inflate(R.layout.chart_issue_setting, null, false);
        this.setting50 = (CheckedTextView) view.findViewById(R.id.chart_setting50);
        this.setting100 = (CheckedTextView) view.findViewById(R.id.chart_setting100);
        this.settingDialog = new Dialog(this, R.style.MyDialog);
        this.settingDialog.setContentView(view);
        this.settingDialog.show();
        // A new dialog is built on each call. setSettingCheck can only run after setting50 and
        // setting100 are looked up in this view.
        this.settingDialog.setCancelable(true);
        this.settingDialog.setCanceledOnTouchOutside(true);
        setSettingCheck(lotDisplayCount);
        this.setting50.setOnClickListener(new Setting50ClickListener(this));
        this.setting100.setOnClickListener(new Setting100ClickListener(this));
    }

    // Computes the time left until the current issue's sale end.
    public void initDate() {
        Date nowTime;
        SimpleDateFormat dfShort = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dfLong = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            // A dash anywhere in the string selects the yyyy-MM-dd pattern; otherwise the
            // yyyy/MM/dd pattern is used, and the same rule applies to NowTime.
            Date saleEndTime = this.currIssue.SaleEndTime.indexOf("-") >= 0 ? dfShort.parse(this.currIssue.SaleEndTime) : dfLong.parse(this.currIssue.SaleEndTime);
            if (this.currIssue.NowTime.indexOf("-") >= 0) {
                nowTime = dfShort.parse(this.currIssue.NowTime);
            } else {
                nowTime = dfLong.parse(this.currIssue.NowTime);
            }
            // Compares day of month only, so an end date in the next month gives a negative value.
            // DateUtil.normalizeDays adjusts it using the 1-based current month (getMonth is
            // 0-based, hence +1) and getYear, which counts years since 1900.
            this.dayLeft = saleEndTime.getDate() - nowTime.getDate();
            if (this.dayLeft < 0) {
                this.dayLeft = DateUtil.normalizeDays(this.dayLeft, nowTime.getMonth() + 1, nowTime.getYear());
            }
            this.hourLeft = saleEndTime.getHours() - nowTime.getHours();
            if (this.hourLeft < 0) {
                // A negative hour difference is adjusted by DateUtil.normalizeHours using the day
                // count just computed.
                this.hourLeft = DateUtil.normalizeHours(this.hourLeft, this.dayLeft);
            }
            this.minuteLeft = saleEndTime.getMinutes() - nowTime.getMinutes();
            // A negative minute difference borrows from hours, or from days when no hours are
            // left. Example: end 10:05 and now 09:50 give hourLeft 1 and minuteLeft -45, which
            // become 0 and 15.
            if (this.minuteLeft < 0) {
                if (this.hourLeft > 0) {
                    this.hourLeft--;
                    this.minuteLeft += 60;
                } else if (this.hourLeft <= 0 && this.dayLeft > 0) {
                    this.dayLeft--;
                    this.hourLeft = 23;
                    this.minuteLeft += 60;
                }
            }
            // Seconds are not normalized here; a negative value is absorbed by the borrow in
            // tickCountdown.
            this.secondLeft = saleEndTime.getSeconds() - nowTime.getSeconds();
        } catch (Exception e) {
            // A parse failure or a null currIssue or time string lands here. The error is logged,
            // and the countdown fields keep whatever values they already held.
            e.printStackTrace();
            new ErrorLogger().writeLog("britenex.service", "_initDate" + e.getMessage());
        }
    }

    /**
     * Pads each part to two digits; hours show only when hourLeft is above 0, and days never show.
     * For example, 1, 5 and 9 give 01:05:09, while 0, 12 and 3 give 12:03.
     */
    public synchronized String formatCountdown() {
        String result;
        if (this.hourLeft > 0) {
            result = String.valueOf(this.hourLeft >= 10 ? String.valueOf(this.hourLeft) : "0" + this.hourLeft) + ":" + (this.minuteLeft >= 10 ? String.valueOf(this.minuteLeft) : "0" + this.minuteLeft) + ":" + (this.secondLeft >= 10 ? String.valueOf(this.secondLeft) : "0" + this.secondLeft);
        } else {
            result = String.valueOf(this.minuteLeft >= 10 ? String.valueOf(this.minuteLeft) : "0" + this.minuteLeft) + ":" + (this.secondLeft >= 10 ? String.valueOf(this.secondLeft) : "0" + this.secondLeft);
        }
        return result;
    }

    // Shows the countdown and steps it; returns false once no time is left.
    public boolean tickCountdown() {
        boolean tickLeft = true;
        // At 00:30, secondLeft becomes 29 and the text is updated without touching the minutes.
        this.secondLeft--;
        if (this.secondLeft >= 0) { this.timeView.setText(formatCountdown()); return true; }
        // Borrow step: secondLeft -1 becomes 59 (and -11 from an unnormalized initDate result
        // becomes 49), and one minute is then taken from minutes, hours or days in that order. For
        // example, hourLeft 1 with minuteLeft 0 becomes hourLeft 0 with minuteLeft 59, shown as
        // 59:59.
        this.secondLeft += 60;
        if (this.minuteLeft <= 0) {
            if (this.hourLeft > 0) {
                this.hourLeft--;
                // minuteLeft is 0 or below on this path, so 0 becomes 59.
                this.minuteLeft += 59;
            } else if (this.hourLeft <= 0 && this.dayLeft > 0) {
                this.dayLeft--;
                this.hourLeft = 23;
                this.minuteLeft = 59;
            } else {
                // No minutes, hours or days remain, so false is returned; the text is still
                // written below.
                tickLeft = false;
            }
        } else {
            this.minuteLeft--;
        }
        this.timeView.setText(formatCountdown());
        return tickLeft;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_combination);
        // Registers this activity with the application object before any view setup.
        MyApplication.getInstance().addActivity(this);
        initViews();
        readIntentExtras();
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setMessage("正在加载，请稍后...");
        this.loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog is up before CombinChartTask starts, and outside touches cannot dismiss it;
        // loadingDialog is public, so other classes can reach it.
        this.loadingDialog.show();
        new CombinChartTask(this).execute(new String[0]);
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops ticking while the activity is paused; timerCancelled remembers that a timer had
        // been running.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
            this.timerCancelled = true;
        }
    }

    @Override // android.app.Activity
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
        // lotId -1 hides the chart header area (8 is GONE) and skips fetching the current issue.
        // Any other id shows it (0 is VISIBLE) and runs CurrIssueTask with that id.
        if (this.lotId == -1) {
            this.chartLayout.setVisibility(8);
        } else {
            this.chartLayout.setVisibility(0);
            new CurrIssueTask(this).execute(Integer.valueOf(this.lotId));
        }
        // All four conditions must hold, and even then this branch only resets timerCancelled
        // without creating a timer.
        if (NetworkUtils.isNetworkAvailable(this) && this.countdownTimer == null && this.timerCancelled.booleanValue() && this.lotId != -1) {
            this.timerCancelled = false;
        }
    }
}
