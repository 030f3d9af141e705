/*
 * Shows the matches stored under LotteryId=45 in an expandable list grouped by match-number
 * prefix, with a play-type picker, a match filter and money/stake totals. onCreate binds views and
 * listeners, then loadMatches reads the cached rows from the KJDB database. If those rows are
 * fresh, it rebuilds groupList and refreshList attaches the adapter for selectedPlay. If they are
 * stale or missing, it starts a BjdcLoadTask instead. groupList, allMatches, lastInsertTime and
 * selectedPlay are static, so their values persist across instances, and the listener, adapter and
 * task classes are each handed this activity.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.CurrIssue;
import britenex.Model.Match_filter;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.adapter.BjdcPlayAdapter;
import britenex.adapter.MatchFilterAdapter;
import britenex.common.BetState;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import britenex.userInterface.myExpandedListview;
import britenex.util.DateUtils2;
import britenex.util.MatchFilterUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import org.kymjs.aframe.database.KJDB;

/**
 * Most state is package-visible. playNames is indexed by selectedPlay, so selectedPlay must stay
 * within 0..4; for example, selectedPlay 1 gives the title 北单总进球.
 */
public class Bjdc_main extends Activity {
	/** 声明主布局LinearLayout,界面根布局 */
	private LinearLayout mainLayout = null;
	/** 声明View布局变量,内容主体区 */
	View dialogView;
	/** 声明TextView控件变量:比分 */
	private TextView bfText;
	/** 声明TextView控件变量:半场 */
	private TextView bqcText;
	/** 声明TextView控件变量:胜平负 */
	private TextView spfText;
	/** 声明TextView控件变量:上下单双 */
	private TextView sxdsText;
	/** 声明TextView控件变量:总进球 */
	private TextView zjqText;
	/** 声明TextView控件变量:确认 */
	private TextView confirmText;
	/** 声明TextView控件变量:标题 */
	TextView titleText;
	/** 声明TextView控件变量:金额 */
	TextView moneyText;
	/** 声明TextView控件变量,注数 */
	TextView stakeText;
	/** 声明TextView控件变量,已选中的比赛场次 */
	TextView matchCountText;
	/** 声明ImageView控件变量:图标 */
	private ImageView clearImage;
	/** 声明LinearLayout控件变量:返回 */
	private LinearLayout returnLayout;
	/** 声明LinearLayout控件变量:玩法选项 */
	private LinearLayout playsLayout;
	/** 声明LinearLayout控件变量:比赛场次筛选 */
	private LinearLayout filterLayout;
	/** 声明myExpandedListView控件变量:可展开的列表显示 */
	myExpandedListview expandList = null;
	/** 声明ExpandableAdapter类型变量:可展开的Adapter,这个跟ListView使用的Adapter其实是一样的 */
	BjdcMatchAdapter parentAdapter = null;
	/** 声明玩法Adapter类型变量,这个跟ListView使用的Adapter其实是一样的 */
	BjdcPlayAdapter playAdapter = null;
	/** 声明Dialog类型变量:对话框 */
	Dialog playDialog;
	/** 声明ProgressDialog类型变量:进度对话框 */
	ProgressDialog loadingDialog = null;
	/** 声明LayoutInflater类型变量:布局加载器 */
	private LayoutInflater inflater;
	/** 声明KJDB数据库变量 */
	private KJDB database;
	/** 标题玩法名称 */
	String[] playNames = { "让球胜平负", "总进球", "比分", "半全场", "上下单双" };
	/** 玩法Index */
	int scoreIndex;
	/** 声明CurrIssue类型变量 */
	CurrIssue currIssue;
	/** 最新数据更新时间 */
	static long lastInsertTime = 0;
	/** 最近一次更新时间 */
	Date lastUpdate = null;
	/** 缓存时间 */
	private int cacheDuration = 5;
	/** 已选中的场次 */
	int selectedMatchCount;
	/** 声明Button控件变量:筛选比赛场次确认 */
	private TextView sureText;
	/** 声明Button控件变量:筛选比赛场次取消 */
	private TextView cancelText;
	/** 声明比赛填充器 */
	MatchFilterAdapter filterAdapter;
	/** 比赛分组列表 */
	public static List<jczq_expandlistparentobj> groupList = new ArrayList<jczq_expandlistparentobj>();
	/** 当前比赛 */
	jczq_expandlistchildobj currentChild = null;
	/** 当前分组 */
	jczq_expandlistparentobj currentParent = null;
	/** 场次列表组 */
	List<String> matchNumbers = new ArrayList<String>();
	/** 比赛日期列表组 */
	List<String> matchDates = new ArrayList<String>();
	/** 玩法缓冲计数器 */
	public int matchCount = 0;
	/** 声明List类型变量:比赛场次筛选列表 */
	List filterList = new ArrayList();
	/** 声明List类型变量:已选中的玩法选项 */
	List selectedList = new ArrayList();
	/** 所有比赛 */
	public static List allMatches = new ArrayList();
	/** 当前默认玩法 */
	public static int defaultPlay = 0;
	/** 静态变量—所选玩法选项,默认为让球胜平负 */
	static int selectedPlay = 0;
	/** 是否已初始化(第一次打开界面为false) */
	private boolean initialized = false;

