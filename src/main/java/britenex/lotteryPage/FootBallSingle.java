/*
 * Shows single-match football bets from a Matchs table kept in the JcSingle database, in an
 * expandable list with a match filter and money/count totals. onCreate binds the views, attaching
 * an initial SingleMatchAdapter, then binds the listeners, opens the database and calls loadData.
 * If the stored matches are fresh, loadData groups them into the static matchGroups and refreshes
 * the list. If the table is empty or its first row is expired, loadData starts a
 * FootBallSingleLoadTask instead. Most state and methods are package-visible, and the listener,
 * task and database-listener classes are each given this activity.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Match_filter;
import britenex.Model.Matchs;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.adapter.MatchFilterAdapter;
import britenex.adapter.SingleMatchAdapter;
import britenex.tc.R;
import britenex.util.DateUtils2;
import britenex.util.MatchFilterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.kymjs.aframe.database.KJDB;

public class FootBallSingle extends Activity {
	private String dbName = "JcSingle";
	/** 声明Adapter类型变量,竞彩单关列表适配器 */
	private SingleMatchAdapter singleAdapter = null;
	/** 声明expandableListview类型变量,竞彩单关列表 */
	private ExpandableListView expandList = null;
	/**
	 * Static, so the groups persist after the activity is finished. loadData replaces this list
	 * with the result of Matchs.getSingledata, and resetSelections casts each element to
	 * jczq_expandlistparentobj.
	 */
	public static List matchGroups = new ArrayList();
	/** 声明Dialog类型变量:筛选比赛对话框 */
	Dialog filterDialog;
	/** 声明ProgressDialog类型变量:进度条对话框 */
	ProgressDialog loadingDialog = null;
	/** 声明LayoutInflater类型变量:布局加载器 */
	private LayoutInflater inflater;
	/** 声明KJDB数据库变量 */
	private KJDB database;
	/** 声明TextView控件变量:金额 */
	private TextView stakeText;
	/** 声明TextView控件变量:注数 */
	TextView countText;
	/** 声明LinearLayout控件变量:返回 */
	private LinearLayout returnLayout;
	/** 声明View布局变量,内容主体区 */
	View dialogView;
	/** 声明LinearLayout控件变量:比赛场次筛选 */
	private LinearLayout filterLayout;
	/** 声明TextView控件变量:确认 */
	private TextView confirmText;
	/** 声明TextView控件变量,已选中的比赛场次 */
	TextView matchCountText;
	/** 声明ImageView控件变量:图标 */
	private ImageView clearImage;
	/** 声明Button控件变量:筛选比赛场次确认 */
	private TextView sureText;
	/** 声明Button控件变量:筛选比赛场次取消 */
	private TextView cancelText;
	/** 声明TextView控件变量:标题 */
	private TextView titleText;
	/** 当前场次总赔率 */
	public int selectedIndex = 0;
	/** 所有比赛场次 */
	List matches = new ArrayList();
	/** 已选定比赛场次 */
	List selectedItems = new ArrayList();
	/** 声明List类型变量:比赛场次筛选列表 */
	List filterList = new ArrayList();
	/** 声明比赛填充器 */
	MatchFilterAdapter filterAdapter;
	/** 已选中的比赛场次 */
	int selectedMatchCount;

	/**
	 * 设置dialog的宽度
	 * 
	 * @param dialog
	 */
	final void setDialogWidth(Dialog dialog) {
		Window dialogWindow = dialog.getWindow();
		Display display = this.getWindowManager().getDefaultDisplay();
		android.view.WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The dialog is 96% of the display width and as tall as its content; a 720-pixel display
		// gives 691 after truncating 691.2.
		lp.width = (int) (display.getWidth() * 0.96);
		dialogWindow.setAttributes(lp);
	}

	private void initDatabase() {

		// Opens the JcSingle database at version 1 with a FootBallSingleDbListener. It must run
		// before loadData, which queries it.
		database = KJDB
				.create(this, dbName, true, 1, new FootBallSingleDbListener(this));
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		inflater = LayoutInflater.from(this);
		returnLayout = (LinearLayout) findViewById(R.id.top_single_return);
		filterLayout = (LinearLayout) findViewById(R.id.top_single_filter);
		titleText = (TextView) findViewById(R.id.top_single_title);
		stakeText = (TextView) findViewById(R.id.jc_single_CountMoney);
		countText = (TextView) findViewById(R.id.jc_single_txt_count);
		clearImage = (ImageView) findViewById(R.id.jc_single_clear_team);
		confirmText = (TextView) findViewById(R.id.jc_single_confirm);
		titleText.setText("竞彩单关");
		expandList = (ExpandableListView) findViewById(R.id.jc_single_expendlist);
		expandList.setDivider(null);
		countText.setText("0");
		// An adapter is attached straight away, so the list has one before any data arrives;
		// refreshList later swaps in a new one.
		singleAdapter = new SingleMatchAdapter(this, 0, stakeText, countText, 0);
		expandList.setAdapter(singleAdapter);
	}

	/**
	 * 绑定控件监听
	 */
	private void bindListeners() {
		// Each control gets its own FootBallSingleClickListener bound to this activity, which
		// requires bindViews to have set the views.
		filterLayout.setOnClickListener(new FootBallSingleClickListener(
				this));
		returnLayout.setOnClickListener(new FootBallSingleClickListener(
				this));
		confirmText.setOnClickListener(new FootBallSingleClickListener(
				this));
		clearImage.setOnClickListener(new FootBallSingleClickListener(
				this));
		expandList.setOnScrollListener(new FootBallSingleScrollListener(this));
	}

	/**
	 * 重置投注选项—清空投注项
	 */
	final void resetSelections() {
		// Performs the same reset as in Bjdc_main, extended to the handicap rq_ flags. All six
		// flags go to "0" when any listed marker is set, and the label and the selected items are
		// always cleared. singleAdapter is notified unconditionally; bindViews makes it non-null.
		jczq_expandlistparentobj parent;
		jczq_expandlistchildobj item;
		for (int i = 0; i < matchGroups.size(); i++) {
			parent = (jczq_expandlistparentobj) matchGroups.get(i);
			for (int j = 0; j < parent.getChildItems().size(); j++) {
				item = parent.getChildobj(j);
				if (item.getDt().equals("1")
						|| item.getWinFlag().equals("1")
						|| item.getTieFlag().equals("2")
						|| item.getLoseFlag().equals("3")
						|| item.getRq_win().equals("3")
						|| item.getRq_tie().equals("1")
						|| item.getRq_lose().equals("1")
						|| item.getLoseFlag().equals("1")
						|| item.getTieFlag().equals("1")
						|| item.getRq_win().equals("1")) {
					item.setWinFlag("0");
					item.setTieFlag("0");
					item.setLoseFlag("0");
					item.setRq_win("0");
					item.setRq_tie("0");
					item.setRq_lose("0");
				}
				item.setSelectShow("请选择投注选项");
				item.getSelectItem().clear();
			}
		}
		singleAdapter.notifyDataSetChanged();
		stakeText.setText("0");
		countText.setText("0");
	}

	private void loadMatchesFromDb() {
		// The old list is emptied before the query result replaces it, so any other holder of that
		// list object sees it empty.
		matches.clear();
		matches = database.findAllByWhere(Matchs.class, "");
	}

	/**
	 * 保存所有比赛
	 */
	final void saveMatches() {
		try {
			// deleteMatches catches its own exceptions, so saving proceeds even when the delete
			// fails. An exception while saving is printed, and the remaining matches are not
			// written.
			deleteMatches();
			for (Matchs match : (List<Matchs>) matches) {
				database.save(match);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void deleteMatches() {
		try {
			database.deleteByWhere(Matchs.class, "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	final void refreshList() {
		// A fresh adapter is built on each refresh. Group 0 is expanded only when matchGroups is
		// non-empty and the list reports rows.
		singleAdapter = new SingleMatchAdapter(this, 0, stakeText, countText,
				7206);
		expandList.setGroupIndicator(null);
		expandList.setAdapter(singleAdapter);
		if (matchGroups.size() > 0 && expandList.getCount() > 0)
			expandList.expandGroup(0);
	}

	/**
	 * 
	 * 显示筛选列表对话框
	 */
	final void showFilterDialog() {
		// Works like the filter setup in Bjdc_main, but builds the filters from matches with
		// buildSingleFilters. Only dialogView is prepared; no Dialog is created here.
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
		chooseAllText.setOnClickListener(new FootBallSingleClickListener(this));
		chooseRevserseText.setOnClickListener(new FootBallSingleClickListener(this));
		sureText.setOnClickListener(new FootBallSingleClickListener(this));
		cancelText.setOnClickListener(new FootBallSingleClickListener(this));
		if (filterList.size() == 0) {
			filterList = MatchFilterUtils.buildSingleFilters(matches);
			selectedMatchCount = matches.size();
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
		matchCountText.setText(Html.fromHtml("共<font color='#FE5052'>"
				+ selectedMatchCount + "</font>场比赛"));
		filterAdapter = new MatchFilterAdapter(this, filterList);
		alliance.setAdapter(filterAdapter);
		alliance.setSelector(new ColorDrawable(Color.TRANSPARENT));
		alliance.setOnItemClickListener(new FootBallSingleFilterItemClickListener(this));
	}

	/**
	 * 缓存未过期时使用上一次的比赛数据显示，否则重新获取
	 */
	public void loadData() {
		// Any exception is printed and swallowed. If it happens after a dialog is shown, that
		// dialog stays up.
		try {
			loadMatchesFromDb();// 从数据库中读取比赛数据
			if (matches.size() > 0) {// 数据库中存在赛事信息
				// 判断缓存是否过期
				boolean isinTime = DateUtils2.isExpired(
						((Matchs) matches.get(0)).getInsertTime(), 5);
				// isinTime is true when the first match's insert time is expired under a duration
				// of 5, and that starts the task. An empty table starts the task too. On both task
				// paths the dialog is left showing.
				if (isinTime) {// 需要重新获取数据
					loadingDialog = new ProgressDialog(this);
					loadingDialog.setMessage("正在加载数据,请稍后......");
					loadingDialog.show();
					new FootBallSingleLoadTask(this).executeOnExecutor(
							Executors.newCachedThreadPool(), "");
				} else {// 直接从数据库里显示赛事信息
					loadingDialog = new ProgressDialog(this);
					loadingDialog.setMessage("正在加载数据,请稍后......");
					loadingDialog.show();
					expandList.setVisibility(View.VISIBLE);
					// Grouping happens only on this cached path; when the task runs instead,
					// matchGroups keeps its previous value here.
					matchGroups = Matchs.getSingledata(matches, false);
					refreshList();
					loadingDialog.dismiss();
				}
			} else {
				// 表中无数据，刷新数据
				loadingDialog = new ProgressDialog(this);
				loadingDialog.setMessage("正在加载数据,请稍后......");
				loadingDialog.show();
				new FootBallSingleLoadTask(this).executeOnExecutor(
						Executors.newCachedThreadPool(), "");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views and listeners are bound before initDatabase, and the database must be open before
		// loadData reads it. No network check is made before loading.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jcsingle);
		bindViews();
		bindListeners();
		initDatabase();
		loadData();
	}
}
