/*
 * Shows a K3 lottery betting slip: selections arriving in the launching intent become rows of a
 * list, the rows are totalled by multiple and issue count, the sale countdown is kept and the rows
 * are serialised for submission. onCreate binds views and listeners before loadIntentData, whose
 * parseResult feeds addItem, refreshList and recalcTotals in turn. The items list is the shared
 * state that drives the totals, the back-key choice and buildResultString. computeCountdown fills
 * the days/hours/minutes/seconds fields from the current issue's times, and tickCountdown then
 * counts them down one second per call. The static playName and lotteryId outlive any one
 * instance.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.CurrIssue;
import britenex.Model.LastIssue;
import britenex.android.login;
import britenex.myClass.DateUtil;
import britenex.myClass.LotteryNumbers;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.ConfirmDialog;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class K3_newPageListNumber extends Activity
{
	CurrIssue currIssue;
	LastIssue lastIssue;
	private TextView titleText;// 彩种标题
	private LinearLayout returnLayout;// 返回按钮
	private ArrayList resultList, resultList2, ylResultList, ylbTz; // 号码列表
	private StringBuilder resultBuilder;
	/**
	 * Static, so the play name and lottery id stay set when a new instance is started without
	 * extras, as the title and the back intent read them.
	 */
	static String playName;
	static int lotteryId;
	private List playTypes;
	List playOdds;

	TextView issueText; // 当前彩期顶部文本
	TextView issueTimeText; // 时间倒计时文本
	TextView winNumText;
	EditText issueEdit, multiEdit; // 彩期/倍数编辑框底部文本
	private TextView investNumText; // 底部的注数/金额文字
	TextView moneyText;
	TextView confirmText; // 确认投注
	private TextView addText; // 选号界面顶部添加按钮
	private TextView randomText; // 随机按钮
	private TextView clearText; // 清空按钮
	private ListView listView;
	TextView hintText;
	TextView znzhText; // 追号组合按钮

	private View issueAddView, issueReduceView; // 彩期的加数按钮/减数按钮
	private View multiAddView, multiReduceView; // 倍数的加数按钮/减数按钮

	/**
	 * Each entry is a Map keyed by itemKeys; every row added, removed or totalled goes through
	 * this list.
	 */
	List items = new ArrayList(); // ListView内容列表
	private Map currentItem = null;

	/**
	 * Position i in itemViewIds shows the value under itemKeys[i], so the two arrays must stay the
	 * same length and order.
	 */
	int pendingCount = 0;
	long lastInvestId = -1;
	private long ylInvestNum = 0, investNum = 0;
	HashMap investParams = new HashMap();

	ProgressDialog progressDialog; // 进度等待图标

	// ListView的配置项
	private int[] itemViewIds = { R.id.k3_np_listitem_plays,
			R.id.k3_np_listitem_playsno, R.id.k3_np_listitem_investNum,
			R.id.k3_np_listitem_money, };
	private String[] itemKeys = {
			"play", "ball", "InvestNum", "Money" };


	public int days = 0; // 距离彩期封盘的天数
	public int hours = 0; // 距离彩期封盘的小时数
	public int minutes = 0; // 距离彩期封盘的分钟数
	public int seconds = 0; // 距离彩期封盘的秒数
	
	CountdownTimer countdownTimer = null; // 倒计时控件

	DecimalFormat decimalFormat = new DecimalFormat("#");
	/**
	 * The order matters: buildPlayLists uses the index as the play-type offset, and
	 * buildResultString passes it to setPlayCode.
	 */
	private final int[] playNameIds = {
			R.string.k3_hz, R.string.k3_3thtx, R.string.k3_3thdx,
			R.string.k3_2thfx, R.string.k3_2thdx, R.string.k3_3bth,
			R.string.k3_2bth, R.string.k3_3lhtx, R.string.k3_dt_2bth,
			R.string.k3_dt_3bth, };

	boolean isSubmitting = false;
	boolean isFirstSubmit = true;
	int playCode = 3;
	boolean isSubmitted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// bindViews must run before loadIntentData, because parseResult ends in recalcTotals,
		// which reads multiEdit and issueEdit, and loadIntentData then sets titleText.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k3_newpage_listnumber);
		MyApplication.getInstance().addActivity(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		/* Bind Variables */
		bindViews();

		/* Bind Listeners */
		bindListeners();

		/* Load Parameters */
		loadIntentData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// With rows on the slip the user must confirm losing them. An empty slip goes straight
		// back to the main K3 page, carrying the lottery, the play and ChartCode so that page can
		// restore its state.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(items.size()>0){
				showExitDialog();				
			}else{
				Intent intent = new Intent(this, K3_main_NewPage.class);
				intent.putExtra(Const.LottryId, lotteryId);
				intent.putExtra(Const.PlayName, playName);
				intent.putExtra("ChartCode", getIntent().getStringExtra("ChartCode"));
				this.finish();// 自身销毁
				startActivity(intent);
			}
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * setIntent is needed so loadIntentData reads the new extras instead of the old ones. An intent
	 * without ChartCode (the smart chase's) keeps the slip's own.
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		if (!intent.hasExtra("ChartCode"))
			intent.putExtra("ChartCode", getIntent().getStringExtra("ChartCode"));
		setIntent(intent);
		loadIntentData();
	}

	/**
	 * Cancelling the timer here marks needsRefresh, so onResume reloads the issue and draw results
	 * instead of resuming a countdown that has gone stale.
	 */
	@Override
	protected void onPause()
	{
		MobclickAgent.onPause(this);
		super.onPause();
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
			countdownTimer = null;
			needsRefresh = true;
		}
	}

	@Override
	protected void onRestart()
	{
		MyApplication.getInstance().addActivity(this);
		super.onRestart();
	}

	private Boolean needsRefresh = false;

	@Override
	protected void onResume()
	{
		MobclickAgent.onResume(this);
		// Reloads only when no timer is running and a reload was requested by onPause or
		// loadIntentData.
		if (countdownTimer == null && needsRefresh)
		{
			new LoadIssueTask(this).execute(lotteryId);
			new LoadResultTask(this).execute();
			needsRefresh = false;
		}
		// Records this activity class as login's return target, held weakly.
		login.returnTarget = new WeakReference<>(K3_newPageListNumber.class);
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Unlike onPause this does not set needsRefresh; onPause has already run by the time
		// onStop is called.
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (cancelableTask != null)
		{
			cancelableTask.cancel();
			cancelableTask = null;
		}
	}

	/**
	 * Maps a playNameIds index to the server play code, lotteryId * 100 plus a per-play suffix;
	 * for example lotteryId 12 with index 3 gives 1203. An index outside 0 to 9 leaves playCode as
	 * it was, so it keeps the previous row's value.
	 */
	private void setPlayCode(int playName)
	{
		switch (playName)
		{
		case 0:
			playCode = lotteryId * 100 + 1;
			break;
		case 1:
			playCode = lotteryId * 100 + 7;
			break;
		case 2:
			playCode = lotteryId * 100 + 6;
			break;
		case 3:
			playCode = lotteryId * 100 + 3;
			break;
		case 4:
			playCode = lotteryId * 100 + 2;
			break;
		case 5:
			playCode = lotteryId * 100 + 9;
			break;
		case 6:
			playCode = lotteryId * 100 + 4;
			break;
		case 7:
			playCode = lotteryId * 100 + 8;
			break;
		case 8:
			playCode = lotteryId * 100 + 5;
			break;
		case 9:
			playCode = lotteryId * 100 + 10;
			break;
		}
	}

	/**
	 * Read with index j - 1, as the sum play (j 0) takes its payout from ballPayouts.
	 */
	private int[] playPayouts = { 40, 240, 15, 80, 40, 8, 10, 8, 40 };
	/**
	 * Indexed by the sum minus 3, so sums 3 through 18 fill all 16 entries and the table mirrors
	 * around 10 and 11.
	 */
	private int[] ballPayouts = { 240, 80, 40, 25, 16, 12, 10, 9, 9, 10, 12,
			16, 25, 40, 80, 240 };
	private String currentPlay = "";

	/**
	 * Rebuilds playTypes and playOdds from a list of play/ball maps. A non-sum play adds one
	 * entry, type j + 12 with odds playPayouts[j - 1]. A sum play adds one entry per
	 * comma-separated sum, so "4,10" adds two type-12 entries with odds 80 and 9.
	 */
	void buildPlayLists(List list)
	{
		playTypes = new ArrayList();
		playOdds = new ArrayList();
		for (int i = 0; i < list.size(); i++)
		{
			Map tptcItem = (Map) list.get(i);
			tptcItem.get("play");
			for (int j = 0; j < playNameIds.length; j++)
			{
				if (tptcItem.get("play").equals(getString(playNameIds[j])))
				{
					if (j > 0)
					{
						playTypes.add(j + 12);
						playOdds.add(playPayouts[j - 1]);
					} else
					{ // j==0 Hz
						String[] ballNumArray = tptcItem.get("ball").toString()
								.split(",");
						for (int k = 0; k < ballNumArray.length; k++)
						{
							playTypes.add(j + 12);
							playOdds.add(ballPayouts[Integer
									.parseInt(ballNumArray[k]) - 3]);
						}
					}
				}
			}
		}
	}

	private void bindViews()
	{
		titleText = (TextView) findViewById(R.id.k3_np_listnum_top_title);
		issueText = (TextView) findViewById(R.id.k3_np_listnum_top_issue);
		issueTimeText = (TextView) findViewById(R.id.k3_np_listnum_top_issuetime);
		winNumText = (TextView) findViewById(R.id.k3_np_listnum_winNum);
		returnLayout = (LinearLayout) findViewById(R.id.k3_np_listnum_top_return);
		addText = (TextView) findViewById(R.id.k3_listnum_layout_add);
		randomText = (TextView) findViewById(R.id.k3_listnum_layout_random);
		clearText = (TextView) findViewById(R.id.k3_listnum_layout_clear);

		issueAddView = findViewById(R.id.k3_listnum_issueadd);
		issueReduceView = findViewById(R.id.k3_listnum_issuereduce);
		issueEdit = (EditText) findViewById(R.id.k3_listnum_edit_issue);

		multiAddView = findViewById(R.id.k3_listnum_multiadd);
		multiReduceView = findViewById(R.id.k3_listnum_multireduce);
		multiEdit = (EditText) findViewById(R.id.k3_listnum_edit_multi);

		investNumText = (TextView) findViewById(R.id.k3_listnum_newpage_InvestNum);
		moneyText = (TextView) findViewById(R.id.k3_listnum_newpage_money);
		confirmText = (TextView) findViewById(R.id.k3_listnum_confirm);
		znzhText = (TextView) findViewById(R.id.list_number_znzh);
		listView = (ListView) findViewById(R.id.k3_np_listnum_top_listView);
		hintText = (TextView) findViewById(R.id.knpln_txt);

		listView.setDivider(null);
	}

	private void bindListeners()
	{
		znzhText.setOnClickListener(new ButtonClickListener(this));
		returnLayout.setOnClickListener(new ButtonClickListener(this));
		addText.setOnClickListener(new ButtonClickListener(this));
		clearText.setOnClickListener(new ButtonClickListener(this));
		randomText.setOnClickListener(new ButtonClickListener(this));

		issueAddView.setOnClickListener(new ButtonClickListener(this));
		issueReduceView.setOnClickListener(new ButtonClickListener(this));

		multiAddView.setOnClickListener(new ButtonClickListener(this));
		multiReduceView.setOnClickListener(new ButtonClickListener(this));

		confirmText.setOnClickListener(new ButtonClickListener(this));

		issueEdit.addTextChangedListener(new IssueTextWatcher(this));
		multiEdit.addTextChangedListener(new MultiTextWatcher(this));
	}

	/**
	 * The four result lists are reset first, so a new intent never reuses the selections from the
	 * previous one.
	 */
	private void loadIntentData()
	{
		resultList = new ArrayList();
		resultList2 = new ArrayList();
		ylResultList = new ArrayList();
		ylbTz = new ArrayList();
		Intent intent = getIntent();
		if (intent.getExtras() != null)
		{
			Bundle bundle = intent.getExtras();
			// State "1000" leaves the existing rows alone and only refreshes the title.
			if ("1000".equals(bundle.getString("state")))
			{
				// do nothing;
			} else if("1001".equals(bundle.getBoolean("transcoding"))){
				playName = bundle.getString(Const.PlayName);
				lotteryId = bundle.getInt(Const.LottryId);  
				ylbTz = (ArrayList) bundle.get("ylb_tz");
				resultList = (ArrayList) bundle.get("resultList");
				resultList2 = (ArrayList) bundle.get("resultList_2");
				ylResultList = (ArrayList) bundle.get("resultList_yl");
				ylInvestNum = bundle.getLong("ylInvestNum");
				investNum = Long.parseLong(bundle.getString("InvestNum"));
				investParams
						.put("InvestNum", String.valueOf(investNum));
				
				investParams.put("TotalMoney",
						bundle.getString("TotalMoney"));
				currentPlay = bundle.getString("play");
				parseResult(bundle.getString("play"), investParams);
				needsRefresh = true;
			} else
			{
				// A chase hand-off submits the current slip directly. In debug builds a
				// ConfirmDialog with VerifyCallback is shown first; otherwise buildResultString
				// fills resultBuilder and SubmitTask runs as a single submission.
				if (bundle.getBoolean("hasChaset"))
				{
					if (MyApplication.debugFlag)
					{
						ConfirmDialog userInterfaceHelper = new ConfirmDialog();
						userInterfaceHelper.show(this,
								new VerifyCallback(this));
					} else
					{
						buildResultString();
						progressDialog = new ProgressDialog(this);
						progressDialog.setMessage("正在提交，请稍后...");
						progressDialog.setCanceledOnTouchOutside(false);// 点击外部对话框不消失
						progressDialog.show();
						isSingleSubmit = true;
						new SubmitTask(this).execute();
					}
				} else
				{
					playName = bundle.getString(Const.PlayName);
					lotteryId = bundle.getInt(Const.LottryId);  
					ylbTz = (ArrayList) bundle.get("ylb_tz");
					resultList = (ArrayList) bundle.get("resultList");
					resultList2 = (ArrayList) bundle.get("resultList_2");
					ylResultList = (ArrayList) bundle.get("resultList_yl");
					ylInvestNum = bundle.getLong("ylInvestNum");
					// InvestNum arrives as a string; Long.parseLong throws if it is missing or not
					// numeric.
					investNum = Long.parseLong(bundle.getString("InvestNum"));
					investParams
							.put("InvestNum", String.valueOf(investNum));
					investParams.put("TotalMoney",
							bundle.getString("TotalMoney"));
					currentPlay = bundle.getString("play");
					parseResult(bundle.getString("play"), investParams);
					// Asks onResume to load the current issue and draw results for the lottery
					// just received.
					needsRefresh = true;
				}
			}
		}
		// playName is static, so on the "1000" path the title keeps the play from the last load.
		titleText.setText(playName + "投注单");
	}

	/**
	 * A new adapter is built on every call. Selecting items.size() scrolls to the newest row, and
	 * the totals are then recomputed.
	 */
	final void refreshList()
	{
		ResultAdapter listItemAdapter = new ResultAdapter(this, this,
				items, R.layout.k3_np_listnumberitem, itemKeys, itemViewIds);
		listView.setAdapter(listItemAdapter);
		listView.setSelection(items.size());
		recalcTotals();
	}

	int totalCost = 0, totalCostUnit = 0;
	ConfirmDialog userInterfaceHelper = null;

	final void recalcTotals()
	{
		totalInvest = 0;
		totalMoney = 0;
		
		// An empty box falls back to its hint, so the hint must hold a number; any non-numeric
		// text throws NumberFormatException.
		if(!multiEdit.getText().toString().equals(""))
			multiCount = Integer.parseInt(""+multiEdit.getText());
		else
			multiCount = Integer.parseInt(""+multiEdit.getHint());
		if(!issueEdit.getText().toString().equals(""))
			issueCount = Integer.parseInt(""+issueEdit.getText());
		else
			issueCount = Integer.parseInt(""+issueEdit.getHint());

		for (int i = 0; i < items.size(); i++)
		{
			Map item = (Map) items.get(i);
			totalInvest += Integer.parseInt(""+item.get("InvestNum"));
			totalMoney += Integer.parseInt(item.get("Money").toString());
		}

		// A zero multiple or zero issue count shows zero notes, though the per-row notes are still
		// summed into totalInvest.
		if (multiCount == 0 || issueCount == 0)
		{
			investNumText.setText("共0注");
		} else
		{
			investNumText.setText("共" + totalInvest + "注");
		}
		// For example, a multiple of 2, 3 issues and rows worth 4 yuan give 24 yuan. totalCostUnit
		// keeps the 4 for one issue at one multiple.
		totalCost = multiCount * issueCount * totalMoney;
		totalCostUnit = totalMoney;
		moneyText.setText("共" + multiCount * issueCount * totalMoney + "元");
	}

	int multiCount = 0, issueCount = 0, totalMoney = 0;
	int totalInvest = 0;

	@SuppressWarnings("unchecked")
	final void generateRandomPlay()
	{
		int[] result;
		// Each random row is one note costing 2. The play-name tests pick the row's play, and any
		// play not listed falls to the last branch, which makes a two-same single pick.
		if ("和值".equals(currentPlay))
		{
			result = LotteryNumbers.pick(16, 1);
			// Adding 3 to a pick taken from 16 values maps it onto the dice sums 3 to 18.
			addItem(currentPlay, String.valueOf(result[0] + 3), "1", "2");
		} else if ("三同号单选".equals(currentPlay)
				|| "三同号通选".equals(currentPlay))
		{
			result = LotteryNumbers.pick(6, 1);
			// All three dice show the same face, so 0 becomes "111".
			addItem("三同号单选",
					String.valueOf((result[0] + 1) + ""+ (result[0] + 1)
							+ (result[0] + 1)), "1", "2");
		} else if ("二同号复选".equals(currentPlay))
		{
			result = LotteryNumbers.pick(6, 1);
			addItem(currentPlay,
					String.valueOf((result[0] + 1) + ""+ (result[0] + 1) + ""+ "*"),
					"1", "2");
		} else if ("二不同号".equals(currentPlay) || "胆拖二不同".equals(currentPlay))
		{
			result = LotteryNumbers.pick(6, 2);
			addItem("二不同号", String.valueOf((result[0] + 1) + "," + (result[1] + 1)),
					"1",  "2");
		} else if ("胆拖三不同".equals(currentPlay)
				|| "三连号通选".equals(currentPlay)
				|| "三不同号".equals(currentPlay)
				|| "三不同和值".equals(currentPlay)
				|| "三不同跨度".equals(currentPlay)
				|| "三不同形态".equals(currentPlay))
		{
			result = LotteryNumbers.pick(6, 3);
			addItem("三不同号",
					String.valueOf((result[0] + 1) + "," + (result[1] + 1)+ "," + (result[2] + 1)),
					"1", "2");
		} else
		{
			result = LotteryNumbers.pick(6, 2);
			addItem("二同号单选",
						(result[0] + 1) + "" + (result[0] + 1)+ "#"+ (result[1] + 1), "1",
					"2");
		}
	}

	/**
	 * The progress dialog is shown before either task starts. issueCount comes from the last
	 * recalcTotals, so more than one issue goes through SubmitTask as a chase and one issue goes
	 * through SingleSubmitTask.
	 */
	final void submit()
	{
		isFirstSubmit = true;
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在提交，请稍后...");
		progressDialog.setCanceledOnTouchOutside(false);// 点击外部对话框不消失
		progressDialog.show();
		
		isSubmitted = false;
		if (issueCount > 1)
		{
			isSingleSubmit = false;
			new SubmitTask(this).execute();
		} else
			new SingleSubmitTask(this).execute(0);
	}

	/**
	 * Adds num issues to the current number (counting the current one), wraps past
	 * issueNumberLength and pads the result to two digits. For example "78", "5" and 80 give 82,
	 * which wraps to 2 and returns "02".
	 */
	final String wrapIssueNumber(String nowIssueNumber, String num, int issueNumberLength)
	{
		int finalIssueNumber = Integer.parseInt(nowIssueNumber)
				+ Integer.parseInt(num);
		finalIssueNumber -= 1;
		if (finalIssueNumber > issueNumberLength)
		{
			while ((finalIssueNumber -= issueNumberLength) > issueNumberLength)
				;
		}
		return finalIssueNumber >= 10 ? finalIssueNumber + "" : ("0"	+ finalIssueNumber);
	}

	CancelableTask cancelableTask;

	public void computeCountdown()
	{
		// 计算倒计时需要的两格SDF对象格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// The server may send either dash or slash dates, so the format is chosen by whether the
		// string contains "-".
		SimpleDateFormat mdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		try
		{
			Date endDate, clientDate;
			if (currIssue.SaleEndTime.indexOf("-") >= 0)
			{
				endDate = sdf.parse(currIssue.SaleEndTime);
			} else
			{
				endDate = mdf.parse(currIssue.SaleEndTime);
			}
			if (currIssue.NowTime.indexOf("-") >= 0)// 如果含有-为"yyyy-MM-dd hh:mm:ss",否则为"yyyy/MM/dd hh:mm:ss"
			{
				clientDate = sdf.parse(currIssue.NowTime);
			} else
			{
				clientDate = mdf.parse(currIssue.NowTime);
			}
			Log.i("time", "ClientTime:" + currIssue.NowTime);
			Log.i("time", "EndTime:" + currIssue.SaleEndTime);

			// Works field by field with the deprecated Date getters, borrowing from the next
			// larger unit whenever a difference is negative; DateUtil does the day and hour
			// borrows.
			days = endDate.getDate() - clientDate.getDate();
			if (days < 0)
			{
				days = DateUtil.borrowDays(days, clientDate.getMonth() + 1,
						clientDate.getYear());
			}
			hours = endDate.getHours() - clientDate.getHours();
			if (hours < 0)
			{
				hours = DateUtil.borrowHours(hours, days);
			}
			minutes = endDate.getMinutes() - clientDate.getMinutes();
			if (minutes < 0)
			{
				// A minute borrow takes from hours first, then from days (resetting hours to 23);
				// with neither left the minutes stay negative.
				if (hours > 0)
				{
					hours -= 1;
					minutes += 60;
				} else if (hours <= 0 && days > 0)
				{
					days -= 1;
					hours = 23;
					minutes += 60;
				}
			}
			seconds = endDate.getSeconds() - clientDate.getSeconds();
			if (seconds < 0 && minutes > 0) { seconds += 60; minutes--; }
			else if (seconds < 0 && (hours > 0 || days > 0)) {
				seconds += 60;
				minutes = 59;
				if (hours > 0) { hours--; } else { days--; hours = 23; }
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Each call appends one row and redraws the whole list and the totals, so adding n rows
	 * rebuilds the adapter n times.
	 */
	public void addItem(String play, String wfballNum, String InvestNum,
			String money)
	{
		currentItem = new HashMap();
		currentItem.put("play", play);
		currentItem.put("ball", wfballNum);
		currentItem.put("InvestNum", InvestNum);
		currentItem.put("Money", money);
		items.add(currentItem);
		refreshList();
	}

	/**
	 * Turns the intent's selections into rows. investParams supplies the note count and money and
	 * receives the joined "result" string. Rows that become separate 1-note, 2-yuan entries are
	 * taken off the running note and money counts before the combined row is added.
	 */
	public void parseResult(String play, HashMap investParams)
	{		
		String InvestNum = (String) investParams.get("InvestNum");
		String Money = (String) investParams.get("TotalMoney");
		int investNum = Integer.parseInt(InvestNum);
		int money = Integer.parseInt(Money);
		StringBuffer sb = new StringBuffer();
		
		// Entries from ylbTz are added as one-note rows, one per entry, and the other result lists
		// are ignored.
		if (ylbTz.size() != 0)
		{			
			for (int i = 0; i < ylbTz.size(); i++)
			{
				addItem(play, (String) ylbTz.get(i), "1",  "2");
			}
		} else
		{
			if (play.equals("胆拖二不同") || play.equals("胆拖三不同"))
			{
				// Builds "胆:a,b拖:c,d"; buildResultString later turns this into "a,b#c,d".
				sb.append("胆:");
				int size = resultList.size();
				String strs;
				for (int i = 0; i < size; i++)
				{
					strs = (String) resultList.get(i);
					strs = strs.trim();
					sb.append(strs).append(",");
				}
				if (sb.length() > 0)
				{
					sb = sb.replace(sb.length() - 1, sb.length(), "");
				}
							
				sb.append("拖:");
				int size2 = resultList2.size();
				String strs2;
				for (int i = 0; i < size2; i++)
				{
					strs2 = (String) resultList2.get(i);
					strs2 = strs2.trim();
					sb.append(strs2).append(",");
				}
				if (sb.length() > 0)
				{
					sb = sb.replace(sb.length() - 1, sb.length(), "");
				}
				investParams.put("result", sb.toString());
				String result = (String) investParams.get("result");
				if (result != "")
				{
					addItem(play, result, investNum + "",
							 money + "");
				}
			} else if (play.equals("和值"))
			{
				if (ylResultList.size() > 0)
				{

					ArrayList box = ylResultList;
					for (Iterator it = box.iterator(); it.hasNext();)
					{
						String value = (String) it.next();
						// A sum of 3 can only be 1+1+1 and 18 only 6+6+6, so these become single
						// triple rows, each taking one note and 2 yuan off the combined row.
						if (value.equals("3"))
						{
							addItem("三同号单选", "111", "1", "2");
							ylInvestNum -= 1;
							money -= 2;
						} else if (value.equals("18"))
						{
							addItem("三同号单选", "666", "1", "2");
							ylInvestNum -= 1;
							money -= 2;
						} else
						{
							// 拼接字符串
							value = value.trim();
							sb.append(value).append(",");
						}

					}
					if (sb.length() > 0)
					{
						sb = sb.replace(sb.length() - 1, sb.length(), "");
					}
					investParams.put("result", sb.toString());
					String result = (String) investParams.get("result");
					if (!result.equals(""))
					{
						// The combined sum row is priced at 2 yuan per remaining note.
						addItem(play, result, ylInvestNum + "",
								ylInvestNum * 2 + "");
					}
				}
				if (resultList.size() > 0)
				{
					sb = new StringBuffer();

					String strs;
					int size3 = resultList.size();
					for (int i = 0; i < size3; i++)
					{
						strs = (String) resultList.get(i);
						if (strs.equals("3"))
						{
							addItem("三同号单选", "111", "1", "2");
							investNum -= 1;
							money -= 2;
						} else if (strs.equals("18"))
						{
							addItem("三同号单选", "666", "1", "2");
							investNum -= 1;
							money -= 2;
						} else
						{
							// 拼接字符串
							strs = strs.trim();
							sb.append(strs).append(",");
						}

					}
					if (sb.length() > 0)
					{
						sb = sb.replace(sb.length() - 1, sb.length(), "");
					}
					investParams.put("result", sb.toString());
					String result = (String) investParams.get("result");
					if (!result.equals(""))
					{
						addItem(play, result, investNum + "", investNum * 2
								+ "");
					}
				}
			}// 三同号通选
			else if (play.equals("三同号通选"))
			{
				investParams.put("result", "111,222,333,444,555,666");
				String result = (String) investParams.get("result");
				if (result != "")
				{
					addItem(play, result, investNum + "",
							money + "");
				}
			} else if (play.equals("二同号单选"))
			{
				// Each entry of ylResultList is already a full pick and becomes its own row.
				if (ylResultList.size() > 0)
				{
					ArrayList box = ylResultList;
					for (Iterator it = box.iterator(); it.hasNext();)
					{
						String value = (String) it.next();
							addItem("二同号单选", value, "1", "2");
							ylInvestNum -= 1;
							money -= 2;
					}
				}
				if (resultList.size() > 0)
				{
					String strs;
					int size = resultList.size();
					for (int i = 0; i < size; i++)
					{
						strs = (String) resultList.get(i);
						strs = strs.trim();
						sb.append(strs).append(",");
					}
					if (sb.length() > 0)
					{
						sb = sb.replace(sb.length() - 1, sb.length(), "");
					}
					
					// The pairs from resultList come before "#" and the singles from resultList2
					// after it, so ["11","22"] and ["3"] give "11,22#3".
					sb.append("#");
					int size2 = resultList2.size();
					String strs2;
					for (int i = 0; i < size2; i++)
					{
						strs2 = (String) resultList2.get(i);
						strs2 = strs2.trim();
						sb.append(strs2).append(",");
					}
					
					if (sb.length() > 0)
					{
						sb = sb.replace(sb.length() - 1, sb.length(), "");// 去掉多余的逗号
					}

					addItem("二同号单选", sb.toString(), investNum + "",
							(investNum * 2) + "");
				}
			}// 三连号通选
			else if (play.equals("三连号通选"))
			{
				investParams.put("result", "123,234,345,456");
				String result = (String) investParams.get("result");
				if (result != "")
				{
					addItem(play, result, investNum + "",
							money + "");
				}
			} else if (play.equals("二同号和值") || play.equals("二同号跨度")
					|| play.equals("二同号形态"))
			{
				// Each number from a sum, span or pattern view is already a full pick and is added
				// as a separate one-note row.
				if (resultList.size() > 0)
				{
					for (int i = 0; i < resultList.size(); i++)
					{
						addItem("二同号单选", (String) resultList.get(i), "1",	"2");
					}
				}
			} else if (play.equals("三不同和值") || play.equals("三不同跨度")
					|| play.equals("三不同形态"))
			{
				if (resultList.size() > 0)
				{
					for (int i = 0; i < resultList.size(); i++)
					{
						addItem("三不同号", (String) resultList.get(i), "1", "2");
					}
				}
			} else if (play.equals("三不同号"))
			{
				if (ylResultList.size() > 0)
				{

					ArrayList box = ylResultList;
					for (Iterator it = box.iterator(); it.hasNext();)
					{
						String value = (String) it.next();
						addItem("三不同号", value, "1", "2");
						money -= 2;

					}

				}
				if (resultList.size() > 0)
				{
					int size = resultList.size();
					String strs;
					for (int i = 0; i < size; i++)
					{
						strs = (String) resultList.get(i);
						strs = strs.trim();
						sb.append(strs).append(",");
					}

				}
				// The joined resultList numbers become one row priced with the money left after
				// the separate ylResultList rows.
				if (sb.length() > 0)
				{
					sb = sb.replace(sb.length() - 1, sb.length(), "");
				}
				investParams.put("result", sb.toString());
				String result = (String) investParams.get("result");
				if (!result.equals(""))
				{
					addItem(play, result, investNum + "",
							money + "");
				}
			} else
			{				
				if (ylResultList.size() > 0)
				{
					ArrayList box = ylResultList;
					for (Iterator it = box.iterator(); it.hasNext();)
					{
						String value = (String) it.next();
						addItem(play, value, "1", "2");
						money -= 2;

					}

				}
				String str;
				int resultsize = resultList.size();
				for (int i = 0; i < resultsize; i++)
				{
					str = (String) resultList.get(i);
					str = str.trim();
					sb.append(str).append(",");
				}
				if (sb.length() > 0)
				{
					sb = sb.replace(sb.length() - 1, sb.length(), "");
				}
				investParams.put("result", sb.toString());
				String result = (String) investParams.get("result");
				if (!result.equals(""))
				{
					addItem(play, result, investNum + "",
							money + "");
				}
			}

		}
	}

	/**
	 * Counts down one second and shows the time before any wrap. When seconds reach zero they
	 * refill to 60 and a minute is borrowed from minutes, hours or days in turn. It returns false
	 * only when nothing is left to borrow; for example 0 min 1 s shows "00分00秒" and then returns
	 * false.
	 */
	public boolean tickCountdown()
	{
		boolean timeOk = true;
		seconds-=1;
		issueTimeText.setText(formatCountdown()+"");
		if(seconds<=0){
			seconds += 60;
		}
		else return true;
		if(minutes<=0){
			if (hours > 0){
				hours-=1;
				minutes+=59;
			}else if (hours <= 0 && days > 0){
				days-=1;
				hours = 23;
				minutes = 59;
			}else{
				timeOk = false;
			}
		}else{
			minutes-=1;
		}
		return timeOk;
	}

	/**
	 * Only minutes and seconds are shown, so hours and days left do not appear in the text.
	 */
	public synchronized String formatCountdown()
	{
		return (minutes>=10?minutes+"":"0"+minutes) + "分" + (seconds>=10?seconds+"":"0"+seconds) + "秒";
	}

	String extraInfo = "";
	int unusedCount=0;
	String unusedName="";
	boolean isSingleSubmit = false;

	/**
	 * Serialises every row as "ball|playCode|notes", joined by ";" with the trailing ";" removed,
	 * then URL-encodes the result. A side effect is that resultBuilder holds the unencoded string.
	 */
	public String buildResultString()
	{
		StringBuilder sb = resultBuilder = new StringBuilder();
		String ballNumber, investNum;
		int size = items.size();
		Map item;
		for (int i = 0; i < size; i++)
		{
			item = (Map) items.get(i);
			ballNumber = new String();
			// Matching against playNameIds sets playCode; a row whose play matches none of them
			// keeps the code of the row before it.
			if (item.get("play").equals(getString(playNameIds[0])))
			{
				setPlayCode(0);
			} else if (item.get("play").equals(getString(playNameIds[1])))
			{
				setPlayCode(1);
			} else if (item.get("play").equals(getString(playNameIds[2])))
			{
				setPlayCode(2);
			} else if (item.get("play").equals(getString(playNameIds[3])))
			{
				setPlayCode(3);
			} else if (item.get("play").equals(getString(playNameIds[4])))
			{
				setPlayCode(4);
			} else if (item.get("play").equals(getString(playNameIds[5])))
			{
				setPlayCode(5);
			} else if (item.get("play").equals(getString(playNameIds[6])))
			{
				setPlayCode(6);
			} else if (item.get("play").equals(getString(playNameIds[7])))
			{
				setPlayCode(7);
			} else if (item.get("play").equals(getString(playNameIds[8])))
			{
				setPlayCode(8);
			} else if (item.get("play").equals(getString(playNameIds[9])))
			{
				setPlayCode(9);
			}

			ballNumber = (String) item.get("ball");
			// Turns the dan/tuo display form into the wire form, so "胆:1,2拖:3" becomes "1,2#3".
			ballNumber = ballNumber.replace("胆:", "");
			ballNumber = ballNumber.replace("拖:", "#");
			ballNumber = ballNumber.trim();

			investNum = (String) item.get("InvestNum");
			sb.append(ballNumber);
			sb.append("|");
			sb.append(playCode);
			sb.append("|").append(investNum);
			sb.append(";");
		}
		if (sb.length() > 0)
		{
			sb = sb.replace(sb.length() - 1, sb.length(), "");
		}
		Log.i("GetResultString", sb.toString());
		return URLEncoder.encode(sb.toString());
	}
	/**
	 * Warns that the selections will be lost; ExitConfirmListener and ExitCancelListener handle
	 * the two buttons.
	 */
	public void showExitDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("退出选号数据将不做保留，确定退出？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ExitConfirmListener(this));
		builder.setNegativeButton("取消", new ExitCancelListener(this));
		builder.create().show();
	}
}