	/**
	 * 设置dialog的宽度
	 * 
	 * @param dialog
	 */
	private void setDialogWidth(Dialog dialog) {
		Window dialogWindow = dialog.getWindow();
		Display display = this.getWindowManager().getDefaultDisplay();
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The dialog is made 96% of the display width and as tall as its content; on a
		// 1080-pixel-wide display the cast truncates 1036.8 to 1036.
		lp.width = (int) (display.getWidth() * 0.96);
		dialogWindow.setAttributes(lp);
	}

	/**
	 * Rebuilds groupList from a list of jczq_expandlistchildobj rows, but only when the first
	 * row's insert time is not expired under cacheDuration. Otherwise it starts a BjdcLoadTask and
	 * leaves groupList as it was. An empty list does nothing. The grouping is the same as the one
	 * written out inside loadMatches.
	 */
	void buildGroups(List matches) {
		if (matches.size() > 0) {
			lastInsertTime = ((jczq_expandlistchildobj) matches.get(0))
					.getInsertTime();
			if (DateUtils2.isExpired(lastInsertTime, cacheDuration)) {
				new BjdcLoadTask(this).executeOnExecutor(
						Executors.newCachedThreadPool(), 0);
			} else {
				groupList.clear();
				matchNumbers.clear();
				matchDates.clear();
				int count = 0;
				for (int i = 0; i < matches.size(); i++) {
					currentChild = (jczq_expandlistchildobj) matches.get(i);
					// Rows are grouped by the first three characters of their match number. A
					// prefix not seen before in this pass opens a new group. A prefix already
					// seen, even one from an earlier group, adds the row to the group currently
					// being built.
					if (!matchNumbers.contains(currentChild.getMatchNumber()
							.toString().substring(0, 3))) {
						// 不包含，增加进去.否则就是另几场比赛，就不加进去
						if (i > 0 && null != currentParent
								&& currentParent.getChildCount() > 0
								&& matchDates.size() > 0) {
							// The finished group is labelled before the new prefix is appended, so
							// the last entries of matchDates and matchNumbers still belong to it.
							// The label is the date from its sixth character on, then the prefix,
							// the fixed time window and the row count. The i > 0 guard keeps a
							// currentParent left over from an earlier call from being flushed.
							currentParent.setContext(matchDates
									.get(matchDates.size() - 1).substring(5)
									+ " "
									+ matchNumbers.get(matchNumbers.size() - 1)
											.toString()
									+ "(10:00-次日10:00)"
									+ "共"
									+ count + "场");
							groupList.add(currentParent);
							// The count is reset here and then incremented below for the row just
							// opened, so a new group's count starts at 1. Trace with prefixes P,
							// P, Q: after the second row the count is 2; the third row flushes the
							// P group as 共2场 and starts Q at 1.
							count = 0;
						}
						matchNumbers.add(currentChild.getMatchNumber()
								.toString().substring(0, 3));
						matchDates.add(currentChild.getMatchDate());
						currentParent = new jczq_expandlistparentobj();
						currentParent.addChild(currentChild);
					} else {
						currentParent.addChild(currentChild);
					}
					count++;
					// The last row closes whatever group is still open, labelled from the current
					// row; without this step the final group never reaches groupList.
					if (i == matches.size() - 1
							&& currentParent.getChildCount() > 0) {
						currentParent.setContext(currentChild.getMatchDate()
								.substring(5)
								+ " "
								+ currentChild.getMatchNumber().toString()
										.substring(0, 3)
								+ "(10:00-次日10:00)"
								+ "共"
								+ count + "场");
						groupList.add(currentParent);
					}
				}
			}
		}
	}

