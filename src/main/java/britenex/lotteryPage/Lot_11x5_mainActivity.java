/*
 * Runs the pick-and-bet screen for an eleven-ball lottery with five winning positions: it shows up
 * to three grids of balls 01–11, tracks what the user taps, and turns the picks into a stake
 * count, a price and a bet string. The static playIndex (0–19) drives nearly everything: which
 * grids are visible, the grid labels, which BetCalculator count runs, the bonus rule id and how
 * buildBetString formats the picks. Selection state lives in three places that must stay in step:
 * each ball view's tag ("0" none, "1" picked, "2" 胆码), the counters oneCount and twoCount, and,
 * for the position-based plays, firstBalls, secondBalls and thirdBalls. computeCountdown splits
 * the gap between the issue's sale end and the server time into day, hour, minute and second
 * fields, which tickCountdown then counts down. onCreate finds views, wires listeners and builds
 * grids before reading the intent, and onResume starts the background loads when needsReload is
 * set.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.Ball;
import britenex.Model.CurrIssue;
import britenex.Model.LastIssue;
import britenex.Model.Syx5ChartInfo;
import britenex.adapter.BallGridAdapter;
import britenex.adapter.PlayMissAdapter;
import britenex.adapter.ResultListAdapter;
import britenex.bet.BetCalculator;
import britenex.bonus.BonusCalculator;
import britenex.myClass.DateUtil;
import britenex.myClass.LotteryNumbers;
import britenex.myClass.MyApplication;
import britenex.myClass.ShakeSensorHelper;
import britenex.myClass.VibrateHelper;
import britenex.new_user_guide.new_user_guide01;
import britenex.popup.PlayTypeAdapter;
import britenex.tc.R;
import britenex.trend.Layout_11x5_rxListView;
import britenex.userInterface.NoScrollowGridView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import com.umeng.analytics.MobclickAgent;

/**
 * State is split between instance and static fields; lotId, lotName, chartCode, playIndex,
 * cachedPlayData and chartCache are static, so they outlive this instance and are shared by any
 * other instance of the screen.
 */
public class Lot_11x5_mainActivity extends Activity {
	/** 玩法名称 **/
	private TextView playsTitleView;
	private TextView zjgbView;
	/** 玩法说明文本View */
	TextView playExplainView;
	/** 开奖号码第1位 **/
	TextView winNo1View;
	/** 开奖号码第2位 **/
	TextView winNo2View;
	/** 开奖号码第3位 **/
	TextView winNo3View;
	/** 开奖号码第4位 **/
	TextView winNo4View;
	/** 开奖号码第5位 **/
	TextView winNo5View;
	/** 注数 **/
	TextView investNumView;
	/** 选择玩法按钮 **/
	private LinearLayout playsButton;
	/** 需要投注的金额 **/
	TextView moneyView;
	/** 中奖金额 **/
	private TextView prizeView;
	/** 返回按钮 **/
	private LinearLayout returnLayout;
	/** 帮助按钮 **/
	private LinearLayout helpLayout;
	/** 第一个选号GridView **/
	NoScrollowGridView gridOne;
	/** 第二个选号GridView **/
	NoScrollowGridView gridTwo;
	/** 第三个选号GridView **/
	private NoScrollowGridView gridThree;
	/** 第一个GridView的 Adapter */
	private BallGridAdapter adapterOne;
	/** 第二个GridView的 Adapter */
	private BallGridAdapter adapterTwo;
	/** 第三个GridView的 Adapter */
	private BallGridAdapter adapterThree;
	/** Grid1的显示文本 **/
	private LinearLayout text1Layout;
	/** Grid2的显示文本 **/
	private LinearLayout text2Layout;
	/** Grid3的显示文本 **/
	private LinearLayout text3Layout;
	/** 确认投注按钮 **/
	private TextView confirmView;
	/** 开奖号码布局 **/
	LinearLayout winNoLayout;
	/** 等待开奖提示 **/
	TextView waitOpenView;
	/** 当前期信息 **/
	CurrIssue currIssue;
	/** 上期信息 **/
	LastIssue lastIssue;
	/** 下期截止时间 **/
	TextView nextIssueView;
	/** 上期期号 **/
	TextView upIssueView;
	/** 倒计时显示 **/
	TextView issueTimeView;
	/** 倒计时 **/
	Timer countdownTimer;
	/** 倒计时任务 **/
	TimerTask countdownTask;
	/** 摇一摇传感器 */
	private ShakeSensorHelper shakeHelper;
	/** 走势图代码 **/
	static String chartCode;
	/** 遗漏数据的Layout */
	private LinearLayout playsSelectLayout;
	/** 遗漏数据GridView */
	private NoScrollowGridView playsGrid;
	/** 玩法弹出框的Adapter */
	private PlayTypeAdapter playsPopupAdapter;
	/** 遗漏数据的Adapter **/
	private PlayMissAdapter playMissAdapter;
	/**
	 * Cancelled and set to null in onStop.
	 */
	BetRecordReturnListener issueRefreshTask;
	/** 走势图列表 */
	Layout_11x5_rxListView chartListView;
	/** 走势图的Adapter */
	ResultListAdapter resultAdapter;
	/** 走势图布局 **/
	LinearLayout chartLayout;
	/** 走势图进度条 **/
	LinearLayout chartProgressLayout;
	/** 从遗漏列表中选中的投注 **/
	ArrayList selectedBalls;
	/**
	 * Cancelled and cleared in onStop and onPause; onResume starts its loads only while this is
	 * null, and onPause sets needsReload only when it cancels a live one.
	 */
	BetRecordPagerAdapter drawTask = null;
	/** 倒计时:天 **/
	public int daysLeft = 0;
	/** 倒计时:时 **/
	public int hoursLeft = 0;
	/** 倒计时:分 **/
	public int minutesLeft = 0;
	/** 倒计时:秒 **/
	public int secondsLeft = 0;
	boolean isSaleOpen = false;

