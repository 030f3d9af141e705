/*
 * Shows a sale-close countdown and a horizontally scrolling trend chart for one lottery, whose id,
 * code and name arrive as intent extras. onCreate builds the list with a statistics footer and
 * registers the title and footer scrollers in scrollViews, so scrollAllTo can move them together.
 * It then starts LoadInfoTask, and each onResume starts LoadChartTask unless lotId is -1. initDate
 * turns the current issue's end time and server time into the days/hours/minutes/seconds fields,
 * which tick counts down and formatCountdown renders into timeText. bindChart copies the first
 * chart entry's three 16-value statistics into the footer views that initFooter must already have
 * looked up.
 */
package britenex.trend;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.ChartInfo;
import britenex.Model.CurrIssue;
import britenex.adapter.ChartAdapter2;
import britenex.myClass.DateUtil;
import britenex.myClass.ErrorLogger;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Lottery_char_hzzh extends Activity
{
	TextView issueText;
	TextView settingText;
	LinearLayout imgLayout;
	TextView timeText;
	private TextView titleText;
	ListView listView;
	ChartInfo chartInfo;
	// 列表尾部布局
	LinearLayout footView;
	// 尾部统计数据控件
	FooterHolder footHolder;	
	LayoutInflater inflater;
	/**
	 * Rows for the chart list; onCreate checks its size to decide whether the footer starts
	 * hidden.
	 */
	List dataList = new ArrayList();
	public HorizontalScrollView titleScroll;
	private LinearLayout finishLayout;

	/**
	 * Horizontal scrollers kept at the same offset: the title and footer scrollers added in
	 * onCreate, then any passed to addScrollView; scrollAllTo moves every one of them.
	 */
	protected List scrollViews = new ArrayList<K3_hzChartHorizontal>();
	int lotId = 0;
	/**
	 * Cancelled and set to null in onPause, so no timer reference is held while the activity is
	 * paused.
	 */
	CountdownTimer2 timer = null;
	CurrIssue currIssue = null;
	/**
	 * Countdown state written by initDate and stepped by tick; formatCountdown reads hours,
	 * minutes and seconds but never days.
	 */
	public int days = 0;
	public int hours = 0;
	public int minutes = 0;
	public int seconds = 0;
	boolean hasLoaded = false;
	ChartInfo latestChart;
	DecimalFormat countFormat = new DecimalFormat("#");

	List shownList = new ArrayList();

	private LinearLayout chartLayout;
	List ballList = new ArrayList();
	String lotName = "";
	ChartAdapter2 adapter;
	String lotStr;

	String[] trendTypes = new String[]
	{ "基本走势", "形态走势", "和值走势", "组合走势" };

	/**
	 * Issue count shown by the chart and in settingText; static, so every instance of this
	 * activity sees the same value for the life of the process. The setting dialog checks the 50
	 * option when this is 50 and the 100 option for any other value.
	 */
	static int chartIssueCount = 50;

	/**
	 * Reads only list.get(0): element i of getOpenTime_fifty, getMaxMiss_fifty and
	 * getMaxSeries_fifty goes to the TextView numbered i+1 in the matching footer row, for i from
	 * 0 to 15. The list must be non-empty, each array needs at least 16 entries, and initFooter
	 * must have run, otherwise footHolder is null.
	 */
	void bindChart(List list)
	{

		footHolder.openText01.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[0]);
		footHolder.openText02.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[1]);
		footHolder.openText03.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[2]);
		footHolder.openText04.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[3]);
		footHolder.openText05.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[4]);
		footHolder.openText06.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[5]);
		footHolder.openText07.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[6]);
		footHolder.openText08.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[7]);
		footHolder.openText09.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[8]);
		footHolder.openText10.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[9]);
		footHolder.openText11.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[10]);
		footHolder.openText12.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[11]);
		footHolder.openText13.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[12]);
		footHolder.openText14.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[13]);
		footHolder.openText15.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[14]);
		footHolder.openText16.setText(((ChartInfo) list.get(0)).getOpenTime_fifty()[15]);

		// Maximum-miss row, same index mapping as the open row above.
		footHolder.maxMiss01.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[0]);
		footHolder.maxMiss02.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[1]);
		footHolder.maxMiss03.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[2]);
		footHolder.maxMiss04.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[3]);
		footHolder.maxMiss05.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[4]);
		footHolder.maxMiss06.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[5]);
		footHolder.maxMiss07.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[6]);
		footHolder.maxMiss08.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[7]);
		footHolder.maxMiss09.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[8]);
		footHolder.maxMiss10.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[9]);
		footHolder.maxMiss11.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[10]);
		footHolder.maxMiss12.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[11]);
		footHolder.maxMiss13.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[12]);
		footHolder.maxMiss14.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[13]);
		footHolder.maxMiss15.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[14]);
		footHolder.maxMiss16.setText(((ChartInfo) list.get(0)).getMaxMiss_fifty()[15]);

		// Maximum-series row, same index mapping again.
		footHolder.maxSeries01.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[0]);
		footHolder.maxSeries02.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[1]);
		footHolder.maxSeries03.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[2]);
		footHolder.maxSeries04.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[3]);
		footHolder.maxSeries05.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[4]);
		footHolder.maxSeries06.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[5]);
		footHolder.maxSeries07.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[6]);
		footHolder.maxSeries08.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[7]);
		footHolder.maxSeries09.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[8]);
		footHolder.maxSeries10.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[9]);
		footHolder.maxSeries11.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[10]);
		footHolder.maxSeries12.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[11]);
		footHolder.maxSeries13.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[12]);
		footHolder.maxSeries14.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[13]);
		footHolder.maxSeries15.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[14]);
		footHolder.maxSeries16.setText(((ChartInfo) list.get(0)).getMaxSeries_fifty()[15]);
	}

	/**
	 * Recreated on every showSettingDialog call; check50Text and check100Text are rebound to the
	 * newest dialog's layout each time.
	 */
	Dialog dialog;
	private CheckedTextView check50Text;
	private CheckedTextView check100Text;

	/**
	 * Any count other than 50, such as 0 or 75, checks the 100 option, so after this call exactly
	 * one of the two options is checked.
	 */
	final void setIssueChecked(int count)
	{
		if (count == 50)
		{
			check50Text.setChecked(true);
			check100Text.setChecked(false);
		}
		else
		{
			check50Text.setChecked(false);
			check100Text.setChecked(true);
		}
	}

	/**
	 * Builds a cancelable dialog from chart_issue_setting, checks the option that matches the
	 * static chartIssueCount and attaches the 50 and 100 click handlers.
	 */
	final void showSettingDialog()
	{
		View layout = getLayoutInflater()
				.inflate(R.layout.chart_issue_setting, null, false);
		check50Text = (CheckedTextView) layout.findViewById(R.id.chart_setting50);
		check100Text = (CheckedTextView) layout.findViewById(R.id.chart_setting100);

		dialog = new Dialog(this, R.style.MyDialog);
		dialog.setContentView(layout);
		dialog.show();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// Has to come after the two findViewById calls above, since setIssueChecked uses the
		// fields they set.
		setIssueChecked(Lottery_char_hzzh.chartIssueCount);

		check50Text.setOnClickListener(new Setting50Click(this));
		check100Text.setOnClickListener(new Setting100Click(this));
	}

	/**
	 * Creates footHolder and inflates footview_k3hz, then looks up 48 TextViews: 16 open, 16
	 * max-miss and 16 max-series, numbered 01 to 16 to match the array indices 0 to 15 used by
	 * bindChart.
	 */
	private void initFooter()
	{
		footHolder = new FooterHolder(this);
		// Inflated without a parent; onCreate attaches it to the list with addFooterView.
		footView = (LinearLayout) inflater.inflate(R.layout.footview_k3hz, null);
		footHolder.openText01 = (TextView) footView.findViewById(R.id.ff_open_text_01);
		footHolder.openText02 = (TextView) footView.findViewById(R.id.ff_open_text_02);
		footHolder.openText03 = (TextView) footView.findViewById(R.id.ff_open_text_03);
		footHolder.openText04 = (TextView) footView.findViewById(R.id.ff_open_text_04);
		footHolder.openText05 = (TextView) footView.findViewById(R.id.ff_open_text_05);
		footHolder.openText06 = (TextView) footView.findViewById(R.id.ff_open_text_06);
		footHolder.openText07 = (TextView) footView.findViewById(R.id.ff_open_text_07);
		footHolder.openText08 = (TextView) footView.findViewById(R.id.ff_open_text_08);
		footHolder.openText09 = (TextView) footView.findViewById(R.id.ff_open_text_09);
		footHolder.openText10 = (TextView) footView.findViewById(R.id.ff_open_text_10);
		footHolder.openText11 = (TextView) footView.findViewById(R.id.ff_open_text_11);
		footHolder.openText12 = (TextView) footView.findViewById(R.id.ff_open_text_12);
		footHolder.openText13 = (TextView) footView.findViewById(R.id.ff_open_text_13);
		footHolder.openText14 = (TextView) footView.findViewById(R.id.ff_open_text_14);
		footHolder.openText15 = (TextView) footView.findViewById(R.id.ff_open_text_15);
		footHolder.openText16 = (TextView) footView.findViewById(R.id.ff_open_text_16);

		footHolder.maxMiss01 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_01);
		footHolder.maxMiss02 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_02);
		footHolder.maxMiss03 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_03);
		footHolder.maxMiss04 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_04);
		footHolder.maxMiss05 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_05);
		footHolder.maxMiss06 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_06);
		footHolder.maxMiss07 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_07);
		footHolder.maxMiss08 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_08);
		footHolder.maxMiss09 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_09);
		footHolder.maxMiss10 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_10);
		footHolder.maxMiss11 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_11);
		footHolder.maxMiss12 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_12);
		footHolder.maxMiss13 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_13);
		footHolder.maxMiss14 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_14);
		footHolder.maxMiss15 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_15);
		footHolder.maxMiss16 = (TextView) footView.findViewById(R.id.ff_maxmiss_text_16);

		footHolder.maxSeries01 = (TextView) footView.findViewById(R.id.ff_maxseries_text01);
		footHolder.maxSeries02 = (TextView) footView.findViewById(R.id.ff_maxseries_text02);
		footHolder.maxSeries03 = (TextView) footView.findViewById(R.id.ff_maxseries_text03);
		footHolder.maxSeries04 = (TextView) footView.findViewById(R.id.ff_maxseries_text04);
		footHolder.maxSeries05 = (TextView) footView.findViewById(R.id.ff_maxseries_text05);
		footHolder.maxSeries06 = (TextView) footView.findViewById(R.id.ff_maxseries_text06);
		footHolder.maxSeries07 = (TextView) footView.findViewById(R.id.ff_maxseries_text07);
		footHolder.maxSeries08 = (TextView) footView.findViewById(R.id.ff_maxseries_text08);
		footHolder.maxSeries09 = (TextView) footView.findViewById(R.id.ff_maxseries_text09);
		footHolder.maxSeries10 = (TextView) footView.findViewById(R.id.ff_maxseries_text10);
		footHolder.maxSeries11 = (TextView) footView.findViewById(R.id.ff_maxseries_text11);
		footHolder.maxSeries12 = (TextView) footView.findViewById(R.id.ff_maxseries_text12);
		footHolder.maxSeries13 = (TextView) footView.findViewById(R.id.ff_maxseries_text13);
		footHolder.maxSeries14 = (TextView) footView.findViewById(R.id.ff_maxseries_text14);
		footHolder.maxSeries15 = (TextView) footView.findViewById(R.id.ff_maxseries_text15);
		footHolder.maxSeries16 = (TextView) footView.findViewById(R.id.ff_maxseries_text16);
	}

	/**
	 * Zero-pads each field below 10 to two digits and leaves out the hour part when hours is 0 or
	 * less; days never appear. Example: hours 1, minutes 5, seconds 9 gives "01:05:09", while
	 * hours 0, minutes 12, seconds 3 gives "12:03". Synchronized on the activity instance.
	 */
	public synchronized String formatCountdown()
	{
		String countdown = "";
		if (hours > 0)
		{
			countdown = (hours >= 10 ? hours + "" : "0" + hours) + ":"
					+ (minutes >= 10 ? minutes + "" : "0" + minutes) + ":"
					+ (seconds >= 10 ? seconds + "" : "0" + seconds);
		}
		else
		{
			countdown = (minutes >= 10 ? minutes + "" : "0" + minutes) + ":"
					+ (seconds >= 10 ? seconds + "" : "0" + seconds);
		}
		return countdown;
	}

	/**
	 * Smooth-scrolls every view in scrollViews to (tx, ty), so the title, the rows and the footer
	 * share one horizontal offset.
	 */
	public void scrollAllTo(int tx, int ty, int oldX, int oldY)
	{
		for (K3_hzChartHorizontal horscroll : (List<K3_hzChartHorizontal>) scrollViews)
		{
			horscroll.smoothScrollTo(tx, ty);
		}
	}

	/**
	 * Registers a new scroller. When the most recently registered one is offset, a ScrollRunnable
	 * carrying that offset is queued for the new one. Example: a last scroller at scrollX 240
	 * queues a runnable with 240, while at 0 nothing is queued.
	 */
	public void addScrollView(K3_hzChartHorizontal scrollView)
	{

		if (!scrollViews.isEmpty())
		{
			int size = scrollViews.size();
			K3_hzChartHorizontal horizontalScrollView = (K3_hzChartHorizontal) scrollViews
					.get(size - 1);
			int scrollX = horizontalScrollView.getScrollX();

			if (scrollX != 0)
			{
				// View.post puts the runnable on the UI thread's message queue, so it runs later
				// rather than scrolling the new view at once.
				listView.post(new ScrollRunnable(this, scrollView, scrollX));
			}
		}
		// Added only after the last entry was read, so the offset always comes from an earlier
		// scroller and never from this one.
		scrollViews.add(scrollView);
	}

	/**
	 * Steps the fields, then updates the label; only a second below zero borrows a minute. Returns false once days and
	 * hours are used up and minutes have reached zero.
	 */
	public boolean tick()
	{
		boolean hasTime = true;

		// Example: minutes 0, seconds 5 becomes seconds 4, shown as "00:04", and returns true
		// straight away.
		seconds--;
		if (seconds >= 0) { timeText.setText(formatCountdown()); return true; }

		// Seconds dropped from 0 to -1 and become 59, with one unit borrowed from the larger
		// fields. Example: hours 1, minutes 0, seconds 0 becomes hours 0, minutes 59, seconds 59,
		// shown as "59:59".
		seconds += 60;
		if (minutes <= 0)
		{
			if (hours > 0)
			{
				hours--;
				minutes += 59;
			}
			else if (hours <= 0 && days > 0)
			{
				// Example: days 1, hours 0, minutes 0 becomes days 0, hours 23, minutes 59.
				days--;
				hours = 23;
				minutes = 59;
			}
			else
			{
				// Nothing is left to borrow, so the method reports false.
				hasTime = false;
			}
		}
		else
			minutes--;

		// The label is refreshed on both the borrowing path and the ending path.
		timeText.setText(formatCountdown());
		return hasTime;
	}

	/**
	 * Computes the time left from currIssue.NowTime to currIssue.SaleEndTime as separate
	 * day-of-month, hour, minute and second differences, borrowing from the next larger unit when
	 * one goes negative. currIssue and both strings must be non-null. Both strings are parsed
	 * before any field is written, so after a ParseException, which is only logged, all four
	 * fields keep their earlier values.
	 */
	public void initDate()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		try
		{
			Date endDate = null;
			// Text containing a '-' is parsed with the yyyy-MM-dd pattern, and any other text with
			// the yyyy/MM/dd pattern; NowTime is handled the same way below.
			if (currIssue.SaleEndTime.indexOf("-") >= 0)
				endDate = sdf.parse(currIssue.SaleEndTime);
			else
				endDate = sdf1.parse(currIssue.SaleEndTime);
			Date nowDate = null;
			if (currIssue.NowTime.indexOf("-") >= 0)
				nowDate = sdf.parse(currIssue.NowTime);
			else
				nowDate = sdf1.parse(currIssue.NowTime);

			// Only the day of month is compared. A negative result goes to DateUtil.fixDay with
			// the 1-based month and the raw Date.getYear value, which counts years since 1900.
			days = endDate.getDate() - nowDate.getDate();
			if (days < 0)
				days = DateUtil.fixDay(days, nowDate.getMonth() + 1, nowDate.getYear());

			// A negative hour difference is passed to DateUtil.fixHour together with the day count
			// found above.
			hours = endDate.getHours() - nowDate.getHours();
			if (hours < 0)
				hours = DateUtil.fixHour(hours, days);

			// Borrow an hour when minutes go negative. Example: end 10:05, now 09:50 gives hours
			// 1, minutes -45, which becomes hours 0, minutes 15.
			minutes = endDate.getMinutes() - nowDate.getMinutes();
			if (minutes < 0)
			{
				if (hours > 0)
				{
					hours--;
					minutes += 60;
				}
				else if (hours <= 0 && days > 0)
				{
					days--;
					hours = 23;
					minutes += 60;
				}
			}

			seconds = endDate.getSeconds() - nowDate.getSeconds();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			// Logged under the "britenex.service" tag with an "_initDate" prefix.
			new ErrorLogger().log("britenex.service", "_initDate" + e.getMessage());
		}
	}

	/**
	 * Order matters here: initFooter must run before footView is searched for the footer scroller
	 * and attached, and the footer is added before setAdapter, which older ListView versions
	 * require.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_k3_hzchar);
		// Registers this activity with the application-wide MyApplication instance.
		MyApplication.getInstance().addActivity(this);
		finishLayout = (LinearLayout) findViewById(R.id.k3_hzchart_finish);
		inflater = LayoutInflater.from(this);

		initFooter();
		K3_hzChartHorizontal titleScroll = (K3_hzChartHorizontal) findViewById(R.id.item_scroll_title);
		K3_hzChartHorizontal footScroll = (K3_hzChartHorizontal) footView
				.findViewById(R.id.item_scroll_bottom);
		chartLayout = (LinearLayout) this.findViewById(R.id.chart_k3hz_layout);
		titleText = (TextView) findViewById(R.id.k3_hzchart_title);
		// Title first, footer second, so the first addScrollView call takes its offset from
		// footScroll.
		scrollViews.add(titleScroll);
		scrollViews.add(footScroll);
		issueText = (TextView) findViewById(R.id.chart_k3hz_issue);
		timeText = (TextView) findViewById(R.id.chart_k3hz_time);

		// Bundle.getInt gives 0 when the key is absent; a value of -1 makes onResume hide the
		// chart and skip loading.
		lotId = getIntent().getExtras().getInt("lotId");
		lotStr = getIntent().getExtras().getString("lotStr");
		lotName = getIntent().getExtras().getString("lotName");
		titleText.setText(lotName);
		listView = (ListView) findViewById(R.id.k3_main_char_listh);
		adapter = new ChartAdapter2(this);
		settingText = (TextView) findViewById(R.id.chart_k3_hz_setting);
		// Shows the static count with the 期 suffix, for example "50期" by default.
		settingText.setText(chartIssueCount + "期");
		imgLayout = (LinearLayout) findViewById(R.id.k3_hzchart_img);
		listView.addFooterView(footView);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		// dataList was only just created empty, so the footer starts hidden.
		if (dataList.size() < 1)
			footView.setVisibility(View.GONE);

		new LoadInfoTask(this).execute();
		finishLayout.setOnClickListener(new FinishClick( this));
		imgLayout.setOnClickListener(new ImgClick(this));
		settingText.setOnClickListener(new SettingClick(this));
	}

	/**
	 * Pauses the analytics session, then cancels the countdown timer and drops the reference.
	 */
	@Override
	protected void onPause()
	{
        MobclickAgent.onPause(this);
        super.onPause();
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Reloads the chart on every resume, including the first one after onCreate; lotId -1 hides
	 * chartLayout and loads nothing.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
        MobclickAgent.onResume(this);
		if (lotId == -1)
		{
			chartLayout.setVisibility(View.GONE);
		}
		else
		{
			chartLayout.setVisibility(View.VISIBLE);
			new LoadChartTask(this).execute(lotId);
		}
	}

}