	/**
	 * Resets the title and totals, shows loadingDialog, then picks a data source. When groupList
	 * is empty or initialized is true, it reloads the LotteryId=45 rows from the database and
	 * regroups them if they are fresh. Otherwise it reuses groupList while lastInsertTime is not
	 * expired. The fresh paths close the dialog after refreshList; the paths that start a
	 * BjdcLoadTask leave it showing.
	 */
	private void loadMatches(final int start) {
		titleText.setText("北单" + playNames[selectedPlay]);
		moneyText.setText("0");
		stakeText.setText("0");
		// The global selection counter is zeroed together with the displayed totals, because
		// refreshList later clears every selection.
		BetState.selectedCount = 0;
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在加载数据,请稍后......");
		loadingDialog.show();
		// initialized is private and only ever set to true in onCreate before the first call. So
		// calls from onCreate and from onNewIntent both take this database branch.
		if (groupList.size() == 0 || initialized) {
			groupList.clear();
			// The query result replaces the static allMatches, which saveMatches and
			// showFilterDialog also read.
			allMatches = database.findAllByWhere(jczq_expandlistchildobj.class,
					"LotteryId=45");
			if (allMatches.size() > 0) {
				lastInsertTime = ((jczq_expandlistchildobj) allMatches.get(0))
						.getInsertTime();
				if (DateUtils2.isExpired(lastInsertTime, cacheDuration)) {
					new BjdcLoadTask(this).executeOnExecutor(
							Executors.newCachedThreadPool(), 0);
				} else {
					matchNumbers.clear();
					matchDates.clear();
					int count = 0;
					for (int i = 0; i < allMatches.size(); i++) {
						currentChild = (jczq_expandlistchildobj) allMatches
								.get(i);
						// This is the same prefix grouping as in buildGroups, applied to
						// allMatches.
						if (!matchNumbers.contains(currentChild
								.getMatchNumber().toString().substring(0, 3))) {
							// 不包含，增加进去.否则就是另几场比赛，就不加进去
							if (i > 0 && null != currentParent
									&& currentParent.getChildCount() > 0
									&& matchDates.size() > 0) {
								currentParent
										.setContext(matchDates
												.get(matchDates.size() - 1)
												.substring(5)
												+ " "
												+ matchNumbers.get(
														matchNumbers.size() - 1)
														.toString()
												+ "(10:00-次日10:00)"
												+ "共" + count + "场");
								groupList.add(currentParent);
								count = 0;
							}
							matchNumbers.add(currentChild.getMatchNumber()
									.toString().substring(0, 3));
							matchDates.add(currentChild.getMatchDate());
							currentParent = new jczq_expandlistparentobj();
							currentParent.addChild(currentChild);
						} else {
							currentParent.addChild(currentChild);
						}
						count++;
						if (i == allMatches.size() - 1
								&& currentParent.getChildCount() > 0) {
							currentParent.setContext(currentChild
									.getMatchDate().substring(5)
									+ " "
									+ currentChild.getMatchNumber().toString()
											.substring(0, 3)
									+ "(10:00-次日10:00)"
									+ "共"
									+ count
									+ "场");
							groupList.add(currentParent);
						}
					}
					// This point is reached only with fresh cached data, so the dialog can be
					// closed as soon as the adapter is set.
					refreshList();
					if (loadingDialog != null && loadingDialog.isShowing())
						loadingDialog.cancel();
				}
			} else {
				// There are no cached rows for this lottery, so they are fetched by the task.
				new BjdcLoadTask(this).executeOnExecutor(
						Executors.newCachedThreadPool(), 0);
			}
		} else {
			if (DateUtils2.isExpired(lastInsertTime, cacheDuration)) {
				new BjdcLoadTask(this).executeOnExecutor(
						Executors.newCachedThreadPool(), 0);
			} else {
				refreshList();
				if (loadingDialog != null && loadingDialog.isShowing())
					loadingDialog.cancel();
			}
		}
	}

