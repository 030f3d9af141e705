/*
 * Live-score screen. onCreate sets the layout, registers with the application, opens the
 * LiveScore.db database, finds views, binds listeners, builds the list and starts a refresh timer
 * that fires every 60 seconds. Match data and filters are static, so they are shared by every
 * instance. filterMatches copies a status subset of matches into filteredMatches for the adapter,
 * while the focus tab shows focusMatches directly. The date popup and the lottery-type dialog
 * share the single popupWindow field, and onDestroy clears matches and dateFilter and cancels the
 * timer.
 */
package britenex.scores;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import britenex.Model.LiveIssues;
import britenex.Model.Matchs;
import britenex.adapter.MatchListAdapter;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.ui.widget.KJListView;

public class LiveScore extends Activity {

	/**
	 * Static, so these lists outlive any one activity; onDestroy clears matches but leaves
	 * liveIssues in place.
	 */
	static List matches = new ArrayList();
	static List liveIssues = new ArrayList();

	static String dateFilter = "";
	static String issueFilter = "";

	/**
	 * int: 0:比分·竞彩足球 ,1:竞彩篮球，2:北京单场，3:胜负彩
	 */
	public static int selectedTab = 0;
	static int selectedIssue = 0;
	static boolean isRefreshing = false;

	private LinearLayout allTabLayout;
	private LinearLayout inProgressTabLayout;
	private LinearLayout notStartedTabLayout;
	private LinearLayout finishedTabLayout;
	private LinearLayout focusTabLayout;
	TextView matchCountView;
	TextView allCountView;
	TextView notStartedCountView;

	TextView inProgressCountView;
	TextView finishedCountView;

	private ImageView noDataImage;

	public KJDB database;

	// 二级Title
	TextView titleView;
	private LinearLayout backButton;

	PopupWindow popupWindow;
	KJListView listView;
	MatchListAdapter matchAdapter;
	private TextView jczqTab;
	private TextView jclqTab;
	private TextView bjdcTab;
	private TextView sfcTab;

	private TextView dateText;
	private Timer refreshTimer;
	private TimerTask refreshTask;
	TextView loadingText;
	ProgressBar progressBar;
	LinearLayout scoresLayout;
	int pageIndex = 0;

	List filteredMatches = new ArrayList();
	public List focusMatches = new ArrayList();
	/**
	 * Compared against LiveIssues ids in updateDateText to pick the label shown in dateText.
	 */
	int selectedDateId = 0;
	/**
	 * Indexed by selectedTab, so its four entries follow the same order as the selectedTab values
	 * listed above.
	 */
	String[] tabTitles = { "比分·竞彩足球", "竞彩蓝球", "北京单场", "胜负彩" };
	/**
	 * Parallel to tabTitles: the same index names the same lottery type.
	 */
	int[] tabIds = { 72, 73, 45, 74 };

	boolean isLoaded = false;

	private LinearLayout dateLayout;

	/**
	 * Highlights exactly one status tab: 0 all, 1 not started, 2 in progress, 3 finished, 4 focus,
	 * the same numbering filterMatches uses. Any other index leaves all five selection states
	 * unchanged.
	 */
	final void selectTab(int index) {
		switch (index) {
		case 0:
			allTabLayout.setSelected(true);
			inProgressTabLayout.setSelected(false);
			finishedTabLayout.setSelected(false);
			focusTabLayout.setSelected(false);
			notStartedTabLayout.setSelected(false);
			break;
		case 1:
			notStartedTabLayout.setSelected(true);
			inProgressTabLayout.setSelected(false);
			finishedTabLayout.setSelected(false);
			focusTabLayout.setSelected(false);
			allTabLayout.setSelected(false);
			break;
		case 2:
			inProgressTabLayout.setSelected(true);
			allTabLayout.setSelected(false);
			finishedTabLayout.setSelected(false);
			focusTabLayout.setSelected(false);
			notStartedTabLayout.setSelected(false);
			break;
		case 3:
			finishedTabLayout.setSelected(true);
			inProgressTabLayout.setSelected(false);
			allTabLayout.setSelected(false);
			focusTabLayout.setSelected(false);
			notStartedTabLayout.setSelected(false);
			break;
		case 4:
			focusTabLayout.setSelected(true);
			inProgressTabLayout.setSelected(false);
			finishedTabLayout.setSelected(false);
			allTabLayout.setSelected(false);
			notStartedTabLayout.setSelected(false);
			break;
		}
	}