	/**
	 * The pattern "#" prints the bonus with no fraction digits, so a bonus of 8.0 shows as "8".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("#");
	/** 下注字符串 **/
	String betText = "";
	/** 主滚动View */
	ScrollView mainScrollView;
	/** 走势图按钮 **/
	private LinearLayout chartButtonLayout;
	/** 机选按钮 **/
	private View randomView;
	/** 出现动画 **/
	TranslateAnimation slideInAnim;
	/** 消失动画 **/
	TranslateAnimation slideOutAnim;
	/** 走势图数据 **/
	Syx5ChartInfo chartInfo;
	/** 静态变量:彩种Id **/
	static int lotId = 0;
	/** 静态变量:彩种名字 **/
	static String lotName = "";
	/** 第一区选中的球数 **/
	int oneCount = 0;
	/** 胆码区选中的球数 **/
	int twoCount = 0;
	private LayoutInflater inflater;
	/**
	 * Rebuilt on every showPlaysPopup call; selectPlay dismisses it if it is still showing.
	 */
	private PopupWindow playsPopup = null;
	boolean isFirstRun = true;
	/** 静态变量,每个玩法的遗漏数据缓存 **/
	static Map cachedPlayData = new HashMap();
	/** 静态变量,当前玩法的索引 **/
	static int playIndex = 4;
	/** 第一个GridView的球 **/
	private List ballsOne = new ArrayList();
	/** 第二个GridView的球 **/
	private List ballsTwo = new ArrayList();
	/** 第三个GridView的球 **/
	private List ballsThree = new ArrayList();
	/** 投注计算类 **/
	private BetCalculator betCalculator = new BetCalculator();

	/** 玩法的名称 **/
	final String[] playNames = { "前一", "任选二", "任选三", "任选四", "任选五", "任选六", "任选七", "任选八",
			"前三直选", "前三组选", "前二直选", "前二组选", "任选二胆拖", "任选三胆拖", "任选四胆拖", "任选五胆拖",
			"任选六胆拖", "任选七胆拖", "组二胆拖", "组三胆拖" };
	/** 各玩法的单注奖金 **/
	private String[] playCodes = { "13", "6", "19", "78", "540", "90", "26",
			"9", "1170", "195", "130", "65", "6", "19", "78", "540", "90", "26", "65", "195" };
	/** 玩法的说明 **/
	String[] playHints = { "至少选择1个号码投注，选号与开奖号码第1位一致即中奖13元 ",
			"至少选择2个号码投注，选号与开奖号码任意2位一致即中奖6元",
			"至少选择3个号码投注，选号与开奖号码任意3位一致即中奖19元 ",
			"至少选择4个号码投注，选号与开奖号码任意4位一致即中奖78元",
			"至少选择5个号码投注，选号与开奖号码全部一致即中奖540元",
			"至少选择6个号码投注，选号与开奖号码任意5位一致即中奖90元",
			"至少选择7个号码投注，选号与开奖号码任意5位一致即中奖26元",
			"至少选择8个号码投注，选号与开奖号码任意5位一致即中奖9元",
			"每位各选1个或多个号码投注，选号与开奖号码前3位号码(顺序一致),即中奖1170元",
			"至少选择3个号码投注，选号与开奖号码前3位号码(顺序不限),即中奖195元",
			"每位各选1个或多个号码投注，选号与开奖号码前2位号码(顺序一致),即中奖130元",
			"至少选择2个号码投注，选号与开奖号码前2位号码(顺序不限),即中奖65元 ",
			"至少选择2个号码投注，选号与开奖号码任意2位一致即中奖6元",
			"至少选择3个号码投注，选号与开奖号码任意3位一致即中奖19元 ",
			"至少选择4个号码投注，选号与开奖号码任意4位一致即中奖78元",
			"至少选择5个号码投注，选号与开奖号码全部一致即中奖540元",
			"至少选择6个号码投注，选号与开奖号码任意5位一致即中奖90元",
			"至少选择7个号码投注，选号与开奖号码任意5位一致即中奖26元",
			"至少选择2个号码投注，选号与开奖号码前2位号码(顺序不限),即中奖65元 ",
			"至少选择3个号码投注，选号与开奖号码前3位号码(顺序不限),即中奖195元",
			"点击走势图,可查看详细走势图表" };
	/** 直选第一位选中的号码 **/
	List firstBalls = new ArrayList();
	/** 直选第二位选中的号码 **/
	List secondBalls = new ArrayList();
	/** 直选第三位选中的号码 **/
	List thirdBalls = new ArrayList();
	/** 是否需要在onResume中重新加载数据 */
	private Boolean needsReload = false;