	private void bindViews() {
		// Every lookup is against the layout set in onCreate, so this must run after
		// setContentView. bindListeners and loadMatches dereference the fields set here.
		mainLayout = (LinearLayout) findViewById(R.id.bjdc_main_layout);
		stakeText = (TextView) findViewById(R.id.bjdc_main_txt_fs);
		playsLayout = (LinearLayout) findViewById(R.id.top_jczq_plays);
		titleText = (TextView) findViewById(R.id.top_jczq_title);
		moneyText = (TextView) findViewById(R.id.bjdc_main_txt_CountMoney);
		expandList = (myExpandedListview) findViewById(R.id.bjdc_main_expendlist_main);
		expandList.setDivider(null);
		confirmText = (TextView) findViewById(R.id.bjdc_main_txt_mainConfirm);
		returnLayout = (LinearLayout) findViewById(R.id.top_jczq_return);
		titleImageView = findViewById(R.id.top_jczq_img);
		clearImage = (ImageView) findViewById(R.id.bjdc_clear_team);
		filterLayout = (LinearLayout) findViewById(R.id.top_jc_filter);
		filterLayout.setVisibility(View.VISIBLE);
	}

	/** 声明View类型变量:首页标题图标 */
	private View titleImageView;

	/**
	 * 
	 * 显示筛选列表对话框
	 */
	final void showFilterDialog() {
		// Inflates the filter layout into dialogView and wires its buttons and grid; no Dialog is
		// created or shown in this method.
		inflater = LayoutInflater.from(this);
		dialogView = inflater.inflate(R.layout.dialog_jc_filter, null);
		GridView alliance = (GridView) dialogView
				.findViewById(R.id.jc_filter_gdview);
		TextView chooseAllText = (TextView) dialogView
				.findViewById(R.id.jc_match_chose_all);
		TextView chooseRevserseText = (TextView) dialogView
				.findViewById(R.id.jc_match_inverse_choose);
		matchCountText = (TextView) dialogView.findViewById(R.id.jc_match_count);
		sureText = (TextView) dialogView.findViewById(R.id.jc_match_sure);
		cancelText = (TextView) dialogView.findViewById(R.id.jc_match_cancle);
		chooseAllText.setOnClickListener(new BjdcClickListener(this));
		chooseRevserseText.setOnClickListener(new BjdcClickListener(this));
		sureText.setOnClickListener(new BjdcClickListener(this));
		cancelText.setOnClickListener(new BjdcClickListener(this));
		// The first call builds the filters from allMatches and counts every match as selected.
		// Later calls keep the existing filterList with its selections and sum the game counts of
		// the selected filters. For example, selected filters of 3 and 4 games plus an unselected
		// one of 2 give 7.
		if (filterList.size() == 0) {
			filterList = MatchFilterUtils.buildFilters(allMatches);
			selectedMatchCount = allMatches.size();
		} else {
			selectedMatchCount = 0;
			Match_filter currentFilter;
			for (int i = 0; i < filterList.size(); i++) {
				currentFilter = (Match_filter) filterList.get(i);
				if (currentFilter.isSelector()) {
					selectedMatchCount += currentFilter.getGameCount();
				}
			}
		}
		// The text is rendered as HTML so that only the number appears in red.
		matchCountText.setText(Html.fromHtml("共<font color='#FE5052'>"
				+ selectedMatchCount + "</font>场比赛"));
		filterAdapter = new MatchFilterAdapter(this, filterList);
		alliance.setAdapter(filterAdapter);
		alliance.setSelector(new ColorDrawable(Color.TRANSPARENT));
		alliance.setOnItemClickListener(new BjdcFilterItemClickListener(this));
	}

