/*
 * Runs the number-picking screen for a pick-from-12 lottery with 20 play types. The static
 * playIndex selects the entry used from the parallel arrays of names, prize texts and
 * descriptions, and the BetCalculator formula that applies. Picking a play in the popup calls
 * selectPlay, which rebuilds one, two or three ball grids, clears every pick and recomputes the
 * bet line. Each ball's state lives in its view tag ("0" free, "1" picked, "2" dan) and is
 * mirrored in selectedCount, danCount or the three position lists, which updateBetStats reads;
 * collectSelectedNumbers or formatSelectionText turn the picks into text. onCreate binds views
 * before listeners and grids, and onResume starts background loads when needsReload is set.
 * onPause cancels the countdown task and the shake listener, onStop also cancels the refresh task,
 * and computeCountdown fills the countdown fields that tickCountdown steps down.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.CurrIssue;
import britenex.Model.LastIssue;
import britenex.Model.Syx5ChartInfo;
import britenex.adapter.BallGridAdapter2;
import britenex.adapter.ChartAdapter;
import britenex.adapter.PlayMissAdapter;
import britenex.bet.BetCalculator;
import britenex.popup.PlayTypeAdapter;
import britenex.bonus.BonusCalculator;
import britenex.myClass.DateUtil;
import britenex.myClass.LotteryNumbers;
import britenex.myClass.MyApplication;
import britenex.myClass.ShakeSensorHelper;
import britenex.tc.R;
import britenex.trend.Layout_11x5_rxListView;
import britenex.userInterface.NoScrollowGridView;

import com.umeng.analytics.MobclickAgent;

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

import org.json.JSONArray;

public class Sex5_mian extends Activity {
    /**
     * Pattern "#" prints a whole number with no fraction or grouping, using DecimalFormat's
     * default half-even rounding, so an added bonus of 7.6 shows as "8".
     */
    DecimalFormat moneyFormat = new DecimalFormat("#");
    private LayoutInflater inflater;
    /*******************初始化动画********************/
    TranslateAnimation slideUpAnimation, slideDownAnimation;
    /******************** 走势图相关变量********************/
    Syx5ChartInfo syx5Chart;
    ChartAdapter chartAdapter;
    /******************** 底部菜单 ********************/
    private LinearLayout returnLayout, helpLayout, playsButtonLayout;
    /******************** 主窗体相关变量 ********************/
    LinearLayout winNoLayout;
    private PlayTypeAdapter playTypeAdapter;
    private ShakeSensorHelper shakeSensor;
    //选号区控件
    NoScrollowGridView ballGridView1, ballGridView2;
    private NoScrollowGridView ballGridView3;
    private BallGridAdapter2 ballAdapter1, ballAdapter2, ballAdapter3;
    private LinearLayout textLayout1, textLayout2, textLayout3;//第一位 //第二位 //第三位
    TextView winNumber1View, winNumber2View, winNumber3View, winNumber4View, winNumber5View;
    LinearLayout chartLayout;
    LinearLayout chartProgressLayout;
    private LinearLayout chartButtonLayout;
    TextView nextIssueView;
    TextView issueTimeView;
    TextView upIssueView;
    private TextView tabView;
    private View randomView;
    private LinearLayout ylLayout;
    private PlayMissAdapter ylAdapter;
    private NoScrollowGridView ylGridView;
    CurrIssue currentIssue;
    Layout_11x5_rxListView chartListView;
    TextView tipView;
    /**
     * Values picked in the miss grid, toggled by toggleYlNumber. For plays 1 to 11, each one adds
     * one bet and 2 to the money in updateBetStats. resetDisplay creates the list and
     * updateColumns empties it, so it must exist before updateColumns or updateBetStats runs.
     */
    ArrayList extraSelections;//遗漏选号区
    TextView waitOpenView;
    private TextView confirmView;//选号完毕确认选择
    LastIssue lastIssue;
    //投注信息
    TextView investNumView, moneyView;
    private TextView prizeView;
    private PopupWindow playsPopup = null;//玩法弹窗
    private TextView positionOneView, positionTwoView;
    ScrollView scrollView;
    /**
     * Non-null while a countdown is running; onPause and onStop cancel it and set it back to null,
     * and onResume reloads data only when it is null.
     */
    CountdownTask countdownTask = null;
    /**
     * Cancelled and cleared in onStop.
     */
    RefreshTask refreshTask;
    /**
     * Created fresh by startTimer, which runs timerTask on this Timer's own background thread
     * rather than the UI thread.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * Time left until sale end, filled by computeCountdown and stepped down once per tickCountdown
     * call; formatCountdown shows only the minutes and seconds.
     */
    public int daysLeft = 0, hoursLeft = 0, minutesLeft = 0, secondsLeft = 0;
    boolean loaded = false;
    /**
     * The same list object backs every BallGridAdapter2 made in setupGrids.
     */
    private List ballItems = new ArrayList<>();
    boolean active = true;
    String selectedText = "";//选号详情，格式01,02,03
    /**
     * Indexed by playIndex, so its order must match prize_amount, playDescriptions and the case
     * numbers in quickPick, updateBonusText and updateBetStats; names from index 1 on also key the
     * miss data in recentNumbers.
     */
    final String[] playNames = {"前一", "任选二", "任选三", "任选四", "任选五", "任选六", "任选七", "任选八", "前三直选", "前三组选",
            "前二直选", "前二组选", "任选二胆拖", "任选三胆拖", "任选四胆拖", "任选五胆拖", "任选六胆拖", "任选七胆拖",
            "组二胆拖", "组三胆拖"};
    /**
     * Prize text per play in playNames order; updateBetStats shows the entry only when the money
     * total is above zero.
     */
    private String[] prize_amount = {"14", "7", "25", "115", "930", "155", "44", "16", "1550", "255", "155", "77", "7", "25",
            "115", "930", "155", "44", "77", "255"};

    /******************** 投注相关 ********************/
    private BetCalculator betCounter = new BetCalculator();
    /**
     * Queried by updateBonusText for the added bonus tied to each play's code.
     */
    private BonusCalculator bonusCalculator = new BonusCalculator();

    /**
     * One description per play in playNames order, plus a 21st entry holding the chart hint;
     * updateBonusText shows the entry for playIndex and may append the added bonus.
     */
    String[] playDescriptions = new String[]{
            "至少选择1个号码投注，选号与开奖号码第1位一致即中奖14元",// 前一
            "至少选择2个号码投注，选号与开奖号码任意2位一致即中奖7元",// 任选二
            "至少选择3个号码投注，选号与开奖号码任意3位一致即中奖25元",// 任选三
            "至少选择4个号码投注，选号与开奖号码任意4位一致即中奖115元",// 任选四
            "至少选择5个号码投注，选号与开奖号码全部一致即中奖930元",// 任选五
            "至少选择6个号码投注，选号与开奖号码任意5位一致即中奖155元",// 任选六
            "至少选择7个号码投注，选号与开奖号码任意5位一致即中奖44元",// 任选七
            "至少选择8个号码投注，选号与开奖号码任意5位一致即中奖16元",// 任选八
            "每位各选1个或多个号码投注，选号与开奖号码前3位号码(顺序一致)",// 前三直选
            "至少选择3个号码投注，选号与开奖号码前3位号码(顺序不限),即中奖255元",// 前三组选
            "每位各选1个或多个号码投注，选号与开奖号码前2位号码(顺序一致),即中奖155元",// 前二直选
            "至少选择2个号码投注，选号与开奖号码前2位号码(顺序不限),即中奖77元",// 前二组选
            "至少选择2个号码投注，选号与开奖号码任意2位一致即中奖7元",// 任选二胆拖
            "码投注，选号与开奖号码任意3位一致即中奖25元",// 任选三胆拖
            "至少选择4个号码投注，选号与开奖号码任意4位一致即中奖115元",// 任选四胆拖
            "至少选择5个号码投注，选号与开奖号码全部一致即中奖930元",// 任选五胆拖
            "至少选择6个号码投注，选号与开奖号码任意5位一致即中奖155元",// 任选六胆拖
            "至少选择7个号码投注，选号与开奖号码任意5位一致即中奖44元",// 任选七胆拖
            "至少选择2个号码投注，选号与开奖号码前2位号码(顺序不限),即中奖77元",// 组二胆拖
            "至少选择3个号码投注，选号与开奖号码前3位号码(顺序不限),即中奖255元",// 组三胆拖
            "点击走势图,可查看详细走势图表"};

    // 走势图数据
    List chartData = new ArrayList<>();

    String cachedText = "";

    /**
     * Static, so the chosen play outlives this activity instance and is shared with any other; the
     * default 2 opens the screen on the third play name.
     */
    static int playIndex = 2;//当前选择玩法

    /**
     * Picked numbers of the first, second and third position for the positional plays, stored as
     * 1-based strings such as "7"; formatSelectionText sorts them in place and pads them to two
     * digits.
     */
    List selectedFirst = new ArrayList<>();
    List selectedSecond = new ArrayList<>();
    List selectedThird = new ArrayList<>();
    /**
     * Number of balls tagged "1". In dan plays it counts tuo balls only, because toggleDanBall
     * takes a ball out of this count when the same number becomes a dan.
     */
    int selectedCount = 0;//选号计数
    int danCount = 0;//胆码计数

    /**
     * Set when the screen is created or a running countdown is cancelled in onPause; onResume uses
     * it to decide whether to reload issue, chart and history data, then clears it.
     */
    private Boolean needsReload = false;
    // 遗漏数据，按玩法名存放
    static Map recentNumbers = new HashMap<>();
    int ylPosition = 0;//标明遗漏位置
    private TextView playsTitleView;
    private View bgLine1View;
    private View bgLine2View;
    TextView explainView;

    /**
     * Guards startTimer so that a second call while this is true creates no second Timer.
     */
    boolean timerRunning = false;
    int timerTick = 0;

    SensorEventListener sensorListener = null;

    final Handler uiHandler = new UiHandler(this);
    int chartMode = 0;

    /**
     * Toggles a first-grid ball between free (tag "0" or no tag) and dan (tag "2"). singlepostion
     * sets the cap: a new dan is refused once danCount exceeds it, so at most singlepostion + 1
     * dans can be held. index must name the same number in ballGridView2, whose child at that
     * index must exist.
     */
    final void toggleDanBall(int singlepostion, final TextView textView, final int index) {
        // 已选中则取消胆码，否则在未超出胆码上限时设为胆码
        if (textView.getTag() == null || "0".equals(textView.getTag().toString())) {
            // Example: singlepostion 1 lets danCount reach 2; the third attempt sees 2 > 1 and
            // shows the toast naming 2 as the limit.
            if (danCount > singlepostion) {
                Toast.makeText(this, "最多选择" + (singlepostion + 1) + "个胆码", Toast.LENGTH_SHORT).show();
            } else {// 拖码区中同号已选中时先取消
                // A number cannot be both dan and tuo, so a matching tuo pick in grid 2 is cleared
                // and taken off selectedCount before the dan is set.
                final View item = ballGridView2.getChildAt(index);
                TextView ballTextView2 = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                if (ballTextView2.getTag() != null && "1".equals(ballTextView2.getTag().toString())) {
                    ballTextView2.setSelected(false);
                    ballTextView2.setTag("0");
                    selectedCount--;
                }
                textView.setSelected(true);
                textView.setTag("2");
                danCount++;
            }
        } else {// 取消胆码
            // Any tag other than "0" is treated as a dan here and released.
            textView.setSelected(false);
            textView.setTag("0");
            danCount--;
        }
    }

    /**
     * 将遗漏号码添加到list中，已存在则从list中删除
     *
     * @param v
     * @param position
     */
    private void toggleYlNumber(View v, int position) {
        // Reads the value shown at this position in the miss grid and toggles it in
        // extraSelections, so a second tap removes it; equal strings from different cells count as
        // the same pick.
        String missNum = ylGridView.getItemValue(position, "rx_Gridview_yl"); //取值
        if (!extraSelections.contains(missNum)) {
            extraSelections.add(missNum);
        } else {
            extraSelections.remove(missNum);
        }
    }

    // 把选号区中已选的号码拼成选号详情
    private void collectSelectedNumbers(AdapterView firstView, AdapterView secondView) {
        // Rebuilds selectedText from scratch by scanning the tag of every child view; grid
        // position i stands for number i + 1, padded to two digits. Each index below getCount()
        // needs a laid-out child, since getChildAt returns null otherwise.
        String danText = "";
        selectedText = "";
        // Plays 0 to 7 read only the "1" tags of the first grid; for example, picks at positions
        // 0, 4 and 10 give "01,05,11".
        if (playIndex <= 7) {
            for (int i = 0; i < firstView.getCount(); i++) {
                TextView ballTextView = (TextView) firstView.getChildAt(i).findViewById(R.id.tv_griditem_sex5_ball);
                if (ballTextView.getTag() != null && ballTextView.getTag().equals("1")) {
                    selectedText = selectedText + (i + 1 >= 10 ? (i + 1) + "" : "0" + (i + 1)) + ",";
                }
            }
        } else if (playIndex != 9 && playIndex != 11) {
            // Plays 8, 10 and 12 to 19 land here: dan numbers come from "2" tags in the first grid
            // and tuo numbers from "1" tags in the second.
            for (int i = 0; i < firstView.getCount(); i++) {
                TextView ballTextView = (TextView) firstView.getChildAt(i).findViewById(R.id.tv_griditem_sex5_ball);
                if (ballTextView.getTag() != null && "2".equals("" + ballTextView.getTag())) {
                    danText = danText + (i + 1 >= 10 ? (i + 1) + "" : "0" + (i + 1)) + ",";
                }
            }
            String tuoText = "";
            for (int i = 0; i < secondView.getCount(); i++) {
                TextView ballTextView = (TextView) secondView.getChildAt(i).findViewById(R.id.tv_griditem_sex5_ball);
                if (ballTextView.getTag() != null && "1".equals("" + ballTextView.getTag())) {
                    tuoText = tuoText + (i + 1 >= 10 ? (i + 1) + "" : "0" + (i + 1)) + ",";
                }
            }
            if (!"".equals(danText.trim())) {
                // Only the dan list loses its trailing comma here; the tuo list is trimmed below.
                // Dans at positions 0 and 1 with tuos at 4 and 5 yield "胆:01,02拖:05,06".
                selectedText = "胆:" + danText.substring(0, danText.length() - 1) + "拖:" + tuoText;
            } else {
                // With no dan picked, the text is the tuo list alone.
                selectedText = tuoText;
            }
        } else {
            // Plays 9 and 11 use the same first-grid scan as plays 0 to 7.
            for (int i = 0; i < firstView.getCount(); i++) {
                TextView ballTextView = (TextView) firstView.getChildAt(i).findViewById(R.id.tv_griditem_sex5_ball);
                if (ballTextView.getTag() != null && ballTextView.getTag().equals("1")) {
                    selectedText = selectedText + (i + 1 >= 10 ? (i + 1) + "" : "0" + (i + 1)) + ",";
                }
            }
        }
        // Drops one trailing comma; an empty selection stays the empty string.
        if (selectedText.length() > 0 && ",".equals(selectedText.substring(selectedText.length() - 1))) {
            selectedText = selectedText.substring(0, selectedText.length() - 1);
        }
        Log.i("组选", "" + selectedText);
    }

    //选择玩法后刷新选号区
    private void selectPlay(GridView gv, int position2) {
        // Highlights only the tapped cell of the popup grid; each index below getCount() must have
        // a child view.
        for (int i = 0; i < gv.getCount(); i++) {
            View item = gv.getChildAt(i);

            if (position2 != i) {
                item.setBackgroundColor(getResources().getColor(R.color.k3_plays_normal));
            } else {
                item.setBackgroundResource(R.drawable.k3_bg1_press);
            }
        }

        // Written before any refresh below, because every later step reads playIndex.
        playIndex = position2;
        if (playsPopup != null && playsPopup.isShowing()) {
            playsPopup.dismiss();
        }

        playsTitleView.setText("浙江12" + playNames[playIndex]);
        updateBonusText();

        // The miss panel is shown for plays 1 to 11, and play 0 and the dan plays hide it here,
        // though showYlHistory below may change its visibility again.
        if (playIndex > 0 && playIndex < 12) {
            ylLayout.setVisibility(View.VISIBLE);
        } else {
            ylLayout.setVisibility(View.GONE);
        }

        // Plays 12 and up relabel the first two rows as dan and tuo rows; the other plays use the
        // position labels.
        if (playIndex >= 12) {
            positionOneView.setText("胆码");
            positionTwoView.setText("拖码");
        } else {
            positionOneView.setText("万位");
            positionTwoView.setText("千位");
        }

        // setupGrids resets every pick and rebuilds the adapters, updateColumns empties
        // extraSelections, and only then does updateBetStats recompute, so the bet line reflects
        // the cleared state.
        setupGrids();
        updateColumns();
        updateBetStats();

        //绘制遗漏
        if (recentNumbers.size() > 0) {
            showYlHistory();
        } else {
            new LoadChartDataTask(this).execute("");
        }
    }

    // 供同包的监听器调用
    static void callToggleYlNumber(Sex5_mian activity, View v, int position) {
        activity.toggleYlNumber(v, position);
    }

    static void callCollectSelectedNumbers(Sex5_mian activity, AdapterView firstView, AdapterView secondView) {
        activity.collectSelectedNumbers(firstView, secondView);
    }

    static void callSelectPlay(Sex5_mian activity, GridView gv, int position) {
        activity.selectPlay(gv, position);
    }

    /**
     * Sorts in place with a SortComparator bound to this activity; the order it defines is the
     * order formatSelectionText writes out.
     */
    private void sortNumbers(List list) {
        Collections.sort(list, new SortComparator(this));
    }

    private void initAnimations() {
        // Slides in over 500 ms from one of its own heights above to its resting place.
        slideUpAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        slideUpAnimation.setFillEnabled(true);
        slideUpAnimation
                .setDuration(500);
        // The reverse: slides up from rest by one of its own heights over 500 ms.
        slideDownAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        slideDownAnimation.setFillEnabled(true);
        slideDownAnimation
                .setDuration(500);
    }

    /**
     * Maps playIndex to the bonus code passed to getAddedBonus. Each dan play shares the code of
     * its plain counterpart: 12 with 1, 13 with 2 and so on up to 17 with 6, plus 18 with 11 and
     * 19 with 9. Every index from 0 to 19 has a branch, so only a result of zero or below leaves
     * the plain description.
     */
    final void updateBonusText() {
        double maxBonusA = 0;
        if (playIndex == 0) {
            maxBonusA = bonusCalculator.getAddedBonus(8815);

        } else if (playIndex == 1 || playIndex == 12) {

            maxBonusA = bonusCalculator.getAddedBonus(8801);

        } else if (playIndex == 2 || playIndex == 13) {

            maxBonusA = bonusCalculator.getAddedBonus(8803);

        } else if (playIndex == 3 || playIndex == 14) {

            maxBonusA = bonusCalculator.getAddedBonus(8805);

        } else if (playIndex == 4 || playIndex == 15) {

            maxBonusA = bonusCalculator.getAddedBonus(8807);


        } else if (playIndex == 5 || playIndex == 16) {

            maxBonusA = bonusCalculator.getAddedBonus(8809);


        } else if (playIndex == 6 || playIndex == 17) {
            maxBonusA = bonusCalculator.getAddedBonus(8811);


        } else if (playIndex == 7) {
            //"任选八";
            maxBonusA = bonusCalculator.getAddedBonus(8813);


        } else if (playIndex == 8) {
            maxBonusA = bonusCalculator.getAddedBonus(8819);

        } else if (playIndex == 9 || playIndex == 19) {

            maxBonusA = bonusCalculator.getAddedBonus(8820);


        } else if (playIndex == 10) {
            maxBonusA = bonusCalculator.getAddedBonus(8816);


        } else if (playIndex == 11 || playIndex == 18) {

            maxBonusA = bonusCalculator.getAddedBonus(8817);

        }
        if (maxBonusA > 0) {
            // The description is rendered as HTML so the added bonus shows in red; with a bonus of
            // 20.0 the suffix reads "  加奖20元".
            explainView.setText(Html.fromHtml(playDescriptions[playIndex] + "<font color=\"#ff0000\">"   + "  加奖" + moneyFormat.format(maxBonusA) + "元"   + "</font>"));
        } else {
            explainView.setText(playDescriptions[playIndex]);
        }
    }

    /**
     * Looks up every view from the sex5_main layout, so setContentView must already have run; it
     * also sets the starting visibility, with the tip shown and the chart panel hidden.
     */
    private void bindViews() {
        chartButtonLayout = (LinearLayout) findViewById(R.id.layout_sex5main_charbt);

        ballGridView1 = (NoScrollowGridView) findViewById(R.id.sex5_main_gridview1);
        ballGridView2 = (NoScrollowGridView) findViewById(R.id.sex5_main_gridview2);//三排号码区
        ballGridView3 = (NoScrollowGridView) findViewById(R.id.sex5_main_gridview3);//三排号码区

        textLayout1 = (LinearLayout) findViewById(R.id.layout_sex5_text1);
        textLayout2 = (LinearLayout) findViewById(R.id.layout_sex5_text2);
        textLayout3 = (LinearLayout) findViewById(R.id.layout_sex5_text3);
        bgLine1View = findViewById(R.id.sex5_linbg1);
        bgLine2View = findViewById(R.id.sex5_linbg2);

        nextIssueView = (TextView) findViewById(R.id.sex5_main_nextissue);//当前可投注期号
        issueTimeView = (TextView) findViewById(R.id.sex5_main_issuetime);//最后投注时间
        upIssueView = (TextView) findViewById(R.id.sex5_main_upissue);//上期期号
        winNumber1View = (TextView) findViewById(R.id.sex5_main_winno1);//开奖号码1
        winNumber2View = (TextView) findViewById(R.id.sex5_main_winno2);//开奖号码2
        winNumber3View = (TextView) findViewById(R.id.sex5_main_winno3);//开奖号码3
        winNumber4View = (TextView) findViewById(R.id.sex5_main_winno4);//开奖号码4
        winNumber5View = (TextView) findViewById(R.id.sex5_main_winno5);//开奖号码5

        confirmView = (TextView) findViewById(R.id.sex5_main_confirm);//确认菜单
        returnLayout = (LinearLayout) findViewById(R.id.layout_sex5_mian_return);//返回按钮
        helpLayout = (LinearLayout) findViewById(R.id.layout_sex5_mian_help);//说明按钮

        investNumView = (TextView) findViewById(R.id.sex5_main_investNum);//注数
        moneyView = (TextView) findViewById(R.id.sex5_main_money);//金额
        prizeView = (TextView) findViewById(R.id.sex5_main_prize);//奖金
        playsTitleView = (TextView) findViewById(R.id.layout_sex5_mian_plays);//当前玩法
        playsButtonLayout = (LinearLayout) findViewById(R.id.layout_sex5_mian_playsBt);//玩法菜单
        explainView = (TextView) findViewById(R.id.sex5_main_play_explain);//说明

        positionOneView = (TextView) findViewById(R.id.sex5_main_position_one);
        positionTwoView = (TextView) findViewById(R.id.sex5_main_position_two);
        randomView = findViewById(R.id.random_one);//机选
        tabView = (TextView) findViewById(R.id.tv_sex5_zjgb);
        tabView.setSelected(true);


        scrollView = (ScrollView) findViewById(R.id.scrollView_sex5_main);
        //@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@走势@@@
        tipView = (TextView) findViewById(R.id.layout_mianchartlist_tv12);
        tipView.setVisibility(View.VISIBLE);
        chartLayout = (LinearLayout) findViewById(R.id.chart_11x5jx_main_layout);
        chartLayout.setVisibility(View.GONE);

        chartProgressLayout = (LinearLayout) findViewById(R.id.chart_11x5jx_layout_progressbar);

        ylGridView = (NoScrollowGridView) findViewById(R.id.sex5_GridView_yl);
        ylPosition = 0;

        chartListView = (Layout_11x5_rxListView) findViewById(R.id.jx11x5_fbchart);
        chartAdapter = new ChartAdapter(this, chartData, 0);

        ylLayout = (LinearLayout) findViewById(R.id.layout_sex5_yl);

        winNoLayout = (LinearLayout) findViewById(R.id.sex5_main_winNo);
        waitOpenView = (TextView) findViewById(R.id.sex5_main_waitOpen);

        // Only the random-pick and chart views get listeners here; the rest are attached in
        // bindListeners.
        randomView.setOnClickListener(new RandomClickListener(this));
        chartLayout.setOnClickListener(new ChartClickListener(this));


    }

    private void resetDisplay() {
        // Makes a new, empty miss-pick list before updateColumns clears it, so this method is what
        // first creates extraSelections.
        extraSelections = new ArrayList<>();
        // Placeholder texts shown until issue data arrives.
        nextIssueView.setText("--期截止");
        issueTimeView.setText("--:--");
        upIssueView.setText("--期:");
        playsTitleView.setText("浙江12" + playNames[playIndex]);
        updateBonusText();
        updateColumns();
    }

    /**
     * Resets the counters, selectedText and the position lists without touching any view tags, so
     * callers reset the tags themselves, as quickPick does.
     */
    private void clearSelection() {
        selectedCount = 0;
        danCount = 0;
        selectedText = "";

        selectedFirst.clear();
        selectedSecond.clear();
        selectedThird.clear();
    }

    // 清空遗漏选号并设置遗漏表列数
    private void updateColumns() {
        extraSelections.clear();


        // Plays 4 to 7 use one miss column; all other plays use two.
        if (playIndex >= 4 && playIndex <= 7) {
            ylGridView.setNumColumns(1);
        } else {
            ylGridView.setNumColumns(2);
        }

    }

    /**
     * Resets the picks and hides every grid, separator and row label, then re-creates the adapters
     * for the current play and shows only the views that play needs. The third adapter is rebuilt
     * with mode 3 on every call, even when its grid stays hidden.
     */
    private void setupGrids() {
        selectedCount = 0;
        danCount = 0;
        selectedText = "";
        selectedFirst.clear();
        selectedSecond.clear();
        selectedThird.clear();
        textLayout1.setVisibility(View.GONE);
        textLayout2.setVisibility(View.GONE);
        textLayout3.setVisibility(View.GONE);
        ballAdapter3 = new BallGridAdapter2(this, ballItems, 3);

        ballGridView1.setVisibility(View.GONE);
        ballGridView2.setVisibility(View.GONE);
        ballGridView3.setVisibility(View.GONE);
        bgLine1View.setVisibility(View.GONE);
        bgLine2View.setVisibility(View.GONE);
        // Plays 8, 10 and 12 to 19 need more than one grid; plays 0 to 7, 9 and 11 fall to the
        // single-grid branch.
        if ((playIndex > 7) && playIndex != 9 && playIndex != 11) {
            // Play 8 shows three position grids with adapter modes 1, 2 and 3, both separators and
            // all three row labels.
            if (playIndex == 8) {
                ballAdapter1 = new BallGridAdapter2(this, ballItems, 1);
                ballAdapter2 = new BallGridAdapter2(this, ballItems, 2);
                ballGridView1.setVisibility(View.VISIBLE);
                ballGridView2.setVisibility(View.VISIBLE);
                ballGridView3.setVisibility(View.VISIBLE);
                bgLine1View.setVisibility(View.VISIBLE);
                bgLine2View.setVisibility(View.VISIBLE);
                textLayout1.setVisibility(View.VISIBLE);
                textLayout2.setVisibility(View.VISIBLE);
                textLayout3.setVisibility(View.VISIBLE);
            } else if (playIndex == 10) {// 前二直选
                ballAdapter1 = new BallGridAdapter2(this, ballItems, 1);
                ballAdapter2 = new BallGridAdapter2(this, ballItems, 2);
                ballGridView1.setVisibility(View.VISIBLE);
                ballGridView2.setVisibility(View.VISIBLE);
                bgLine1View.setVisibility(View.VISIBLE);
                textLayout1.setVisibility(View.VISIBLE);
                textLayout2.setVisibility(View.VISIBLE);
                textLayout3.setVisibility(View.GONE);
            } else {
                ballGridView1.setVisibility(View.VISIBLE);
                ballGridView2.setVisibility(View.VISIBLE);
                ballAdapter1 = new BallGridAdapter2(this, ballItems, 0);
                ballAdapter2 = new BallGridAdapter2(this, ballItems, 0);
                bgLine1View.setVisibility(View.VISIBLE);
                textLayout1.setVisibility(View.VISIBLE);
                textLayout2.setVisibility(View.VISIBLE);
                textLayout3.setVisibility(View.GONE);
            }
        } else {
            // ballAdapter2 keeps whatever it held before and is still set on the hidden second
            // grid below.
            ballAdapter1 = new BallGridAdapter2(this, ballItems, 0);
            ballGridView1.setVisibility(View.VISIBLE);
        }

        // All three grids get their adapters on every call, whether hidden or not.
        ballGridView1.setAdapter(ballAdapter1);
        ballGridView2.setAdapter(ballAdapter2);
        ballGridView3.setAdapter(ballAdapter3);
    }

    /**
     * Needs the views found by bindViews; each listener is handed this activity.
     */
    private void bindListeners() {

        chartButtonLayout.setOnClickListener(new ChartButtonClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));//确认菜单
        returnLayout.setOnClickListener(new ReturnClickListener(this));//返回按钮
        helpLayout.setOnClickListener(new HelpClickListener(this));//说明按钮
        playsButtonLayout.setOnClickListener(new PlaysClickListener(this));//玩法列表按钮
        ballGridView1.setOnItemClickListener(new BallItemClickListener1(this));
        ballGridView2.setOnItemClickListener(new BallItemClickListener2(this));
        ballGridView3.setOnItemClickListener(new BallItemClickListener3(this));
        scrollView.setOnTouchListener(new ScrollTouchListener(this));
        ylGridView.setOnItemClickListener(new YlItemClickListener(this));

    }

    /**
     * Random pick for the current play. Each case asks LotteryNumbers for numbers out of 12 and
     * treats each returned value as a zero-based grid position. It then clears the counters,
     * rewrites every ball's tag and selected state, and recomputes the bet line. Plays 12 to 19
     * only show a toast and change nothing.
     */
    final void quickPick() {
        switch (playIndex) {
            // "前一";
            case 0:
                // Only the first value is used: the ball at that position gets tag "1" and every
                // other ball is reset to "0".
                int[] random_ordinary0 = LotteryNumbers.pickNumbers(12, 1);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    if (random_ordinary0[0] == i) {
                        ballTextView.setSelected(true);
                        ballTextView.setTag("1");
                        selectedCount++;
                    } else {
                        ballTextView.setSelected(false);
                        ballTextView.setTag("0");
                    }
                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            // "任选二";
            case 1:
                int[] random_ordinary = LotteryNumbers.pickNumbers(12, 2);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    // The inner loop writes "0" for each non-matching value before a match, then
                    // overwrites it with "1" and breaks on the match. A ball therefore ends picked
                    // only when its position is in the array, and selectedCount grows once per
                    // picked ball. Example: values {2, 7} tag balls 03 and 08, selectedCount
                    // becomes 2 and selectedText becomes "03,08".
                    for (int k = 0; k < random_ordinary.length; k++) {
                        if (random_ordinary[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }

                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            // "任选三";
            case 2:
                int[] random_ordinary2 = LotteryNumbers.pickNumbers(12, 3);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    for (int k = 0; k < random_ordinary2.length; k++) {
                        if (random_ordinary2[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }

                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            // "任选四";
            case 3:
                int[] random_ordinary3 = LotteryNumbers.pickNumbers(12, 4);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    for (int k = 0; k < random_ordinary3.length; k++) {
                        if (random_ordinary3[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }
                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            // "任选五";
            case 4:
                int[] random_ordinary4 = LotteryNumbers.pickNumbers(12, 5);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    for (int k = 0; k < random_ordinary4.length; k++) {
                        if (random_ordinary4[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }
                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            case 5:
                // "任选六";
                int[] random_ordinary5 = LotteryNumbers.pickNumbers(12, 6);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    for (int k = 0; k < random_ordinary5.length; k++) {
                        if (random_ordinary5[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }
                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            case 6:
                // "任选七";
                int[] random_ordinary6 = LotteryNumbers.pickNumbers(12, 7);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    for (int k = 0; k < random_ordinary6.length; k++) {
                        if (random_ordinary6[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }
                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            case 7:
                // "任选八";
                int[] random_ordinary7 = LotteryNumbers.pickNumbers(12, 8);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    for (int k = 0; k < random_ordinary7.length; k++) {
                        if (random_ordinary7[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }
                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            case 8:
                // "前三直选";
                int[] random_ordinary8 = LotteryNumbers.pickNumbers(12, 3);
                // Play 8 puts the three values into the three position grids in order. It fills
                // selectedFirst, selectedSecond and selectedThird instead of selectedCount and
                // does not call collectSelectedNumbers.
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    if (random_ordinary8[0] == i) {
                        ballTextView.setSelected(true);
                        ballTextView.setTag("1");
                        // Stored 1-based, so position 4 is saved as "5".
                        selectedFirst.add((i + 1) + "");
                    } else {
                        ballTextView.setSelected(false);
                        ballTextView.setTag("0");
                    }

                }
                for (int i = 0; i < ballGridView2.getCount(); i++) {
                    View item = ballGridView2.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    if (random_ordinary8[1] == i) {
                        ballTextView.setSelected(true);
                        ballTextView.setTag("1");
                        selectedSecond.add((i + 1) + "");

                    } else {
                        ballTextView.setSelected(false);
                        ballTextView.setTag("0");
                    }

                }
                for (int i = 0; i < ballGridView3.getCount(); i++) {
                    View item = ballGridView3.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    if (random_ordinary8[2] == i) {
                        ballTextView.setSelected(true);
                        ballTextView.setTag("1");
                        selectedThird.add((i + 1) + "");

                    } else {
                        ballTextView.setSelected(false);
                        ballTextView.setTag("0");
                    }

                }
                updateBetStats();
                break;
            case 9:
                // "前三组选";
                int[] random_ordinary9 = LotteryNumbers.pickNumbers(12, 3);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    for (int k = 0; k < random_ordinary9.length; k++) {
                        if (random_ordinary9[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }

                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            // Play 10 does the same for two positions, then also runs collectSelectedNumbers.
            case 10: {
                // "前二直选";
                int[] random_ordinary10 = LotteryNumbers.pickNumbers(12, 2);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    if (random_ordinary10[0] == i) {
                        ballTextView.setSelected(true);
                        ballTextView.setTag("1");
                        selectedFirst.add((i + 1) + "");
                    } else {
                        ballTextView.setSelected(false);
                        ballTextView.setTag("0");
                    }

                }
                for (int i = 0; i < ballGridView2.getCount(); i++) {
                    View item = ballGridView2.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    if (random_ordinary10[1] == i) {
                        ballTextView.setSelected(true);
                        ballTextView.setTag("1");
                        selectedSecond.add((i + 1) + "");

                    } else {
                        ballTextView.setSelected(false);
                        ballTextView.setTag("0");
                    }

                }

                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            }
            case 11:
                // "前二组选";
                int[] random_ordinary11 = LotteryNumbers.pickNumbers(12, 2);
                clearSelection();
                for (int i = 0; i < ballGridView1.getCount(); i++) {
                    View item = ballGridView1.getChildAt(i);
                    TextView ballTextView = (TextView) item.findViewById(R.id.tv_griditem_sex5_ball);
                    for (int k = 0; k < random_ordinary11.length; k++) {
                        if (random_ordinary11[k] == i) {
                            ballTextView.setSelected(true);
                            ballTextView.setTag("1");
                            selectedCount++;
                            break;
                        } else {
                            ballTextView.setSelected(false);
                            ballTextView.setTag("0");
                        }
                    }

                }
                collectSelectedNumbers(ballGridView1, ballGridView2);
                updateBetStats();
                break;
            // Dan plays have no random pick; no picks or counters change.
            case 12:
                // "任选二胆拖";
                Toast.makeText(this, "该玩暂不支持机选!", Toast.LENGTH_SHORT).show();
                break;
            case 13:
                // "任选三胆拖";
                Toast.makeText(this, "该玩暂不支持机选!", Toast.LENGTH_SHORT).show();
                break;
            case 14:
                // "任选四胆拖";
                Toast.makeText(this, "该玩暂不支持机选!", Toast.LENGTH_SHORT).show();
                break;
            case 15:
                // "任选五胆拖";
                Toast.makeText(this, "该玩暂不支持机选!", Toast.LENGTH_SHORT).show();
                break;
            case 16:
                // "任选六胆拖";
                Toast.makeText(this, "该玩暂不支持机选!", Toast.LENGTH_SHORT).show();
                break;
            case 17:
                // "任选七胆拖";
                Toast.makeText(this, "该玩暂不支持机选!", Toast.LENGTH_SHORT).show();
                break;
            case 18:
                // "组二胆拖"
                Toast.makeText(this, "该玩暂不支持机选!", Toast.LENGTH_SHORT).show();
                break;
            case 19:
                // "组三胆拖";
                Toast.makeText(this, "该玩暂不支持机选!", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    // 启动计时器，每200毫秒执行一次
    final void startTimer() {
        // A second call while timerRunning is true is ignored, and timerTick restarts from 0 on
        // each real start.
        if (!timerRunning) {
            timerRunning = true;
            timerTick = 0;
            timer = new Timer();
            resetTimerTask();
            // First run after 100 ms, then every 200 ms, on the Timer's own thread rather than the
            // UI thread.
            timer.schedule(timerTask, 100L, 200L);
        }
    }

    private void resetTimerTask() {
        // A TimerTask can be scheduled only once, so the old one is cancelled and a fresh
        // UpdateTimerTask is made before each schedule.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new UpdateTimerTask(this);
    }

    /*******************************摇动手机********************************/
    private void startShakeSensor() {
        // Each call builds a new helper and listener; ensureShakeSensor calls this only when
        // shakeSensor is null, so registrations do not pile up across resumes.
        shakeSensor = new ShakeSensorHelper(this);
        sensorListener = new ShakeListener(this);
        // 加速度感应
        shakeSensor.sensorManager.registerListener(sensorListener, shakeSensor.sensor, SensorManager.SENSOR_DELAY_GAME);

    }

    private void stopShakeSensor(){
        if (null != shakeSensor){
            // Unregisters the same listener object that was registered, then nulls the helper so
            // that ensureShakeSensor registers again on the next resume.
            shakeSensor.sensorManager.unregisterListener(sensorListener);
            shakeSensor = null;
        }
    }

    private void ensureShakeSensor(){
        if(null == shakeSensor){
            startShakeSensor();
        }
    }

    /**
     * Builds a new focusable, full-width popup on every call and stores it in playsPopup, where
     * selectPlay dismisses it after a choice.
     */
    final void showPlaysPopup() {

        View layout = inflater.inflate(R.layout.dialog_k3_plays, null, false);

        playsPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        GridView playsGridView = (GridView) layout.findViewById(R.id.k3_top_plays_gridView);

        playTypeAdapter = new PlayTypeAdapter(Sex5_mian.this, playIndex);

        playsGridView.setAdapter(playTypeAdapter);
        playsGridView.setSelector(new ColorDrawable(0));
        // 需要设置一下此参数，点击外边可消失
        playsPopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored at the top of the window, 90 pixels down.
        playsPopup.showAtLocation(layout, Gravity.TOP, 0, 90);

        playsGridView.setOnItemClickListener(new PlaysItemClickListener(this, playsGridView));

    }

    // 直选：把三个位置的号码拼成选号详情，位置之间用#分隔
    final void formatSelectionText() {
        // Appends to selectedText rather than resetting it, so callers clear it first. The first
        // position must hold at least one number, because the cut after its loop removes one
        // character and throws on an empty string. Numbers above 9 are written as they are and
        // smaller ones get a leading 0; each entry must parse as an int.
        int i = 0;
        sortNumbers(selectedFirst);
        sortNumbers(selectedSecond);
        sortNumbers(selectedThird);
        Log.i("initGridViewselectNumber", selectedFirst.toString() + "=" + selectedSecond.toString() + "=" + selectedThird.toString());
        for (int i2 = 0; i2 < selectedFirst.size(); i2++) {
            selectedText = selectedText
                    + (Integer.parseInt((String) selectedFirst.get(i2)) > 9 ? selectedFirst
                    .get(i2) + "," : "0"
                    + selectedFirst.get(i2) + ",");
        }
        selectedText = selectedText.substring(0,
                selectedText.length() - 1).trim();
        // The # separator is added only when the next position has numbers.
        if (selectedSecond.size() > 0) {
            selectedText += "#";
        }
        for (int i2 = 0; i2 < selectedSecond.size(); i2++) {
            selectedText = selectedText
                    + (Integer.parseInt((String) selectedSecond.get(i2)) > 9 ? selectedSecond
                    .get(i2) + "," : "0"
                    + selectedSecond.get(i2) + ",");
        }
        selectedText = selectedText.trim();
        if (selectedText.endsWith(",")) {
            selectedText = selectedText.substring(0, selectedText.length() - 1);
        }
        if (selectedThird.size() > 0) {
            selectedText += "#";
        }

        for (; i < selectedThird.size(); i++) {
            selectedText = selectedText
                    + (Integer.parseInt((String) selectedThird.get(i)) > 9 ? selectedThird
                    .get(i) + "," : "0"
                    + selectedThird.get(i) + ",");
        }
        // Example: if the lists come out of sorting as first ["3"], second ["5", "11"] and third
        // ["1"], the result is "03#05,11#01"; with an empty third list it stops at "03#05,11".
        if (selectedText.endsWith(",")) {
            selectedText = selectedText.substring(0, selectedText.length() - 1);
        }
    }

    /**
     * Refreshes the bet count, money and prize views from the pick state. Plays 1 to 11 add one
     * bet per miss pick to the BetCalculator count, while play 0 and the dan plays do not. The dan
     * plays call the same counting methods as their plain forms, with danCount as raised by
     * toggleDanBall.
     */
    final void updateBetStats() {
        switch (playIndex) {
            case 0:
                investNumView.setText(betCounter.countFrontOne(selectedCount) + "");
                break;
            case 1:
                investNumView.setText((betCounter.countAny2(selectedCount, danCount) + extraSelections.size()) + "");
                break;
            case 2:
                investNumView.setText((betCounter.countAny3(selectedCount, danCount) + extraSelections.size()) + "");
                break;
            case 3:
                investNumView.setText((betCounter.countAny4(selectedCount, danCount) + extraSelections.size()) + "");
                break;
            case 4:
                investNumView.setText((betCounter.countAny5(selectedCount, danCount) + extraSelections.size()) + "");
                break;
            case 5:
                investNumView.setText((betCounter.countAny6(selectedCount, danCount) + extraSelections.size()) + "");
                break;
            case 6:
                investNumView.setText((betCounter.countAny7(selectedCount, danCount) + extraSelections.size()) + "");
                break;
            case 7:
                investNumView.setText((betCounter.countAny8(selectedCount, danCount) + extraSelections.size()) + "");
                break;
            case 8:
                // Play 8 counts from the three position lists rather than selectedCount.
                investNumView.setText((betCounter.countDirect3(selectedFirst, selectedSecond, selectedThird) + extraSelections.size()) + "");
                break;
            case 9:
                investNumView.setText(((betCounter.countGroup3(selectedCount, danCount)) + extraSelections.size()) + "");

                break;
            case 10:
                investNumView.setText((betCounter.countDirect2(selectedFirst, selectedSecond) + extraSelections.size()) + "");
                break;
            case 11:
                investNumView.setText((betCounter.countGroup2(selectedCount, danCount) + extraSelections.size()) + "");
                break;

            // 任选二胆拖
            case 12:
                // From here on, the dan plays add no miss picks to the count.
                investNumView.setText(betCounter.countAny2(selectedCount, danCount) + "");
                break;

            // 任选三胆拖
            case 13:
                investNumView.setText(betCounter.countAny3(selectedCount, danCount) + "");
                break;

            // 任选四胆拖
            case 14:
                investNumView.setText(betCounter.countAny4(selectedCount, danCount) + "");
                break;

            // 任选五胆拖
            case 15:
                investNumView.setText(betCounter.countAny5(selectedCount, danCount) + "");
                break;

            // 任选六胆拖
            case 16:
                investNumView.setText(betCounter.countAny6(selectedCount, danCount) + "");
                break;

            // 任选七胆拖
            case 17:
                investNumView.setText(betCounter.countAny7(selectedCount, danCount) + "");
                break;
            // 组二胆拖
            case 18:
                investNumView.setText((betCounter.countGroup2(selectedCount, danCount)) + "");
                break;

            // 组三胆拖
            case 19:
                investNumView.setText((betCounter.countGroup3(selectedCount, danCount)) + "");
                break;
            default:
                break;
        }

        // Money is BetCalculator's getMoney() plus 2 for each miss pick; for example, getMoney()
        // of 6 with two miss picks shows "10".
        moneyView.setText("" + (betCounter.getMoney() + extraSelections.size() * 2));
        // Reads the total back from the view, which needs it to parse as an int; a positive total
        // shows the play's prize text, otherwise "0".
        if (Integer.parseInt(moneyView.getText().toString()) > 0) {
            prizeView.setText(prize_amount[playIndex]);
        } else {
            prizeView.setText("0");
        }
    }

    /**
     * Binds the cached miss data for the current play to the miss grid, or hides the panel when
     * there is none.
     */
    final void showYlHistory() {
        ylGridView.setFocusable(false);
        String missType;
        // Play 0 is stored under the key "前一直选" rather than its display name; every other play
        // uses its name from playNames.
        if (playIndex == 0) {
            missType = "前一直选";
        } else {
            missType = playNames[playIndex];
        }

        // Each map value is cast to JSONArray, so whatever fills recentNumbers must store
        // JSONArray values; an absent or empty array hides the panel.
        if (recentNumbers.get(missType) != null
                && ((JSONArray) recentNumbers.get(missType)).length() > 0) {
            ylLayout.setVisibility(View.VISIBLE);
            ylAdapter = new PlayMissAdapter(this, (JSONArray) recentNumbers.get(missType));
            ylGridView.setAdapter(ylAdapter);
            ylGridView.setSelector(new ColorDrawable(0));

        } else {
            ylLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Computes the time left from currentIssue.NowTime to currentIssue.SaleEndTime field by field,
     * borrowing from the next larger unit when a difference is negative, rather than subtracting
     * epoch times. Example: end 10:05:10 and now 10:03:30 on the same day give 0 days, 0 hours, 2
     * minutes and -20 seconds, and the borrow turns that into 1 minute 40 seconds. A parse failure
     * is printed and leaves all four fields as they were.
     */
    public void computeCountdown() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                Locale.getDefault());

        try {
            Date date, date2;
            // A "-" anywhere in the text selects the dashed pattern; otherwise the slash pattern
            // is used.
            if (currentIssue.SaleEndTime.indexOf("-") >= 0) {
                date = sdf.parse(currentIssue.SaleEndTime);
            } else {
                date = sdf2.parse(currentIssue.SaleEndTime);
            }

            if (currentIssue.NowTime.indexOf("-") >= 0) {
                date2 = sdf.parse(currentIssue.NowTime);
            } else {
                date2 = sdf2.parse(currentIssue.NowTime);
            }
            // Day-of-month difference; a negative value means the month changed.
            // DateUtil.adjustDays then gets the month as 1 to 12 (getMonth is zero-based) and
            // getYear, which counts years since 1900.
            daysLeft = date.getDate() - date2.getDate();
            if (daysLeft < 0) {
                daysLeft = DateUtil.adjustDays(daysLeft, date2.getMonth() + 1, date2.getYear());
            }
            // A negative hour difference is passed along with daysLeft to DateUtil.adjustHours.
            hoursLeft = date.getHours() - date2.getHours();
            if (hoursLeft < 0) {
                hoursLeft = DateUtil.adjustHours(hoursLeft, daysLeft);
            }
            minutesLeft = date.getMinutes() - date2.getMinutes();
            if (minutesLeft < 0) {
                // Minutes borrow one hour when there is one, or else one day with hours set to 23;
                // with neither, minutesLeft stays negative.
                if (hoursLeft > 0) {
                    hoursLeft--;
                    minutesLeft += 60;
                } else if (hoursLeft <= 0 && daysLeft > 0) {
                    daysLeft--;
                    hoursLeft = 23;
                    minutesLeft += 60;
                }
            }
            // Negative seconds borrow a minute while there is one.
            secondsLeft = date.getSeconds() - date2.getSeconds();
            if (secondsLeft < 0 && minutesLeft > 0) { secondsLeft += 60; minutesLeft--; }
            else if (secondsLeft < 0 && (hoursLeft > 0 || daysLeft > 0)) {
                secondsLeft += 60;
                minutesLeft = 59;
                // Seconds with no minutes left borrow from the hours, or from the days when hours
                // are zero, and the minutes become 59.
                if (hoursLeft > 0) { hoursLeft--; } else { daysLeft--; hoursLeft = 23; }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //倒计时走一步并显示剩余时间，时间已到返回false
    public boolean tickCountdown() {
        // Decrements first and shows the result before wrapping, so the display reads "00:00" on
        // the last tick.
        secondsLeft -= 1;
        issueTimeView.setText(formatCountdown() + "");
        // At zero or below, seconds wrap by adding 60.
        if (secondsLeft <= 0) {
            // When the seconds reach 0 they reset to 60 and one minute is taken; otherwise the
            // tick ends here. Example: 0 minutes and 1 second left with no hours or days shows
            // "00:00" and returns false.
            secondsLeft += 60;
        }
        else return true;
        if (minutesLeft <= 0) {
            if (hoursLeft > 0) {
                hoursLeft--;
                // With 1 hour, 0 minutes and 1 second left, this tick shows "00:00" and leaves 59
                // minutes and 60 seconds, so the next tick shows "59:59".
                minutesLeft += 59;
            } else if (hoursLeft <= 0 && daysLeft > 0) {
                daysLeft--;
                hoursLeft = 23;
                minutesLeft = 59;
            } else {
                return false;
            }
        } else {
            minutesLeft--;
        }
        return true;
    }

    /**
     * Shows only minutes and seconds, padding values 0 to 9 to two digits; hours and days left are
     * not shown. Synchronized on the activity.
     */
    public synchronized String formatCountdown() {
        return (minutesLeft >= 10 ? minutesLeft + "" : "0"
                + minutesLeft)
                + ":"
                + (secondsLeft >= 10 ? secondsLeft + ""
                : "0" + secondsLeft);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up views in it.
        setContentView(R.layout.sex5_main);
        // Makes the first onResume load issue, chart and history data.
        needsReload = true;

        MyApplication.getInstance().addActivity(this);
        inflater = LayoutInflater.from(this);

        // Order matters: listeners attach to views found in bindViews, setupGrids needs the grids
        // and row labels, and resetDisplay comes last because it creates extraSelections before
        // updateColumns clears it.
        bindViews();

        bindListeners();

        setupGrids();

        initAnimations();
        resetDisplay();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Cancelling a running countdown also marks the data stale, so onResume reloads it with
        // fresh times.
        if(countdownTask!=null){
        countdownTask.cancel();
        countdownTask = null;
        needsReload = true;
        }
        // Paired with ensureShakeSensor in onResume, so the accelerometer listener stays
        // registered only between onResume and onPause.
        stopShakeSensor();
    }

    @Override
    protected void onRestart() {
        // Registers the activity with the application again before the restart proceeds.
        MyApplication.getInstance().addActivity(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        // Reloads only when no countdown is running and the data was marked stale; resetDisplay
        // first returns the issue and time views to placeholders.
        if(countdownTask == null && needsReload) {
            resetDisplay();
            new LoadChartDataTask(this).execute("");
            // Three background loads start here: chart data, issue data with argument 88, and
            // history.
            new LoadIssueTask2(this).execute(88);
            new LoadHistoryTask(this).execute();
            needsReload = false;
        }
        ensureShakeSensor();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onPause has normally already cleared countdownTask by now; the refresh task is cancelled
        // only here.
        if(countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if(refreshTask != null){
            refreshTask.cancel();
            refreshTask = null;
        }
    }
}