	/**
	 * 获取界面组件
	 */

	private void findViews() {
		// Runs before bindClickListeners and setupList, which use the fields it fills.
		titleView = (TextView) findViewById(R.id.top_live_title);
		backButton = (LinearLayout) findViewById(R.id.top_live_return);
		loadingText = (TextView) findViewById(R.id.scores_loading);
		progressBar = (ProgressBar) findViewById(R.id.scores_processBar);
		scoresLayout = (LinearLayout) findViewById(R.id.scores_layout);
		noDataImage = (ImageView) findViewById(R.id.score_image_nodata);

		dateText = (TextView) findViewById(R.id.scores_date_01);
		listView = (KJListView) findViewById(R.id.pull_refresh_list);

		allTabLayout = (LinearLayout) findViewById(R.id.livscores_match_all);
		inProgressTabLayout = (LinearLayout) findViewById(R.id.livscores_in);
		notStartedTabLayout = (LinearLayout) findViewById(R.id.livscores_un_start);
		finishedTabLayout = (LinearLayout) findViewById(R.id.livscores_finish);
		focusTabLayout = (LinearLayout) findViewById(R.id.livscores_focus);
		matchCountView = (TextView) findViewById(R.id.scores_match_count);
		allCountView = (TextView) findViewById(R.id.livescore_text_allcount);
		notStartedCountView = (TextView) findViewById(R.id.livescore_text_unstartcount);
		inProgressCountView = (TextView) findViewById(R.id.livescore_text_ingcount);
		finishedCountView = (TextView) findViewById(R.id.livescore_text_finishcount);
		// selectedTab is static, so a new instance opens with the title of the last type chosen in
		// any earlier instance.
		titleView.setText(tabTitles[selectedTab]);

		dateLayout = (LinearLayout) findViewById(R.id.scores_date_layout);
	}

	// 按比赛状态筛选列表
	final void filterMatches(int index) {
		switch (index) {
		case 0:
			filteredMatches.clear();
			filteredMatches.addAll(matches);
			matchAdapter.setData(filteredMatches);
			break;
		case 1:
			filteredMatches.clear();

			for (int i = 0; i < matches.size(); i++) {
				// Not started covers "未开", "未", "推迟" and a blank state.
				if (((Matchs) matches.get(i)).MatchState.equals("未开")
						|| ((Matchs) matches.get(i)).MatchState.equals("未")
						|| ((Matchs) matches.get(i)).MatchState.equals("推迟")
						|| ((Matchs) matches.get(i)).MatchState.equals("")) {
					filteredMatches.add((Matchs) matches.get(i));
				}
			}
			matchAdapter.setData(filteredMatches);
			break;
		case 2:
			filteredMatches.clear();

			for (int i = 0; i < matches.size(); i++) {
				// In progress is whatever is neither in the not-started set nor "完". Cases 1, 2
				// and 3 therefore split matches with no overlap and no gaps: three rows with
				// states "未", "完" and "65" land in tabs 1, 3 and 2 respectively.
				if (!((Matchs) matches.get(i)).MatchState.equals("未开")
						&& !((Matchs) matches.get(i)).MatchState.equals("未")
						&& !((Matchs) matches.get(i)).MatchState.equals("完")
						&& !((Matchs) matches.get(i)).MatchState.equals("推迟")
						&& !((Matchs) matches.get(i)).MatchState.equals("")) {
					filteredMatches.add((Matchs) matches.get(i));
				}
			}
			matchAdapter.setData(filteredMatches);
			break;
		case 3:
			filteredMatches.clear();

			for (int i = 0; i < matches.size(); i++) {
				if (((Matchs) matches.get(i)).MatchState.equals("完")) {
					filteredMatches.add((Matchs) matches.get(i));
				}
			}
			matchAdapter.setData(filteredMatches);
			break;
		case 4:
			// The focus tab hands focusMatches to the adapter as is, with no copy into
			// filteredMatches.
			matchAdapter.setData(focusMatches);

			if (focusMatches.size() == 0) {
				// Only an empty focus list triggers a load, and each such call starts
				// MatchesLoadTask on a newly created cached thread pool.
				new MatchesLoadTask(this).executeOnExecutor(
						Executors.newCachedThreadPool(), "");
			}
			break;
		}

		// The no-data image follows whichever list was just shown. For index 4 it checks
		// focusMatches before the asynchronous load can have finished, so an empty focus list
		// shows the image at this point.
		if ((index == 4 ? focusMatches : filteredMatches).size() == 0) {
			noDataImage.setVisibility(View.VISIBLE);
		} else {
			noDataImage.setVisibility(View.GONE);
		}
	}