	/**
	 * 
	 * 显示玩法选项对话框
	 */
	final void showPlayDialog() {
		// Like showFilterDialog, this only inflates dialogView. The option matching selectedPlay
		// gets an orange background and white text, and a value outside 0..4 highlights none of
		// them.
		inflater = LayoutInflater.from(this);
		dialogView = inflater.inflate(R.layout.dialog_bjdcplay, null);
		spfText = (TextView) dialogView.findViewById(R.id.dialog_bjdcplay_spf);
		zjqText = (TextView) dialogView.findViewById(R.id.dialog_bjdcplay_zjq);
		bfText = (TextView) dialogView.findViewById(R.id.dialog_bjdcplay_bf);
		bqcText = (TextView) dialogView.findViewById(R.id.dialog_bjdcplay_bqc);
		sxdsText = (TextView) dialogView.findViewById(R.id.dialog_bjdcplay_sxds);
		switch (selectedPlay) {
		case 0:
			spfText.setBackgroundColor(Color.parseColor("#E26B1B"));
			spfText.setTextColor(Color.WHITE);
			break;
		case 1:
			zjqText.setBackgroundColor(Color.parseColor("#E26B1B"));
			zjqText.setTextColor(Color.WHITE);
			break;
		case 2:
			bfText.setBackgroundColor(Color.parseColor("#E26B1B"));
			bfText.setTextColor(Color.WHITE);
			break;
		case 3:
			bqcText.setBackgroundColor(Color.parseColor("#E26B1B"));
			bqcText.setTextColor(Color.WHITE);
			break;
		case 4:
			sxdsText.setBackgroundColor(Color.parseColor("#E26B1B"));
			sxdsText.setTextColor(Color.WHITE);
			break;

		}

		zjqText.setOnClickListener(new BjdcClickListener(this));
		spfText.setOnClickListener(new BjdcClickListener(this));
		bqcText.setOnClickListener(new BjdcClickListener(this));
		bfText.setOnClickListener(new BjdcClickListener(this));
		sxdsText.setOnClickListener(new BjdcClickListener(this));
		// This line indexes playNames, so a selectedPlay outside 0..4 throws
		// ArrayIndexOutOfBoundsException.
		titleText.setText("北单" + playNames[selectedPlay]);
	}

	/**
	 * 绑定控件事件
	 */
	private void bindListeners() {	
		// Needs bindViews to have run first, since every view field is dereferenced here. Each
		// control gets its own BjdcClickListener bound to this activity.
		expandList.setOnScrollListener(new BjdcScrollListener(this));
		filterLayout.setOnClickListener(new BjdcClickListener(this));
		playsLayout.setOnClickListener(new BjdcClickListener(this));
		confirmText.setOnClickListener(new BjdcClickListener(this));
		mainLayout.setOnClickListener(new BjdcClickListener(this));
		titleImageView.setVisibility(View.GONE);
		clearImage.setOnClickListener(new BjdcClickListener(this));
		returnLayout.setOnClickListener(new BjdcClickListener(this));
		expandList.setOnGroupExpandListener(new BjdcGroupExpandListener(this));
	}

