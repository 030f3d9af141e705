/*
 * Keeps a bet slip: a list of entries, each a map of play name, ball text, bet count and money,
 * shown in a ListView and totalled by multiple and issue count. Entries arrive from the launching
 * intent or from random picks. Each addition goes through addBetEntry, which rebuilds the adapter
 * and recomputes totals. Submission runs SubmitTask2 when more than one issue is chosen, or
 * SingleSubmitTask2 otherwise, and buildSubmitParams turns betList into the request string. On
 * resume an IssueFetchTask loads the current issue; updateCountdown and tickCountdown then work on
 * the shared daysLeft/hoursLeft/minutesLeft/secondsLeft fields.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.CurrIssue;
import britenex.android.login;
import britenex.util.BallPicker;
import britenex.myClass.DateUtil;
import britenex.myClass.LotteryNumbers;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Lot_11x5_listNumber extends Activity {
	/**
	 * Static, so it is shared by every instance. It is set from the "lotteryId" extra, passed to
	 * IssueFetchTask in onResume, and used as the base of each play ID in buildSubmitParams.
	 */
	static int lotteryId;
	int totalAmount;

	// 输入框
	EditText issueEdit;
	EditText multiEdit;

	ProgressDialog progressDialog;
	private BallPicker ballPicker = new BallPicker();
	private StringBuilder urlParams;

	// 布局组件
	private TextView titleView;
	TextView issueView;
	TextView issueTimeView;
	TextView winNumView;
	private LinearLayout returnLayout;
	private TextView addButton, randomButton;// 自选、机选、清空
	private TextView clearButton;
	private ListView listView;
	TextView confirmView;
	private TextView investNumView; // 共*注
	TextView moneyView;// 共*元
	private TextView issueLabelView; // "期号:"

	TextView smartChaseView;// 智能追号
	private View issueAddButton, issueReduceButton; // "期号"的“-”“+”按钮
	private View multiReduceButton, multiAddButton; // 倍数的“-”“+”按钮

	LinearLayout layout01, layout02;

	List playIds;
	int multiple;
	int issueCount;
	int totalMoney;
	int totalInvest;

	/**
	 * Parallel to playCodes and to the playIdsAol table in buildSubmitParams, and indexed by
	 * playType. Entries store these names, and the names are matched back to an index when the
	 * list is processed.
	 */
	private String[] playNames = { "前一", "任选二", "任选三", "任选四", "任选五", "任选六",
			"任选七", "任选八", "前三直选", "前三组选", "前二直选", "前二组选", "任选二胆托", "任选三胆托",
			"任选四胆托", "任选五胆托", "任选六胆托", "任选七胆托", "前二组选胆托", "前三组选胆托" };
	private int[] playCodes = { 13, 6, 19, 78, 540, 90, 26, 9, 1170, 195, 130, 65, 6,
			19, 78, 540, 90, 26, 65, 195 };

	/**
	 * Holds the map most recently created by addBetEntry; that map is also the last element of
	 * betList.
	 */
	private Map currentEntry = null;
	String lotName = "";
	long lastIssueId = -1;
	HashMap extraParams = new HashMap();
	/**
	 * Allows onResume to start one issue fetch. It is set true in onCreate and whenever onPause
	 * cancels a running timer, and cleared once a fetch is started.
	 */
	private Boolean pageReady = false;
	private List resultList = new ArrayList();

	CurrIssue currIssue;
	List betList = new ArrayList();

	// 倒计时
	public int daysLeft = 0;
	public int hoursLeft = 0;
	public int minutesLeft = 0;
	public int secondsLeft = 0;
	/**
	 * A non-null value means a countdown is running, and onResume then skips the issue fetch;
	 * onPause cancels it and sets it back to null.
	 */
	CountdownTimer2 countdownTimer = null;
	DecimalFormat investFormat = new DecimalFormat("#");
	boolean submitting = false;
	boolean useSingleSubmit = true;

	/**
	 * Index into playNames for the play being bet on. It is overwritten by the "play" extra and
	 * chooses the branch in pickRandomBalls.
	 */
	int playType = 3;
	/**
	 * Scratch index written by buildSubmitParams. If an entry's play name matches nothing, the
	 * value from the previous entry stays in place.
	 */
	int playIndex = 3;

	/**
	 * Pairs position by position with listItemKeys: each entry-map key is shown in the row view
	 * with the same index.
	 */
	private int[] listItemIds = { R.id.k3_np_listitem_plays,
			R.id.k3_np_listitem_playsno, R.id.k3_np_listitem_investNum,
			R.id.k3_np_listitem_money };

	private String[] listItemKeys = { "play", "ball", "InvestNum", "Money" };

	String ballText = "";

	// 对话框
	ConfirmDialog confirmDialog = null;

	boolean multiSubmit = false;
	int pendingCount = 0;

	String resultText = "";

	private void bindViews() {
		// title/issue
		titleView = (TextView) findViewById(R.id.k3_np_listnum_top_title);
		issueView = (TextView) findViewById(R.id.k3_np_listnum_top_issue);
		issueTimeView = (TextView) findViewById(R.id.k3_np_listnum_top_issuetime);
		winNumView = (TextView) findViewById(R.id.k3_np_listnum_winNum);
		returnLayout = (LinearLayout) findViewById(R.id.k3_np_listnum_top_return);

		// add/random/clear buttons
		addButton = (TextView) findViewById(R.id.k3_listnum_layout_add);
		randomButton = (TextView) findViewById(R.id.k3_listnum_layout_random);
		clearButton = (TextView) findViewById(R.id.k3_listnum_layout_clear);

		// the "issue count" area
		issueAddButton = findViewById(R.id.k3_listnum_issueadd);
		issueReduceButton = findViewById(R.id.k3_listnum_issuereduce);
		issueEdit = (EditText) findViewById(R.id.k3_listnum_edit_issue);

		// The "multi" area
		multiAddButton = findViewById(R.id.k3_listnum_multiadd);
		multiReduceButton = findViewById(R.id.k3_listnum_multireduce);
		multiEdit = (EditText) findViewById(R.id.k3_listnum_edit_multi);

		// The confirm area
		investNumView = (TextView) findViewById(R.id.k3_listnum_newpage_InvestNum);
		moneyView = (TextView) findViewById(R.id.k3_listnum_newpage_money);
		confirmView = (TextView) findViewById(R.id.k3_listnum_confirm);

		issueLabelView = (TextView) findViewById(R.id.knpln_txt);
		issueLabelView.setText("期号" + ":");

		listView = (ListView) findViewById(R.id.k3_np_listnum_top_listView);
		listView.setDivider(null);

		smartChaseView = (TextView) findViewById(R.id.list_number_znzh);

		layout01 = (LinearLayout) findViewById(R.id.layout_01_new);
		layout02 = (LinearLayout) findViewById(R.id.layout_02_new);

	}

	private void bindListeners() {
		// title/issue
		returnLayout.setOnClickListener(new ButtonClickListener2(this));

		// add/clear/random buttons
		addButton.setOnClickListener(new ButtonClickListener2(this));
		clearButton.setOnClickListener(new ButtonClickListener2(this));
		randomButton.setOnClickListener(new ButtonClickListener2(this));

		// The issue buttons
		issueAddButton.setOnClickListener(new ButtonClickListener2(this));
		issueReduceButton.setOnClickListener(new ButtonClickListener2(this));

		// the multi buttons
		multiAddButton.setOnClickListener(new ButtonClickListener2(this));
		multiReduceButton.setOnClickListener(new ButtonClickListener2(this));

		// confirm button
		confirmView.setOnClickListener(new ButtonClickListener2(this));

		smartChaseView.setOnClickListener(new ButtonClickListener2(this));

		issueEdit.addTextChangedListener(new IssueTextWatcher2(this));
		multiEdit.addTextChangedListener(new MultiTextWatcher2(this));
	}

	/**
	 * Reads the current intent. A "state" of "1000" does nothing. A true "hasChaset" submits right
	 * away, showing a ConfirmDialog first when debugFlag is set. Any other extras rebuild bet
	 * entries. The title is set in every case, using whatever lotName already holds if there were
	 * no extras.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			Bundle data = intent.getExtras();
			if ("1000".equals(data.getString("state"))) {
			} else {
				if (data.getBoolean("hasChaset", false)) {
					if (MyApplication.debugFlag)
					{
						new ConfirmDialog().show(this, new SubmitCallback(this));
					} else {
						progressDialog = new ProgressDialog(this);
						progressDialog.setMessage("正在提交，请稍后...");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();

						multiSubmit = true;
						new SubmitTask2(this).execute();
					}
				} else {
					data.getString("result");
					data.getString("InvestNum");
					data.getString("TotalMoney");
					this.playType = data.getInt("play");
					lotName = data.getString("lotName");
					lotteryId = data.getInt("lotteryId");
					// The extras list replaces resultList. Its items become separate single-bet
					// entries, ahead of the combined "result" entry.
					this.resultList = data.getStringArrayList("result_yl");

					// Each listed number is one bet costing 2. The combined entry gets the
					// remaining count. Example: InvestNum "5" with three listed numbers gives
					// three entries of 1 bet/2, then the result entry with 2 bets/4.
					if (resultList.size() > 0) {
						for (int i = 0; i < resultList.size(); i++) {
							addBetEntry(playNames[playType],
									(String) resultList.get(i), "1", "2");
						}
						int tmp = Integer.parseInt(data
								.getString("InvestNum")) - resultList.size();
						if (!"".equals(data.getString("result"))) {
							addBetEntry(playNames[playType],
									data.getString("result"),
									String.valueOf(tmp),
									String.valueOf(tmp * 2));
						}
					} else {
						// With no listed numbers, the result entry takes InvestNum and TotalMoney
						// as passed. An empty result string adds no entry.
						if (!"".equals(data.getString("result"))) {
							addBetEntry(playNames[playType],
									data.getString("result"),
									data.getString("InvestNum"),
									data.getString("TotalMoney"));
						}
					}
					// The chase button and the two layouts are shown only on this entry-loading
					// path.
					smartChaseView.setVisibility(View.VISIBLE);
					layout01.setVisibility(View.VISIBLE);
					layout02.setVisibility(View.VISIBLE);
				}

			}

		}

		titleView.setText(lotName + "投注单");

	}

	/**
	 * Adds an offset to an issue number, stepping it back by the given
	 * period while it exceeds 80, and pads it to two digits.
	 */
	final String wrapIssueNumber(String issue, String stepStr, int period) {
		String newIssue = "";

		// Example with period 80: issue "78" and step "5" give 78+5-1=82, which is above 80, so it
		// becomes 2 and is returned as "02".
		int newIssueNumber = Integer.parseInt(issue) + Integer.parseInt(stepStr) - 1;
		if (newIssueNumber > 80) {
			while (newIssueNumber > 80) {
				newIssueNumber -= period;
			}
		}

		if (newIssueNumber >= 10) {
			newIssue = String.valueOf(newIssueNumber);
		} else {
			newIssue = "0" + newIssueNumber;
		}

		return newIssue;
	}

	/**
	 * Rebuilds playIds from scratch, adding the playCodes value for each entry whose "play"
	 * matches a name. Example: an entry "任选三" adds 19.
	 */
	final void collectPlayIds(List listIn) {
		playIds = new ArrayList();
		int j;
		for (int i = 0; i < listIn.size(); i++) {
			for (j = 0; j < playCodes.length; j++) {
				if (playNames[j].equals(((Map) listIn.get(i)).get("play"))) {
					playIds.add(Integer.valueOf(playCodes[j]));
				}
			}
		}
	}

	/**
	 * A new adapter is built over the same betList each time, so the ListView always shows the
	 * whole current list. recalcTotals then keeps the footer in step with it.
	 */
	final void refreshBetList() {
		BetListAdapter adapter = new BetListAdapter(this, this,
				this.betList,// 数据源
				R.layout.k3_np_listnumberitem,// XML实现
				this.listItemKeys, // 对应Map key的字符串数组
				this.listItemIds); // 对应ListItem中视图ID的整型数组

		listView.setAdapter(adapter);

		recalcTotals();
	}

	/**
	 * An empty edit field falls back to its hint as the value. Both the text and the hint must
	 * parse as integers, or parseInt throws.
	 */
	final void recalcTotals() {
		if (!multiEdit.getText().toString().equals("")) {
			this.multiple = Integer.parseInt(multiEdit.getText() + "");
		} else {
			this.multiple = Integer.parseInt(multiEdit.getHint() + "");
		}

		// 计算投注期数
		if (!issueEdit.getText().toString().equals("")) {
			this.issueCount = Integer.parseInt(issueEdit.getText() + "");
		} else {
			this.issueCount = Integer.parseInt(issueEdit.getHint() + "");
		}

		this.totalMoney = 0;
		this.totalInvest = 0;
		for (int i = 0; i < this.betList.size(); i++) {
			Map entry = (Map) this.betList.get(i);
			// The "注" and "元" suffixes are stripped, so entries may store counts and money with or
			// without them.
			totalInvest += Integer.parseInt(entry.get("InvestNum").toString().replace("注", ""));
			this.totalMoney += Integer.parseInt(entry.get("Money").toString().replace("元", ""));
		}
		// Example: two entries of 1注/2元, multiple 3, issueCount 2 give "共2注" and totalAmount
		// 3*2*4=24. If the multiple or issue count is zero, both the count and the amount show 0.
		if (this.multiple == 0 || this.issueCount == 0) {
			investNumView.setText("共0注");
		} else {
			investNumView.setText("共" + this.totalInvest + "注");
		}
		this.totalAmount = this.multiple * this.issueCount * this.totalMoney;
		this.moneyView.setText("共" + this.multiple * this.issueCount
				* this.totalMoney + "元");
	}

	/**
	 * Branches on issueCount as last computed by recalcTotals. Multi-issue bets go to SubmitTask2
	 * with multiSubmit false, and single-issue bets to SingleSubmitTask2 starting at 0. The
	 * progress dialog is kept in a field so the tasks can reach it through the activity.
	 */
	final void submitBets() {
		useSingleSubmit = true;
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在提交，请稍后...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		if (this.issueCount > 1) {
			multiSubmit = false;
			new SubmitTask2(this).execute();
		} else {
			new SingleSubmitTask2(this).execute(0);
		}
	}

	/**
	 * Generates random ball number(s) for the current play
	 */
	final void pickRandomBalls() {
		int[] ballList;
		// This local shadows the ballText field; the field is left unchanged.
		String ballText;
		// Cases 0 to 11 draw as many distinct numbers from 11 as that play needs and format them
		// for the same play index. Every case adds one bet costing 2, and a playType outside 0 to
		// 19 adds nothing.
		switch (playType) {
		case 0:
			ballList = LotteryNumbers.randomNumbers(11, 1);
			ballText = ballPicker.toBallString(ballList, 0);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 1:
			ballList = LotteryNumbers.randomNumbers(11, 2);
			ballText = ballPicker.toBallString(ballList, 1);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 2:
			ballList = LotteryNumbers.randomNumbers(11, 3);
			ballText = ballPicker.toBallString(ballList, 2);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 3:
			ballList = LotteryNumbers.randomNumbers(11, 4);
			ballText = ballPicker.toBallString(ballList, 3);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 4:
			ballList = LotteryNumbers.randomNumbers(11, 5);
			ballText = ballPicker.toBallString(ballList, 4);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 5:
			ballList = LotteryNumbers.randomNumbers(11, 6);
			ballText = ballPicker.toBallString(ballList, 5);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 6:
			ballList = LotteryNumbers.randomNumbers(11, 7);
			ballText = ballPicker.toBallString(ballList, 6);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 7:
			ballList = LotteryNumbers.randomNumbers(11, 8);
			ballText = ballPicker.toBallString(ballList, 7);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 8:
			ballList = LotteryNumbers.randomNumbers(11, 3);
			ballText = ballPicker.toBallString(ballList, 8);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 9:
			ballList = LotteryNumbers.randomNumbers(11, 3);
			ballText = ballPicker.toBallString(ballList, 9);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 10:
			ballList = LotteryNumbers.randomNumbers(11, 2);
			ballText = ballPicker.toBallString(ballList, 10);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		case 11:
			ballList = LotteryNumbers.randomNumbers(11, 2);
			ballText = ballPicker.toBallString(ballList, 11);
			addBetEntry(playNames[this.playType], ballText, "1", "2");
			break;
		// Cases 12 to 19 are the 胆托 plays. Their random pick is stored as the matching plain play:
		// 12 to 17 map to indexes 1 to 6, 18 to 11 (前二组选) and 19 to 9 (前三组选).
		case 12:
			ballList = LotteryNumbers.randomNumbers(11, 2);
			ballText = ballPicker.toBallString(ballList, 1);
			addBetEntry(playNames[1], ballText, "1", "2");
			break;

		case 13:
			ballList = LotteryNumbers.randomNumbers(11, 3);
			ballText = ballPicker.toBallString(ballList, 2);
			addBetEntry(playNames[2], ballText, "1", "2");
			break;

		case 14:
			ballList = LotteryNumbers.randomNumbers(11, 4);
			ballText = ballPicker.toBallString(ballList, 3);
			addBetEntry(playNames[3], ballText, "1", "2");
			break;

		case 15:
			ballList = LotteryNumbers.randomNumbers(11, 5);
			ballText = ballPicker.toBallString(ballList, 4);
			addBetEntry(playNames[4], ballText, "1", "2");
			break;

		case 16:
			ballList = LotteryNumbers.randomNumbers(11, 6);
			ballText = ballPicker.toBallString(ballList, 5);
			addBetEntry(playNames[5], ballText, "1", "2");
			break;

		case 17:
			ballList = LotteryNumbers.randomNumbers(11, 7);
			ballText = ballPicker.toBallString(ballList, 6);
			addBetEntry(playNames[6], ballText, "1", "2");
			break;

		case 18:
			ballList = LotteryNumbers.randomNumbers(11, 2);
			ballText = ballPicker.toBallString(ballList, 11);
			addBetEntry(playNames[11], ballText, "1", "2");
			break;

		case 19:
			ballList = LotteryNumbers.randomNumbers(11, 3);
			ballText = ballPicker.toBallString(ballList, 9);
			addBetEntry(playNames[9], ballText, "1", "2");
			break;
		}
	}

	/**
	 * Computes the time left until the sale of the current issue ends
	 */
	public void updateCountdown() {
		// Both date patterns are built because the server times may use "-" or "/" as the date
		// separator. The choice is made per string by checking for "-".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
				Locale.getDefault());
		try {
			String endTime = currIssue.SaleEndTime;
			Date endDate = null;
			if(endTime.indexOf("-")>=0){// 日期分隔符可能是“-”或“/”
				endDate = format.parse(endTime);
			}else{
				endDate = format2.parse(endTime);
			}
			String nowTime = currIssue.NowTime;
			Date nowDate = null;
			if(nowTime.indexOf("-")>=0){
				nowDate = format.parse(nowTime);
			}else{
				nowDate = format2.parse(nowTime);
			}

			// 两个时间相差距离多少天多少小时多少分多少秒
			daysLeft = endDate.getDate() - nowDate.getDate();
			if(daysLeft<0){
				daysLeft = DateUtil.adjustDays(daysLeft,nowDate.getMonth()+1,nowDate.getYear());
			}
			hoursLeft = endDate.getHours() - nowDate.getHours();
			if(hoursLeft<0){
				hoursLeft = DateUtil.adjustHours(hoursLeft,daysLeft);
			}
			minutesLeft = endDate.getMinutes() - nowDate.getMinutes();
			// A borrow is taken from hours, or from days when no hours remain. Example: end 10:05,
			// now 09:50 gives hours 1 and minutes -45, which become hours 0 and minutes 15.
			if (minutesLeft <0 ) {
				if (hoursLeft > 0) {
					--hoursLeft;
					minutesLeft = minutesLeft+60;
				} else if (hoursLeft <= 0 && daysLeft > 0) {
					--daysLeft;
					hoursLeft = 23;
					minutesLeft = minutesLeft+60;
				}
			}
			secondsLeft = endDate.getSeconds() - nowDate.getSeconds();
			if (secondsLeft < 0 && minutesLeft > 0) { secondsLeft += 60; minutesLeft--; }
			else if (secondsLeft < 0 && (hoursLeft > 0 || daysLeft > 0)) {
				secondsLeft += 60;
				minutesLeft = 59;
				if (hoursLeft > 0) { --hoursLeft; } else { --daysLeft; hoursLeft = 23; }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds an item to the player's list of bets
	 */
	public void addBetEntry(String mold, String result, String cnt,
			String price) {
		currentEntry = new HashMap();

		currentEntry.put("play", mold);
		currentEntry.put("ball", result);
		currentEntry.put("InvestNum", cnt);
		currentEntry.put("Money", price);

		this.betList.add(this.currentEntry);

		refreshBetList();
	}

	/**
	 * Advances the countdown by one tick and shows it; returns false once no
	 * time is left
	 */
	public boolean tickCountdown() {
		boolean timeLeft = true;
		// The text is set after the decrement but before any wrap, so a tick that reaches 0 shows
		// "00秒". Only a tick that leaves secondsLeft above 0 returns early.
		--secondsLeft;
		issueTimeView.setText(formatCountdown());
		if (secondsLeft <= 0) {
			secondsLeft = secondsLeft + 60;
		}
		else return true;
		// Seconds have wrapped, so one minute is borrowed, cascading into hours and then days.
		// False is returned only when minutes, hours and days are all used up. Example: 1 min 1 s
		// ticks to "01分00秒", then to 60 s and 0 min, and returns true.
		if (minutesLeft <= 0) {
			if (hoursLeft > 0) {
				--hoursLeft;
				minutesLeft = minutesLeft + 59;
			} else if (hoursLeft <= 0 && daysLeft > 0) {
				--daysLeft;
				hoursLeft = 23;
				minutesLeft = 59;
			} else {
				timeLeft = false;
			}
		} else {
			--minutesLeft;
		}

		return timeLeft;

	}

	/**
	 * Formats the countdown as two-digit minutes and seconds
	 */
	public synchronized String formatCountdown() {
		String timeStr = "";
		String str = null;
		String str2 = null;
		if (this.minutesLeft >= 10) {
			str = String.valueOf(this.minutesLeft);
		} else {
			str = "0" + this.minutesLeft;
		}

		if (this.secondsLeft >= 10) {
			str2 = String.valueOf(this.secondsLeft);
		} else {
			str2 = "0" + this.secondsLeft;
		}

		timeStr = str + "分" + str2 + "秒";
		return timeStr;
	}

	/**
	 * Writes each entry as "number|playId|count;", drops the trailing ';', and URL-encodes the
	 * result. Example: lotteryId 12 with a "任选二" entry of 3 bets gives "<balls>|1201|3".
	 */
	public String buildSubmitParams() {
		urlParams = new StringBuilder();
		Map map;
		String number;
		int money;

		// Parallel to playNames. Each ID is lotteryId*100 plus a fixed suffix, so index 0 (前一)
		// gives lotteryId*100+15.
		int[] playIdsAol = { lotteryId * 100 + 15, lotteryId * 100 + 1,
				lotteryId * 100 + 3, lotteryId * 100 + 5, lotteryId * 100 + 7,
				lotteryId * 100 + 9, lotteryId * 100 + 11,
				lotteryId * 100 + 13, lotteryId * 100 + 19,
				lotteryId * 100 + 20, lotteryId * 100 + 16,
				lotteryId * 100 + 17, lotteryId * 100 + 2,
				lotteryId * 100 + 4, lotteryId * 100 + 6, lotteryId * 100 + 8,
				lotteryId * 100 + 10, lotteryId * 100 + 12,
				lotteryId * 100 + 18, lotteryId * 100 + 21 };
		for (int i = 0; i < this.betList.size(); i++) {
			map = (Map) this.betList.get(i);

			for (int j = 0; j < playNames.length; j++) {
				if (map.get("play").equals(playNames[j]))
					playIndex = j;
			}

			number = map.get("ball").toString();
			// For 胆拖 entries, "胆:" is removed and "拖:" becomes "+"; other entries are only
			// trimmed.
			if (number.contains("胆")) // 胆拖: 去掉“胆:”，“拖:”换成“+”
				number = map.get("ball").toString().trim()
						.replace("胆:", "").replace("拖:", "+");
			else
				number = map.get("ball").toString().trim();
			money = Integer.parseInt(map.get("InvestNum").toString().replace(
					"注", ""));
			urlParams.append(number); // push the current number
			urlParams.append("|");
			urlParams.append(playIdsAol[playIndex]); // push the play ID
			urlParams.append("|");
			urlParams.append(money); // push the bet count
			urlParams.append(";"); // close the entry chunk
		}

		// Removes the final ';'. This assumes at least one entry was appended.
		urlParams.replace(urlParams.length() - 1, urlParams.length(), "");

		return URLEncoder.encode(urlParams.toString());
	}

	/**
	 * Shows confirmation dialog on pressing the BACK button
	 */
	public void showExitDialog() {
		// What the two buttons do is left to ExitConfirmListener2 and ExitCancelListener2, which
		// are given this activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("退出选号数据将不做保留，确定退出？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ExitConfirmListener2(this));
		builder.setNegativeButton("取消", new ExitCancelListener2(this));
		builder.create().show();

	}

	/**
	 * Called when the app's UI is created
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.k3_newpage_listnumber);
		MyApplication.getInstance().addActivity(this);

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Set before the first onResume, so that resume starts the issue fetch. Views are bound
		// before readIntentExtras, because addBetEntry needs listView and the edit fields.
		this.pageReady = true;
		bindViews();
		bindListeners();

		// data
		readIntentExtras();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with entries pending asks for confirmation. With an empty slip, it finishes this
		// screen and opens Lot_11x5_mainActivity instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.betList.size() > 0) {
				showExitDialog();
				return true;
			} else {
				Intent intent01 = new Intent(Lot_11x5_listNumber.this,
						Lot_11x5_mainActivity.class);
				finish();
				startActivity(intent01);
				return true;
			}
		} else
			return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so readIntentExtras sees the new extras. Entries from it are
		// appended to the existing betList.
		setIntent(intent);
		readIntentExtras();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Cancelling the timer also re-arms pageReady, so the next onResume fetches the issue
		// again and restarts the countdown.
		if (this.countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			pageReady = true;
		}
	}

	/**
	 * Called when the app's UI is restarted
	 */
	@Override
	protected void onRestart() {
		MyApplication.getInstance().addActivity(this);
		super.onRestart();
	}

	/**
	 * Called when the app's UI is resumed
	 */
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// The fetch runs only when connected, no countdown is running, and pageReady is set.
		// login.returnTarget is updated on every resume either way.
		if (NetworkUtils.isConnected(this)) {
			if (this.countdownTimer == null && this.pageReady) {
				new IssueFetchTask(this).execute(lotteryId);
				this.pageReady = false;
			}
		}
		login.returnTarget = new WeakReference(Lot_11x5_listNumber.class);
		super.onResume();
	}
}