	/**
	 * Toggles one ball as a 胆码 pick, tagging it "2"; count is one less than the allowed number of
	 * 胆码, and twoCount holds how many are currently picked.
	 */
	final void toggleBall(int count, TextView ballView, int position) {
		if (ballView.getTag() == null
				|| "0".equals(ballView.getTag().toString())) {// 无色
			// The limit is count+1: with count 1, picks made at twoCount 0 and 1 succeed, and the
			// third is refused with "最多选择2个胆码".
			if (twoCount > count) {
				Toast.makeText(this, "最多选择" + (count + 1) + "个胆码",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				// A number cannot be both 胆码 and 拖码, so the ball at the same position in gridTwo
				// is cleared if it is tagged "1", and oneCount is lowered because that ball was
				// counted there.
				TextView ballView2 = (TextView) gridTwo.getChildAt(position)
						.findViewById(R.id.tv_griditem_sex5_ball);
				if (ballView2.getTag() != null
						&& "1".equals(ballView2.getTag().toString())) {// 有色
					ballView2.setSelected(false);
					ballView2.setTag("0");
					oneCount--;
				}

				ballView.setSelected(true);
				// buildBetString reads tag "2" only from its first grid argument, as danma.
				ballView.setTag("2");
				twoCount++;
			}
		} else {// 有色 --> 无色
			// Any tag other than null or "0" is treated as picked, so this branch always clears
			// the ball and lowers twoCount.
			ballView.setSelected(false);
			ballView.setTag("0");
			twoCount--;
		}
	}

	/**
	 * Adds the value read from playsGrid at this position under key "rx_Gridview_yl" to
	 * selectedBalls, or removes it if it is already there. refreshBetCount adds one stake and 2 to
	 * the money for each entry. The 50 ms vibration is tap feedback.
	 */
	void toggleSelectedBall(View view, int position) {
		VibrateHelper.vibrate(this, 0, 50L);
		String move1 = playsGrid.getItemValue(position, "rx_Gridview_yl");
		if (!selectedBalls.contains(move1)) {
			selectedBalls.add(move1);
		} else {
			selectedBalls.remove(move1);
		}
	}

	int chartIndex = 0;

	/**
	 * Rebuilds betText from the ball tags on screen. Child index i stands for ball i+1, because
	 * initBallLists fills each grid with 01..11 in order.
	 */
	void buildBetString(AdapterView view1, AdapterView view2) {
		betText = "";
		// For plays 0–7, each ball in view1 tagged "1" adds its two-digit number. With balls at
		// indices 0, 4 and 10 picked, betText becomes "01,05,11,".
		if (playIndex <= 7) {
			for (int i = 0; i < view1.getCount(); i++) {
				TextView txt = (TextView) view1.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (txt.getTag() != null && txt.getTag().equals("1")) {
					betText = betText + (i + 1 >= 10 ? (i + 1) : ("0" + (i + 1)))
							+ ",";
				}
			}
		} else if (playIndex == 9 || playIndex == 11) {
			// Plays 9 and 11 collect their picks from view1 in the same way as the plays above.
			for (int i = 0; i < view1.getCount(); i++) {
				TextView txt = (TextView) view1.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (txt.getTag() != null && txt.getTag().equals("1")) {
					betText = betText + (i + 1 >= 10 ? (i + 1) : ("0" + (i + 1)))
							+ ",";
				}
			}
		} else {
			// All other plays split the picks: danma comes from view1 balls tagged "2", and tuoma
			// comes from view2 balls tagged "1".
			String danma = "";
			for (int i = 0; i < view1.getCount(); i++) {
				TextView txt = (TextView) view1.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (txt.getTag() != null && "2".equals(txt.getTag() + "")) {
					danma = danma
							+ (i + 1 >= 10 ? (i + 1) : ("0" + (i + 1))) + ",";
				}
			}
			String tuoma = "";
			for (int i = 0; i < view2.getCount(); i++) {
				TextView txt2 = (TextView) view2.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (txt2.getTag() != null && "1".equals(txt2.getTag() + "")) {
					tuoma = tuoma
							+ (i + 1 >= 10 ? (i + 1) : ("0" + (i + 1))) + ",";
				}
			}
			// When danma is present, its trailing comma is dropped and the parts are joined: danma
			// "03," and tuoma "05,07," give "胆:03拖:05,07,". When danma is empty, only tuoma is
			// used.
			if (!"".equals(danma.trim())) {
				betText = "胆:" + danma.substring(0, danma.length() - 1) + "拖:"
						+ tuoma;
			} else {
				betText = tuoma;
			}
		}
		// Drops one trailing comma, so the example above ends as "胆:03拖:05,07". The length check
		// keeps an empty betText from reaching substring.
		if (betText.length() > 0 && ",".equals(betText.substring(betText.length() - 1))) {
			betText = betText.substring(0, betText.length() - 1);
		}
	}

	/**
	 * Shows the cached data for the current play in playsGrid, or hides the whole section when
	 * nothing is cached for it.
	 */
	final void loadPlayData() {
		playsGrid.setFocusable(false);
		String name;
		// For index 0 the cache key is "前一直选", not playNames[0] ("前一"); every other play is looked
		// up by its display name.
		if (playIndex == 0) {
			name = "前一直选";
		} else {
			name = playNames[playIndex];
		}
		JSONArray cacheArray = (JSONArray) cachedPlayData.get(name);
		if (cacheArray != null && cacheArray.length() > 0) {
			playsSelectLayout.setVisibility(View.VISIBLE);
			playMissAdapter = new PlayMissAdapter(this, cacheArray);
			playsGrid.setAdapter(playMissAdapter);
			// A ColorDrawable with color 0 is fully transparent, which hides the grid's tap
			// highlight.
			playsGrid.setSelector(new ColorDrawable(0));
		} else {
			playsSelectLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Switches the screen to play pos, which is chosen from the popup grid view.
	 */
	void selectPlay(GridView view, int pos) {
		// Highlights only the chosen cell and resets the rest to the normal color.
		for (int i = 0; i < view.getCount(); i++) {
			View gridView = view.getChildAt(i);
			if (pos != i) {
				gridView.setBackgroundColor(getResources().getColor(
						R.color.k3_plays_normal));
			} else {
				gridView.setBackgroundResource(R.drawable.k3_bg1_press);
			}
		}
		// playIndex is set first because every later step here reads it.
		playIndex = pos;
		if (playsPopup != null && playsPopup.isShowing())
			playsPopup.dismiss();
		playsTitleView.setText(lotName + playNames[playIndex]);
		updateBonusText();
		// The data section is shown only for plays 1–11; loadPlayData may hide it again if nothing
		// is cached.
		if (playIndex > 0 && playIndex < 12) {
			playsSelectLayout.setVisibility(View.VISIBLE);
		} else {
			playsSelectLayout.setVisibility(View.GONE);
		}
		// Dan-tuo plays (12–19) relabel the first two grids as 胆码 and 拖码; the other plays use
		// position labels.
		if (playIndex >= 12) {
			// 如果是胆拖玩法
			positionOneView.setText("胆码");
			positionTwoView.setText("拖码");
		} else {
			positionOneView.setText("万位");
			positionTwoView.setText("千位");
		}
		// resetBallGrids zeroes the counters and updateGridColumns clears selectedBalls before
		// refreshBetCount runs, so the count and money shown start from zero for the new play.
		resetBallGrids();
		updateGridColumns();
		refreshBetCount();
		// When the cache is empty, LotteryDataTask is started to fill it again instead of reading
		// from it.
		if (cachedPlayData.size() > 0) {
			loadPlayData();
		} else {
			new LotteryDataTask(this).execute("");// 重新加载缓存数据
		}
	}

	/**
	 * 对列表进行排序从小到大
	 * 
	 * @param list
	 */
	private void sortBalls(List list) {
		// Sorts the list in place with BallComparator; buildNumberString sorts each position list
		// this way before joining it.
		Collections.sort(list, new BallComparator(this));
	}

	/**
	 * 初始化球
	 */
	private void initBallLists() {
		// Clearing first means repeated calls leave exactly 11 balls in each list.
		ballsOne.clear();
		ballsTwo.clear();
		ballsThree.clear();
		// Each grid gets its own Ball objects, numbered "01".."09" and then "10", "11".
		for (int i = 1; i <= 11; i++) {
			Ball ball = new Ball();
			ball.setNumber(i >= 10 ? (i + "") : ("0" + i));
			ballsOne.add(ball);
		}
		for (int i = 1; i <= 11; i++) {
			Ball ball = new Ball();
			ball.setNumber(i >= 10 ? (i + "") : ("0" + i));
			ballsTwo.add(ball);
		}
		for (int i = 1; i <= 11; i++) {
			Ball ball = new Ball();
			ball.setNumber(i >= 10 ? (i + "") : ("0" + i));
			ballsThree.add(ball);
		}

	}

	private void readIntent() {
		Intent intent = getIntent();
		// Without extras, the static lotId, lotName and chartCode keep the values from an earlier
		// launch of the screen.
		if (intent.getExtras() != null) {
			lotId = intent.getIntExtra("LotId", 0);
			lotName = intent.getStringExtra("LotName");
			chartCode = intent.getStringExtra("ChartCode");
		}
	}

	/**
	 * 设置出现与消失的动画
	 */
	private void initAnimations() {
		// Slides in from one full height above its own position, over 500 ms.
		slideInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		slideInAnim.setFillEnabled(true);
		slideInAnim.setDuration(500);
		// The reverse of slideInAnim: moves up by one full height, over 500 ms.
		slideOutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, .0f,
				Animation.RELATIVE_TO_SELF, .0f, Animation.RELATIVE_TO_SELF,
				.0f, Animation.RELATIVE_TO_SELF, -1f);
		slideOutAnim.setFillEnabled(true);
		slideOutAnim.setDuration(500);
	}

	/**
	 * Writes the play hint and, when BonusCalculator returns a positive bonus for the play's rule,
	 * appends it in red after "加奖".
	 */
	final void updateBonusText() {
		// ruleId stays 0 if playIndex matches none of the branches.
		int ruleId = 0;
		if (playIndex == 0) { // 前一
			// The rule id is lotId*100 plus a per-play code. For lotId 7 and playIndex 13 (任选三胆拖),
			// ruleId is 703.
			ruleId = lotId * 100 + 1;
		} else if (playIndex == 1 || playIndex == 12) { // 任选二||任选二胆拖
			ruleId = lotId * 100 + 2;
		} else if (playIndex == 2 || playIndex == 13) {// 任选三||任选三胆拖
			ruleId = lotId * 100 + 3;
		} else if (playIndex == 3 || playIndex == 14) {// 任选四||任选四胆拖
			ruleId = lotId * 100 + 4;
		} else if (playIndex == 4 || playIndex == 15) {// 任选五||任选五胆拖
			ruleId = lotId * 100 + 5;
		} else if (playIndex == 5 || playIndex == 16) {// 任选六||任选六胆拖
			ruleId = lotId * 100 + 6;
		} else if (playIndex == 6 || playIndex == 17) {// 任选七||任选七胆拖
			ruleId = lotId * 100 + 7;
		} else if (playIndex == 7) { // 任选八
			ruleId = lotId * 100 + 8;
		} else if (playIndex == 8) {// 前三直选
			ruleId = lotId * 100 + 10;
		} else if (playIndex == 9 || playIndex == 19) { // 前三组选
			ruleId = lotId * 100 + 11;
		} else if (playIndex == 10) { // 前二直选
			ruleId = lotId * 100 + 9;
		} else if (playIndex == 11 || playIndex == 18) { // 前二组选
			ruleId = lotId * 100 + 12;
		}
		double stakeAmount = bonusCalculator.getBonus(ruleId);
		// Zero or a negative value from getBonus means no bonus, and only the plain hint is shown.
		if (stakeAmount > 0) {
			playExplainView.setText(Html.fromHtml(playHints[playIndex]
					+ "<font color=\"#ff0000\">" + "  加奖"
					+ moneyFormat.format(stakeAmount) + "元" + "</font>"));
		} else {
			playExplainView.setText(playHints[playIndex]);
		}
	}

	/**
	 * 查找
	 */
	private void findViews() {
		// Looks up all views once. It must run before any method that touches a view field, which
		// is why onCreate calls it first.
		chartButtonLayout = (LinearLayout) this
				.findViewById(R.id.layout_sex5main_charbt);
		gridOne = (NoScrollowGridView) this.findViewById(R.id.sex5_main_gridview1);
		gridTwo = (NoScrollowGridView) this.findViewById(R.id.sex5_main_gridview2);
		gridThree = (NoScrollowGridView) findViewById(R.id.sex5_main_gridview3);
		text1Layout = (LinearLayout) findViewById(R.id.layout_sex5_text1);
		text2Layout = (LinearLayout) findViewById(R.id.layout_sex5_text2);
		text3Layout = (LinearLayout) findViewById(R.id.layout_sex5_text3);
		nextIssueView = (TextView) this.findViewById(R.id.sex5_main_nextissue);
		issueTimeView = (TextView) this.findViewById(R.id.sex5_main_issuetime);
		upIssueView = (TextView) this.findViewById(R.id.sex5_main_upissue);
		winNo1View = (TextView) this.findViewById(R.id.sex5_main_winno1);
		winNo2View = (TextView) this.findViewById(R.id.sex5_main_winno2);
		winNo3View = (TextView) this.findViewById(R.id.sex5_main_winno3);
		winNo4View = (TextView) this.findViewById(R.id.sex5_main_winno4);
		winNo5View = (TextView) this.findViewById(R.id.sex5_main_winno5);
		confirmView = (TextView) this.findViewById(R.id.sex5_main_confirm);
		returnLayout = (LinearLayout) this
				.findViewById(R.id.layout_sex5_mian_return);
		helpLayout = (LinearLayout) this.findViewById(R.id.layout_sex5_mian_help);
		investNumView = (TextView) this
				.findViewById(R.id.sex5_main_investNum);
		moneyView = (TextView) this.findViewById(R.id.sex5_main_money);
		prizeView = (TextView) this.findViewById(R.id.sex5_main_prize);
		playsTitleView = (TextView) this.findViewById(R.id.layout_sex5_mian_plays);
		playsButton = (LinearLayout) this
				.findViewById(R.id.layout_sex5_mian_playsBt);
		playExplainView = (TextView) this.findViewById(R.id.sex5_main_play_explain);
		this.bgView1 = this.findViewById(R.id.sex5_linbg1);
		this.bgView2 = this.findViewById(R.id.sex5_linbg2);
		this.positionOneView = (TextView) this
				.findViewById(R.id.sex5_main_position_one);
		this.positionTwoView = (TextView) this
				.findViewById(R.id.sex5_main_position_two);
		this.randomView = this.findViewById(R.id.random_one);
		this.zjgbView = (TextView) this.findViewById(R.id.tv_sex5_zjgb);
		this.zjgbView.setSelected(true);
		mainScrollView = (ScrollView) this.findViewById(R.id.scrollView_sex5_main);
		chartLayout = (LinearLayout) this
				.findViewById(R.id.chart_11x5jx_main_layout);
		// The chart section starts hidden.
		chartLayout.setVisibility(View.GONE);
		chartProgressLayout = (LinearLayout) this
				.findViewById(R.id.chart_11x5jx_layout_progressbar);
		playsGrid = (NoScrollowGridView) this.findViewById(R.id.sex5_GridView_yl);
		chartIndex = 0;
		chartListView = (Layout_11x5_rxListView) this
				.findViewById(R.id.jx11x5_fbchart);
		// The adapter is built over the shared resultList field, so anything added to that list is
		// what the adapter works with.
		resultAdapter = new ResultListAdapter(this, this.resultList, 0, false);
		this.playsSelectLayout = (LinearLayout) findViewById(R.id.layout_sex5_yl);
		this.winNoLayout = (LinearLayout) this.findViewById(R.id.sex5_main_winNo);
		this.waitOpenView = (TextView) this.findViewById(R.id.sex5_main_waitOpen);
		// The random-pick button and the chart area get their click listeners here, not in
		// setupListeners.
		this.randomView.setOnClickListener(new RandomButtonClickListener(this));
		chartLayout.setOnClickListener(new ChartClickListener(this));
	}

	/**
	 * Starts the countdown Timer at most once while timerRunning stays true; onDestroy clears the
	 * flag after cancelling the Timer.
	 */
	final void startCountdown() {
		// 计时未运行时才启动
		if (timerRunning == false) {
			timerRunning = true;
			tickCount = 0;
			countdownTimer = new Timer();
			// A fresh task is needed because a java.util.TimerTask can be scheduled only once.
			restartCountdownTask();
			// The first run is after 100 ms, then every 200 ms, on the Timer's own background
			// thread rather than the UI thread.
			countdownTimer.schedule(countdownTask, 100, 200);
		}
	}

	/**
	 * 重置期号视图
	 */
	private void resetIssueView() {
		// selectedBalls has no initializer and gets its list here. This must run before
		// updateGridColumns (called next) or refreshBetCount use it, and onCreate keeps that
		// order.
		selectedBalls = new ArrayList();
		this.nextIssueView.setText("--期截止");
		this.issueTimeView.setText("--:--");
		this.upIssueView.setText("--期:");
		playsTitleView.setText(lotName + playNames[playIndex]);// 设置玩法的标题名称
		updateBonusText();// 设置说明文本
		updateGridColumns();
	}

	/**
	 * 清空投注所选择的球的数量
	 */
	private void clearSelection() {
		// Resets only the counters, betText and position lists, not the ball views; randomPick
		// calls it and then re-tags every ball itself.
		twoCount = 0;
		oneCount = 0;
		betText = "";
		firstBalls.clear();
		secondBalls.clear();
		thirdBalls.clear();
	}

	/**
	 * 更新Grid布局
	 */
	private void updateGridColumns() {
		// Also clears the picks made from playsGrid, so a layout change starts them empty.
		selectedBalls.clear();
		// Plays 4–7 get one column and all others get two.
		if (playIndex < 4 || playIndex > 7) {
			playsGrid.setNumColumns(2);
		} else {
			playsGrid.setNumColumns(1);
		}
	}

	/**
	 * 重置球的状态，以便重新选择
	 */
	private void resetBallGrids() {
		// Hides every grid, label row and separator, then shows only what the current play needs:
		// play 8 uses three grids; plays 10 and 12–19 use two; plays 0–7, 9 and 11 use gridOne
		// only.
		oneCount = 0;
		twoCount = 0;
		betText = "";
		firstBalls.clear();
		secondBalls.clear();
		thirdBalls.clear();
		text1Layout.setVisibility(View.GONE);
		text2Layout.setVisibility(View.GONE);
		text3Layout.setVisibility(View.GONE);
		// New adapters and new Ball lists are created on every call, so each grid rebuilds its
		// items from the fresh data.
		adapterThree = new BallGridAdapter(this);
		adapterOne = new BallGridAdapter(this);
		adapterTwo = new BallGridAdapter(this);
		gridOne.setVisibility(View.GONE);
		gridTwo.setVisibility(View.GONE);
		gridThree.setVisibility(View.GONE);
		bgView1.setVisibility(View.GONE);
		bgView2.setVisibility(View.GONE);
		initBallLists();
		if (playIndex > 7 && playIndex != 9 && playIndex != 11) {
			// 选择球显示区
			if (playIndex == 8) {// 前三直选，显示万位，千位，百位
				gridOne.setVisibility(View.VISIBLE);
				gridTwo.setVisibility(View.VISIBLE);
				gridThree.setVisibility(View.VISIBLE);
				bgView1.setVisibility(View.VISIBLE);
				bgView2.setVisibility(View.VISIBLE);
				text1Layout.setVisibility(View.VISIBLE);
				text2Layout.setVisibility(View.VISIBLE);
				text3Layout.setVisibility(View.VISIBLE);
			} else if (playIndex == 10) { // 前二直选
				gridOne.setVisibility(View.VISIBLE);
				gridTwo.setVisibility(View.VISIBLE);
				bgView1.setVisibility(View.VISIBLE);
				text1Layout.setVisibility(View.VISIBLE);
				text2Layout.setVisibility(View.VISIBLE);
				text3Layout.setVisibility(View.GONE);
			} else {
				// 显示胆码及拖码
				gridOne.setVisibility(View.VISIBLE);
				gridTwo.setVisibility(View.VISIBLE);
				bgView1.setVisibility(View.VISIBLE);
				text1Layout.setVisibility(View.VISIBLE);
				text2Layout.setVisibility(View.VISIBLE);
				text3Layout.setVisibility(View.GONE);
			}
		} else {
			// 只显示第一个选号区
			gridOne.setVisibility(View.VISIBLE);
		}
		// Adapters are attached to the grids before their data is set.
		gridOne.setAdapter(adapterOne);
		gridTwo.setAdapter(adapterTwo);
		gridThree.setAdapter(adapterThree);
		adapterOne.setData(ballsOne);
		adapterTwo.setData(ballsTwo);
		adapterThree.setData(ballsThree);
	}

	/**
	 * 监听设置
	 */
	private void setupListeners() {
		// Opens the guide screen only while "ShowNote" in prefs "firstprizemode" is true; that
		// value defaults to true.
		SharedPreferences prizeRecord = getSharedPreferences(
				"firstprizemode", 0);
		Boolean isFirstIn = prizeRecord.getBoolean("ShowNote", true);
		if (isFirstIn) {
			Intent introIntent = new Intent(this, new_user_guide01.class);
			introIntent.putExtra("Guide_code", 0);
			startActivity(introIntent);
		}
		// The flag is written false right away, whatever happens next, so the guide opens only on
		// the first run. commit writes synchronously.
		SharedPreferences.Editor ed = prizeRecord.edit();
		ed.putBoolean("ShowNote", false);
		ed.commit();
		this.chartButtonLayout.setOnClickListener(new ChartButtonClickListener(
				this));
		this.confirmView.setOnClickListener(new ConfirmClickListener(this));
		this.returnLayout.setOnClickListener(new PrintReturnListener(this));
		this.helpLayout.setOnClickListener(new HelpClickListener(this));
		this.playsButton.setOnClickListener(new PlaysClickListener(this));
		this.gridOne.setOnItemClickListener(new GridOneItemClickListener(this));
		this.gridTwo.setOnItemClickListener(new GridTwoItemClickListener(this));
		this.gridThree
				.setOnItemClickListener(new GridThreeItemClickListener(this));
		this.mainScrollView.setOnTouchListener(new PaylistReturnListener(this));
		playsGrid.setOnItemClickListener(new PaylistHomeListener(this));
	}

	/** 重启动计时任务 **/
	private void restartCountdownTask() {
		// Cancels the old task before replacing it, so an earlier task scheduled on a Timer does
		// not keep running beside the new one.
		if (countdownTask != null) {
			countdownTask.cancel();
		}
		countdownTask = new CountdownTaskImpl(this);
	}

	/**
	 * 随机选择一注，根据不同玩法
	 */
	final void randomPick() {
		// Fills a random bet for the current play by re-tagging the ball views directly. It then
		// rebuilds betText and the stake count, except that play 8 only refreshes the count.
		int[] arr;
		switch (playIndex) {
		case 0:
			// The values in arr are compared with 0-based child indexes, so value 0 selects ball
			// 01.
			arr = LotteryNumbers.pickRandom(11, 1);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (arr[0] == i) {
					txt.setSelected(true);
					txt.setTag("1");
					oneCount++;
				} else {
					txt.setSelected(false);
					txt.setTag("0");
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 1:
			arr = LotteryNumbers.pickRandom(11, 2);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				// For each ball the inner loop stops at the first match and tags it "1"; otherwise
				// the last pass leaves it tagged "0". Each match adds one to oneCount.
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 2:
			arr = LotteryNumbers.pickRandom(11, 3);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 3:
			arr = LotteryNumbers.pickRandom(11, 4);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 4:
			arr = LotteryNumbers.pickRandom(11, 5);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 5:
			arr = LotteryNumbers.pickRandom(11, 6);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 6:
			arr = LotteryNumbers.pickRandom(11, 7);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 7:
			arr = LotteryNumbers.pickRandom(11, 8);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 8:
			// Play 8 takes three values and uses one per position: arr[0] in gridOne, arr[1] in
			// gridTwo and arr[2] in gridThree.
			arr = LotteryNumbers.pickRandom(11, 3);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (arr[0] == i) {
					txt.setSelected(true);
					txt.setTag("1");
					// Position lists store the unpadded number i+1; buildNumberString adds the
					// leading zero later.
					firstBalls.add(String.valueOf(i + 1));
				} else {
					txt.setSelected(false);
					txt.setTag("0");
				}
			}
			for (int i = 0; i < gridTwo.getCount(); i++) {
				TextView txt = (TextView) gridTwo.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (arr[1] == i) {
					txt.setSelected(true);
					txt.setTag("1");
					secondBalls.add(String.valueOf(i + 1));
				} else {
					txt.setSelected(false);
					txt.setTag("0");
				}
			}
			for (int i = 0; i < gridThree.getCount(); i++) {
				TextView txt = (TextView) gridThree.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (arr[2] == i) {
					txt.setSelected(true);
					txt.setTag("1");
					thirdBalls.add(String.valueOf(i + 1));
				} else {
					txt.setSelected(false);
					txt.setTag("0");
				}
			}
			refreshBetCount();
			break;
		case 9:
			arr = LotteryNumbers.pickRandom(11, 3);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 10:
			// Play 10 works the same way with two positions.
			arr = LotteryNumbers.pickRandom(11, 2);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (arr[0] == i) {
					txt.setSelected(true);
					txt.setTag("1");
					firstBalls.add(String.valueOf(i + 1));
				} else {
					txt.setSelected(false);
					txt.setTag("0");
				}
			}
			for (int i = 0; i < gridTwo.getCount(); i++) {
				TextView txt = (TextView) gridTwo.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				if (arr[1] == i) {
					txt.setSelected(true);
					txt.setTag("1");
					secondBalls.add(String.valueOf(i + 1));
				} else {
					txt.setSelected(false);
					txt.setTag("0");
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 11:
			arr = LotteryNumbers.pickRandom(11, 2);
			clearSelection();
			for (int i = 0; i < gridOne.getCount(); i++) {
				TextView txt = (TextView) gridOne.getChildAt(i).findViewById(
						R.id.tv_griditem_sex5_ball);
				for (int j = 0; j < arr.length; j++) {
					if (arr[j] == i) {
						txt.setSelected(true);
						txt.setTag("1");
						oneCount++;
						break;
					} else {
						txt.setSelected(false);
						txt.setTag("0");
					}
				}
			}
			buildBetString(gridOne, gridTwo);
			refreshBetCount();
			break;
		case 12:
			// Dan-tuo plays have no random pick and only show a toast; duration 0 equals
			// Toast.LENGTH_SHORT.
			Toast.makeText(this, "该玩暂不支持机选!", 0).show();
			break;
		case 13:
			Toast.makeText(this, "该玩暂不支持机选!", 0).show();
			break;
		case 14:
			Toast.makeText(this, "该玩暂不支持机选!", 0).show();
			break;
		case 15:
			Toast.makeText(this, "该玩暂不支持机选!", 0).show();
			break;
		case 16:
			Toast.makeText(this, "该玩暂不支持机选!", 0).show();
			break;
		case 17:
			Toast.makeText(this, "该玩暂不支持机选!", 0).show();
			break;
		case 18:
			Toast.makeText(this, "该玩暂不支持机选!", 0).show();
			break;
		case 19:
			Toast.makeText(this, "该玩暂不支持机选!", 0).show();
			break;
		}
	}

	/** 以下为摇一摇监听 **/
	private SensorEventListener shakeListener = null;

	/**
	 * 注册摇动
	 */
	private void registerShake() {
		// Creates a new helper and listener on each call and registers at SENSOR_DELAY_GAME;
		// ensureShake calls this only when no helper exists.
		this.shakeHelper = new ShakeSensorHelper(this);
		this.shakeListener = new ShakeListener(this);
		shakeHelper.sensorManager.registerListener(this.shakeListener, shakeHelper.sensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * 取消注册
	 */
	private void unregisterShake() {
		// Setting the helper to null lets ensureShake register again on the next onResume without
		// registering twice.
		if (shakeHelper != null) {
			shakeHelper.sensorManager.unregisterListener(this.shakeListener);
			this.shakeHelper = null;
		}
	}

	private void ensureShake() {
		if (this.shakeHelper == null) {
			registerShake();
		}
	}

	final void showPlaysPopup() {
		// Inflates a new popup each time. The true argument makes the popup focusable, and
		// PlayTypeAdapter receives the current playIndex.
		View view = inflater.inflate(R.layout.dialog_k3_plays, null, false);
		playsPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		GridView grid = (GridView) view.findViewById(R.id.k3_top_plays_gridView);
		playsPopupAdapter = new PlayTypeAdapter(this, playIndex);
		grid.setAdapter(playsPopupAdapter);
		grid.setSelector(new ColorDrawable(0));
		// Setting a background drawable lets the popup close on an outside touch.
		playsPopup.setBackgroundDrawable(new BitmapDrawable());
		// Shown below playsButton, moved 15 px up.
		playsPopup.showAsDropDown(playsButton, 0, -15);
		grid.setOnItemClickListener(new PlaysPopupItemClickListener(this, grid));
	}

	/**
	 * Sets the stake count for the current play, then the money and the prize shown.
	 */
	final void refreshBetCount() {
		// 计算注数，包括单式与多式
		switch (playIndex) {
		case 0:
			investNumView.setText(String.valueOf(betCalculator.countFrontOne(oneCount)));
			break;
		// Plays 1–11 add one stake per selectedBalls entry on top of the grid picks; the dan-tuo
		// plays 12–19 count only the grid picks.
		case 1:
			investNumView.setText(String.valueOf(betCalculator.countAnyTwo(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 2:
			investNumView.setText(String.valueOf(betCalculator.countAnyThree(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 3:
			investNumView.setText(String.valueOf(betCalculator.countAnyFour(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 4:
			investNumView.setText(String.valueOf(betCalculator.countAnyFive(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 5:
			investNumView.setText(String.valueOf(betCalculator.countAnySix(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 6:
			investNumView.setText(String.valueOf(betCalculator.countAnySeven(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 7:
			investNumView.setText(String.valueOf(betCalculator.countAnyEight(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 8:
			investNumView.setText(String.valueOf(betCalculator.countFrontThreeDirect(firstBalls,
					secondBalls, thirdBalls) + selectedBalls.size()));
			break;
		case 9:
			investNumView.setText(String.valueOf(betCalculator.countFrontThreeGroup(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 10:
			investNumView.setText(String.valueOf(betCalculator.countFrontTwoDirect(firstBalls, secondBalls)
					+ selectedBalls.size()));
			break;
		case 11:
			investNumView.setText(String.valueOf(betCalculator.countFrontTwoGroup(oneCount, twoCount)
					+ selectedBalls.size()));
			break;
		case 12:
			investNumView.setText(String.valueOf(betCalculator.countAnyTwo(oneCount, twoCount)));
			break;
		case 13:
			investNumView.setText(String.valueOf(betCalculator.countAnyThree(oneCount, twoCount)));
			break;
		case 14:
			investNumView.setText(String.valueOf(betCalculator.countAnyFour(oneCount, twoCount)));
			break;
		case 15:
			investNumView.setText(String.valueOf(betCalculator.countAnyFive(oneCount, twoCount)));
			break;
		case 16:
			investNumView.setText(String.valueOf(betCalculator.countAnySix(oneCount, twoCount)));
			break;
		case 17:
			investNumView.setText(String.valueOf(betCalculator.countAnySeven(oneCount, twoCount)));
			break;
		case 18:
			investNumView.setText(String.valueOf(betCalculator.countFrontTwoGroup(oneCount, twoCount)));
			break;
		case 19:
			investNumView.setText(String.valueOf(betCalculator.countFrontThreeGroup(oneCount, twoCount)));
			break;
		}
		// getAmount is read after this play's count method has run in the switch, and 2 is added
		// for each selectedBalls entry. For example, an amount of 4 with three entries shows 10.
		moneyView.setText(String.valueOf(betCalculator.getAmount()
				+ selectedBalls.size() * 2));
		// The money is parsed back from its text. A positive value shows this play's playCodes
		// entry as the prize; for playIndex 4 that is "540".
		if (Integer.parseInt(moneyView.getText().toString()) > 0) {
			prizeView.setText(playCodes[playIndex]);
		} else {
			prizeView.setText("0");
		}
	}

	/**
	 * Joins the position lists into betText: numbers within a position are separated by "," and
	 * positions by "#". It adds to the current betText and does not reset it.
	 */
	final void buildNumberString() {// 拼接直选的投注号码
		sortBalls(firstBalls);
		sortBalls(secondBalls);
		sortBalls(thirdBalls);
		for (int i = 0; i < firstBalls.size(); i++) {
			// Numbers above 9 are kept as they are and smaller ones get a leading "0", so "3"
			// becomes "03,".
			betText = betText
					+ (Integer.parseInt(((String) firstBalls.get(i))) > 9 ? (String) firstBalls.get(i)
							+ "," : "0"
							+ (String) firstBalls.get(i) + ",");
		}
		// Cuts the last character, the trailing comma. Starting from an empty betText with
		// firstBalls "1" and "3", secondBalls "10" and thirdBalls "5", the steps give "01,03",
		// then "01,03#10", then "01,03#10#05".
		betText = betText.trim().substring(0, betText.length() - 1);
		if (secondBalls.size() > 0)
			betText += "#";
		for (int i = 0; i < secondBalls.size(); i++) {
			betText = betText
					+ (Integer.parseInt(((String) secondBalls.get(i))) > 9 ? (String) secondBalls.get(i)
							+ "," : "0"
							+ (String) secondBalls.get(i) + ",");
		}
		betText = betText.trim().substring(0, betText.length() - 1);
		if (thirdBalls.size() > 0)
			betText += "#";
		for (int i = 0; i < thirdBalls.size(); i++) {
			betText = betText
					+ (Integer.parseInt(((String) thirdBalls.get(i))) > 9 ? (String) thirdBalls.get(i)
							+ "," : "0"
							+ (String) thirdBalls.get(i) + ",");
		}

		// The last cut happens only when the third position has numbers.
		if (thirdBalls.size() > 0)
			betText = betText.trim().substring(0, betText.length() - 1);
	}

	/** 选号区之间的分隔背景 **/
	private View bgView2;
	private View bgView1;
	/** 第一个投注位置的标题 **/
	private TextView positionOneView;
	/** 第二个投注位置的标题 **/
	private TextView positionTwoView;

	/** 用于暂停播放 **/
	boolean timerRunning = false;

	/** 计时任务执行的次数 **/
	int tickCount = 0;
	static Map chartCache = new HashMap();
	List resultList = new ArrayList();
	/** 加奖计算类 **/
	private BonusCalculator bonusCalculator = new BonusCalculator();
	String lastResult = "";

	/**
	 * Advances the countdown by one second, showing the value before any borrow. It returns false
	 * once the days, hours and minutes are all used up.
	 */
	public boolean tickCountdown() {
		boolean flag = true;
		secondsLeft--;
		issueTimeView.setText(formatCountdown());
		// Seconds above zero end the tick here. At zero, the seconds refill to 60 and one minute
		// is borrowed below.
		if (secondsLeft <= 0) {
			secondsLeft += 60;
		}
		else return true;
		// With no minutes left, an hour is borrowed (minutes become 59 more), or else a day is
		// borrowed (hours 23, minutes 59). Starting from 00:01 with no hours or days, the tick
		// shows "00:00" and returns false.
		if (minutesLeft <= 0) {
			if (hoursLeft > 0) {
				hoursLeft--;
				minutesLeft += 59;
			} else if (hoursLeft <= 0 && daysLeft > 0) {
				daysLeft--;
				hoursLeft = 23;
				minutesLeft = 59;
			} else
				flag = false;
		} else {
			minutesLeft--;
		}
		return flag;
	}

	/**
	 * Shows only minutes and seconds, each padded to two digits: minutes 5 and seconds 7 give
	 * "05:07". Days and hours are not shown.
	 */
	public synchronized String formatCountdown() {
		return (minutesLeft >= 10 ? (minutesLeft + "") : ("0" + minutesLeft))
				+ ":"
				+ (secondsLeft >= 10 ? (secondsLeft + "") : ("0" + secondsLeft));
	}

	/**
	 * Fills daysLeft, hoursLeft, minutesLeft and secondsLeft from the current issue's sale end
	 * time and server time.
	 */
	public void computeCountdown() {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
				Locale.getDefault());
		try {
			Date endDate = null;
			Date nowDate = null;
			// Either time may use "-" or "/" as the date separator; the separator picks which of
			// the two formats parses it.
			if (currIssue.SaleEndTime.indexOf("-") >= 0) {
				endDate = sdf1.parse(currIssue.SaleEndTime);
			} else {
				endDate = sdf2.parse(currIssue.SaleEndTime);
			}
			if (currIssue.NowTime.indexOf("-") >= 0) {
				nowDate = sdf1.parse(currIssue.NowTime);
			} else {
				nowDate = sdf2.parse(currIssue.NowTime);
			}
			// Each unit is the difference of that field alone, using java.util.Date's local
			// getters; getDate is the day of the month.
			daysLeft = endDate.getDate() - nowDate.getDate();
			// 计算大小月
			if (daysLeft < 0) {
				// A negative day difference, which happens across a month end, goes to
				// DateUtil.adjustDays with the 1-based month and Date.getYear, which counts years
				// since 1900.
				daysLeft = DateUtil.adjustDays(daysLeft, nowDate.getMonth() + 1,
						nowDate.getYear());
			}
			hoursLeft = endDate.getHours() - nowDate.getHours();
			if (hoursLeft < 0) {
				hoursLeft = DateUtil.adjustHours(hoursLeft, daysLeft);
			}
			// A negative minute difference borrows an hour, or a day when no hours are left.
			minutesLeft = endDate.getMinutes() - nowDate.getMinutes();
			if (minutesLeft < 0) {
				if (hoursLeft > 0) {
					hoursLeft--;
					minutesLeft += 60;
				} else if (hoursLeft <= 0 && daysLeft > 0) {
					daysLeft--;
					hoursLeft = 23;
					minutesLeft += 60;
				}
			}
			// Example for end 10:05:20 and now 09:58:40 on the same day: hours 1, minutes -53
			// borrows to hours 0 and minutes 7, and seconds -20 borrows to seconds 40 and minutes
			// 6, giving 6:40.
			secondsLeft = endDate.getSeconds() - nowDate.getSeconds();
			if (secondsLeft < 0 && minutesLeft > 0) { secondsLeft += 60; minutesLeft--; }
			else if (secondsLeft < 0 && (hoursLeft > 0 || daysLeft > 0)) {
				secondsLeft += 60;
				minutesLeft = 59;
				if (hoursLeft > 0) { hoursLeft--; } else { daysLeft--; hoursLeft = 23; }
			}
		} catch (Exception e) {
			// A parse failure happens before any field is assigned, so all four fields keep their
			// earlier values.
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come first so that readIntent's getIntent returns the new extras.
		setIntent(intent);
		readIntent();
		// The grids are rebuilt for the new intent, but the counters and money text shown are not
		// refreshed here.
		resetBallGrids();
		updateGridColumns();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sex5_main);
		// 添加该Activity到Application中
		MyApplication.getInstance().addActivity(this);
		this.inflater = LayoutInflater.from(this);
		this.needsReload = true;
		// The order matters: views must exist before listeners and grids; readIntent must run
		// before resetIssueView, which puts lotName in the title; and resetIssueView creates
		// selectedBalls.
		findViews();
		setupListeners();
		resetBallGrids();
		initAnimations();
		readIntent();
		resetIssueView();
		// Each background load here and in onResume gets its own new cached thread pool.
		new ChartLoadTask(this).executeOnExecutor(
				Executors.newCachedThreadPool(), 0);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Both background tasks are cancelled and their fields cleared when the screen is no
		// longer visible.
		if (drawTask != null) {
			drawTask.cancel();
			drawTask = null;
		}
		if (issueRefreshTask != null) {
			issueRefreshTask.cancel();
			issueRefreshTask = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping the Timer and clearing timerRunning lets startCountdown start a new one.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			timerRunning = false;
		}
		super.onDestroy();
	}

	final Handler messageHandler = new MessageHandler(this);

	int pendingCount = 0;

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Marks the data for reload only when a running drawTask was cancelled.
		if (drawTask != null) {
			drawTask.cancel();
			drawTask = null;
			this.needsReload = true;
		}

		// The shake sensor is released while paused; onResume registers it again through
		// ensureShake.
		this.unregisterShake();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		// Registers the activity with the application again when it comes back from the stopped
		// state.
		MyApplication.getInstance().addActivity(this);
		super.onRestart();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Reloads only when no drawTask is held and needsReload is set, which is true after
		// onCreate or after onPause cancelled a drawTask.
		if (drawTask == null) {
			if (needsReload) {
				this.resetIssueView();
				// resetIssueView clears the issue display and creates a new selectedBalls list
				// just before the lottery data, title data and info loads start.
				new LotteryDataTask(this).executeOnExecutor(Executors
						.newCachedThreadPool(), "");
				new BetRecordTitleListener(this).executeOnExecutor(Executors
						.newCachedThreadPool(), lotId);
				new InfoLoadTask(this).executeOnExecutor(Executors
						.newCachedThreadPool(), "");
				needsReload = false;
			}
		}
		ensureShake();
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