	/**
	 * 保存所有比赛
	 */
	final void saveMatches() {
		// Replaces the stored LotteryId=45 rows with allMatches, deleting first and then saving
		// each row. An exception is printed and swallowed, so rows saved before it remain and the
		// later ones are not written.
		try {
			database.deleteByWhere(jczq_expandlistchildobj.class,
					"LotteryId=45");
			// The unchecked cast requires allMatches to hold only jczq_expandlistchildobj; any
			// other element throws ClassCastException inside the try.
			for (jczq_expandlistchildobj item : (List<jczq_expandlistchildobj>) allMatches) {
				database.save(item);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * When groups exist, play 0 uses BjdcMatchAdapter over groupList and expands every group.
	 * Plays 1..4 use BjdcPlayAdapter, which is given selectedPlay twice, and only group 0 is
	 * expanded. resetSelections runs even when groupList is empty.
	 */
	final void refreshList() {
		if (groupList.size() > 0) {
			expandList.setVisibility(View.VISIBLE);
			if (selectedPlay == 0) {
				parentAdapter = new BjdcMatchAdapter(this, groupList,
						moneyText, stakeText, selectedPlay);
				expandList.setGroupIndicator(null);
				expandList.setAdapter(parentAdapter);
				for (int i = 0; i < parentAdapter.getGroupCount(); i++)
					expandList.expandGroup(i);
			} else {
				playAdapter = new BjdcPlayAdapter(this,
						selectedPlay, moneyText, stakeText, selectedPlay);
				expandList.setGroupIndicator(null);
				expandList.setAdapter(playAdapter);
				expandList.expandGroup(0);
			}
		}
		resetSelections();
	}

	/**
	 * Clears every bet in groupList. The win/tie/lose flags go to "0" when any of the listed
	 * markers is set. The selection label always returns to its prompt, and the selected items are
	 * always emptied.
	 */
	final void resetSelections() {
		jczq_expandlistparentobj parent;
		jczq_expandlistchildobj item;
		for (int i = 0; i < groupList.size(); i++) {
			parent = groupList.get(i);
			for (int j = 0; j < parent.getChildItems().size(); j++) {
				item = parent.getChildobj(j);
				// equals is called on each getter's result, so a null dt or a null flag throws
				// NullPointerException.
				if (item.getDt().equals("1")
						|| item.getWinFlag().equals("1")
						|| item.getTieFlag().equals("2")
						|| item.getLoseFlag().equals("3")
						|| item.getLoseFlag().equals("1")
						|| item.getTieFlag().equals("1")) {
					item.setWinFlag("0");
					item.setTieFlag("0");
					item.setLoseFlag("0");
				}
				item.setSelectShow("请选择投注选项");
				item.getSelectItem().clear();
			}
		}
		// Only the adapter for the current play is notified. If selectedPlay is 0 but
		// parentAdapter is still null, the second test can notify playAdapter instead. If neither
		// adapter exists, the totals are left unchanged.
		if (selectedPlay == 0 && null != parentAdapter) {
			parentAdapter.notifyDataSetChanged();
			moneyText.setText("0");
			stakeText.setText("0");
		} else if (selectedPlay <= 4 && null != playAdapter) {
			playAdapter.notifyDataSetChanged();
			moneyText.setText("0");
			stakeText.setText("0");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before bindViews, and database must exist before loadMatches
		// queries it. initialized must also be true before loadMatches so that the database branch
		// is taken. Without a network, only the error is shown and nothing is loaded.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bjdc_main);
		MyApplication.getInstance().addActivity(this);
		database = KJDB.create(this);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		bindViews();
		bindListeners();
		initialized = true;
		if (NetworkUtils.isNetworkAvailable(this)) {
			loadMatches(0);
		} else {
			NetworkUtils.showNetworkError(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// A missing Flag extra yields -1, so only a positive Flag triggers a reload; 0 does not.
		int flag = intent.getIntExtra("Flag", -1);
		if (flag > 0) {
			loadMatches(0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports this screen's pause and resume to the analytics agent.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The activity registers itself with MyApplication again each time it is restarted.
		MyApplication.getInstance().addActivity(this);
	}

}