	private void bindClickListeners() {

		allTabLayout.setOnClickListener(new TabClickListener(this));
		inProgressTabLayout.setOnClickListener(new TabClickListener(this));
		notStartedTabLayout.setOnClickListener(new TabClickListener(this));
		finishedTabLayout.setOnClickListener(new TabClickListener(this));
		focusTabLayout.setOnClickListener(new TabClickListener(this));
		dateLayout.setOnClickListener(new DateClickListener(this));
		titleView.setOnClickListener(new TitleClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * Marks the chosen lottery type with white text and the selected state and the other three
	 * with black text. The four tab fields are assigned only in showLiveDialog, so this must run
	 * after it. An index outside 0 to 3 changes nothing.
	 */
	final void updateTabColors(int index) {
		switch (index) {
		case 0:
			jczqTab.setTextColor(0xFFFFFFFF);
			jclqTab.setTextColor(0xFF000000);
			bjdcTab.setTextColor(0xFF000000);
			sfcTab.setTextColor(0xFF000000);
			jczqTab.setSelected(true);
			jclqTab.setSelected(false);
			bjdcTab.setSelected(false);
			sfcTab.setSelected(false);
			break;
		case 1:
			jclqTab.setTextColor(0xFFFFFFFF);
			jczqTab.setTextColor(0xFF000000);
			bjdcTab.setTextColor(0xFF000000);
			sfcTab.setTextColor(0xFF000000);
			jclqTab.setTextColor(0xFFFFFFFF);
			jczqTab.setSelected(false);
			jclqTab.setSelected(true);
			bjdcTab.setSelected(false);
			sfcTab.setSelected(false);
			break;
		case 2:
			bjdcTab.setTextColor(0xFFFFFFFF);
			jclqTab.setTextColor(0xFF000000);
			jczqTab.setTextColor(0xFF000000);
			sfcTab.setTextColor(0xFF000000);
			bjdcTab.setTextColor(0xFFFFFFFF);
			jczqTab.setSelected(false);
			jclqTab.setSelected(false);
			bjdcTab.setSelected(true);
			sfcTab.setSelected(false);
			break;
		case 3:
			sfcTab.setTextColor(0xFFFFFFFF);
			jclqTab.setTextColor(0xFF000000);
			bjdcTab.setTextColor(0xFF000000);
			jczqTab.setTextColor(0xFF000000);
			jczqTab.setSelected(false);
			jclqTab.setSelected(false);
			bjdcTab.setSelected(false);
			sfcTab.setSelected(true);
			break;
		}
	}

	/**
	 * The adapter is built over filteredMatches. When that list is empty, list visibility is left
	 * as it is and FocusLoadTask is started on a new cached pool instead.
	 */
	private void setupList() {

		matchAdapter = new MatchListAdapter(this, filteredMatches);
		if (filteredMatches.size() > 0) {
			scoresLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			matchAdapter.setData(filteredMatches);
		} else {
			new FocusLoadTask(this).executeOnExecutor(
					Executors.newCachedThreadPool(), "");
		}

		// Pull-to-refresh is enabled, but load-more at the bottom is turned off.
		listView.setAdapter(matchAdapter);
		listView.setDivider(null);
		listView.getHeadView();
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * Builds a focusable popup around the pop_scores_layout view, with a date list driven by
	 * DateAdapter. It replaces whatever popupWindow previously held.
	 */
	final void showDatePopup() {
		LayoutInflater layoutInflater = getLayoutInflater();
		View popView = layoutInflater.inflate(R.layout.pop_scores_date, null,
				false);
		popupWindow = new PopupWindow(
				popView.findViewById(R.id.pop_scores_layout),
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// A non-null background is what lets a PopupWindow be dismissed by outside touches or Back
		// on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		ListView dateListView = (ListView) popView
				.findViewById(R.id.pop_scores_list);
		dateListView.setAdapter(new DateAdapter(this));
		dateListView.setDivider(null);

		popView.setOnTouchListener(new PopupTouchListener(this));
	}

	/**
	 * Inflates the lottery-type dialog, binds the four type tabs, wraps them in a full-width
	 * focusable popup and colors them for the current selectedTab. It overwrites the shared
	 * popupWindow field.
	 */
	final void showLiveDialog() {
		LayoutInflater layoutInflater = getLayoutInflater();
		View popView = layoutInflater
				.inflate(R.layout.dialog_live, null, false);

		jczqTab = (TextView) popView.findViewById(R.id.live_score_jczq);
		jclqTab = (TextView) popView.findViewById(R.id.live_score_jclq);
		bjdcTab = (TextView) popView.findViewById(R.id.live_score_bjdc);
		sfcTab = (TextView) popView.findViewById(R.id.live_score_sfc);

		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Must come after the four findViewById calls above, since updateTabColors writes to those
		// fields.
		updateTabColors(selectedTab);

		jczqTab.setOnClickListener(new JczqClickListener(this));
		jclqTab.setOnClickListener(new JclqClickListener(this));
		bjdcTab.setOnClickListener(new BjdcClickListener(this));
		sfcTab.setOnClickListener(new SfcClickListener(this));
		popView.setOnTouchListener(new DialogTouchListener(this));
	}

	/**
	 * Scans every LiveIssues entry, so if two share selectedDateId the later name wins. With no
	 * match, dateText keeps its previous text.
	 */
	final void updateDateText() {
		for (int i = 0; i < liveIssues.size(); i++) {
			if (selectedDateId == ((LiveIssues) liveIssues.get(i)).getId()) {
				dateText.setText(((LiveIssues) liveIssues.get(i)).getName());
			}
		}
	}

	Handler handler = new TabHandler(this);

	private String dbName = "LiveScore.db";

	/**
	 * The first run comes 60 seconds after the call, then every 60 seconds, on the Timer's own
	 * background thread rather than the UI thread. Each call replaces refreshTimer, so onDestroy
	 * cancels only the most recent timer.
	 */
	public void startRefreshTimer() {
		refreshTimer = new Timer();
		refreshTask = new RefreshTimerTask(this);
		refreshTimer.schedule(refreshTask, 60 * 1000, 60 * 1000);
	}

	/**
	 * 页面Create
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.scores_match_all);

		// Registers this activity with the application object so it can be tracked alongside the
		// app's other screens.
		MyApplication.getInstance().addActivity(this);

		// dbName is a field initializer, so it is already set by the time onCreate runs.
		database = KJDB.create(this, dbName, false, 1,
				new DatabaseCreateListener(this));
		findViews();

		bindClickListeners();
		setupList();
		startRefreshTimer();
	}

	@Override
	protected void onDestroy() {
		// Clearing the static list keeps the next instance from showing stale matches, while
		// liveIssues, issueFilter, selectedIssue and selectedTab keep their values.
		matches.clear();
		dateFilter = "";
		// Cancelling stops further RefreshTimerTask runs once the activity is gone.
		refreshTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
