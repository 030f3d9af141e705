/*
 * Turns the match selections held in jclq_main.parentList into one map per chosen match in the
 * static selectedMatches list. Those maps are then used to offer pass-way options, count bets,
 * price them and build the bet submission string. loadIntentData drives setup: buildMatchList
 * fills the list, refreshAdapter binds it and collectCounts splits per-match option counts into
 * normalCounts and danCounts, refreshPlayWays derives wayOptions and the default selectedPlays,
 * and updateTotals feeds these to BetCalculator2. Each match's "bile" flag, flipped by toggleBile,
 * decides which lists its counts and odds go to and where it appears in buildSubmitData. A wheel
 * picker reports back through a broadcast receiver that is registered on demand and dropped in
 * onStop.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.jclq_expandlistchildobj;
import britenex.Model.jclq_expandlistparentobj;
import britenex.android.login;
import britenex.bet.BetCalculator2;
import britenex.calc.DgPlayChecker;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.myClass.PlayOptions;
import britenex.tc.R;
import britenex.userInterface.ConfirmDialog;
import britenex.userInterface.WheelViewActivity;
import britenex.utils.SelectUtil;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Jclq_listNumber_ht extends Activity {


    /*界面控件*/
    private LinearLayout multipleLayout, returnLayout, multipleLeftLayout,
            multipleRightLayout;
    private ListView listView;
    private TextView timerText, multipleText, hemaiText, confirmText,
            titleText, opzText;
    TextView gameNumberText, investNumText, countMoneyText, playWayText;
    /**
     * Holds the bet multiple as an integer string; updateTotals, updateMoneyRange and
     * buildSubmitData all parse or copy it, so it must never be empty or non-numeric.
     */
    EditText multipleEdit;
    private LinearLayout selectLayout;
    TextView expectBoundleText;
    /**
     * Pass-way labels currently offered, derived in refreshPlayWays; checkedFlags runs parallel to
     * it by index.
     */
    String[] wayOptions;
    public ProgressDialog progressDialog;
    /*变量*/
    DecimalFormat moneyFormat = new DecimalFormat("#0.00");

    /**
     * Index in selectedMatches of the match that stops selling first, found by
     * DateUtil.getEarliestIndex; its stop time is shown in timerText. refreshPlayWays has a
     * parameter of the same name that hides this field.
     */
    int selectedIndex = 0;
    /**
     * Read from the intent; refreshAdapter re-collects option counts only when this value is even.
     */
    int playWay = 0;
    /**
     * Number of matches picked, read from the intent; it selects the row of PlayOptions.passWays
     * and must be at least 1.
     */
    int gamesNumber = 0;
    int investCount;
    /**
     * Both lists are filled by collectCounts with each match's ItemCount, split by bile flag;
     * countBets reads both, and buildSubmitData takes danCounts.size() as the number of banker
     * matches.
     */
    private ArrayList normalCounts = new ArrayList();// 保存普通对阵下每场所选条目数
    private ArrayList danCounts = new ArrayList();// 保存胆码对阵下每场所选条目数
    /** 投注计算器 */
    private BetCalculator2 calculator = new BetCalculator2();
    /** 选中的赛事 */
    public static List selectedMatches = new ArrayList();
    /**
     * Scratch reference reused by buildMatchList; after a build it still points at the last match
     * map added.
     */
    public Map matchMap = null;

    String issueName = "";
    private String playName;// 标题
    /**
     * Per-option checked state, same length and order as wayOptions; refreshPlayWays reallocates
     * it and syncCheckedFlags rebuilds it from selectedPlays.
     */
    boolean[] checkedFlags;
    MatchListAdapter adapter = null;

    String pendingText = "";
    /**
     * 这个广播接收器是为了接收时间控件发送过来的数据的
     */
    private WheelReceiver wheelReceiver = null;
    /**
     * 玩法
     */
    List selectedPlays = new ArrayList();

    /**
     * Scratch lists emptied and refilled by each buildSelectParams call through classifySelect;
     * they hold option indexes as strings, and because they are fields each call overwrites the
     * previous call's contents.
     */
    private List sfCodes = new ArrayList();
    private List rfsfCodes = new ArrayList();
    private List dxfCodes = new ArrayList();
    private List sfcCodes = new ArrayList();

    boolean stateFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound before listeners are attached to them, and
        // loadIntentData writes into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jclq_listnumber);
        MyApplication.getInstance().addActivity(this);

        // 始终隐藏软键盘
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bindViews();
        bindListeners();
        loadIntentData();

    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Re-registers with the application on every resume and records this class as
        // login.returnTarget through a WeakReference.
        MyApplication.getInstance().addActivity(this);
        login.returnTarget = new WeakReference<Class>(Jclq_listNumber_ht.class);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    /**
     * @return void
     * @Description 绑定控件
     */
    private void bindViews() {
        multipleLayout = (LinearLayout) findViewById(R.id.jclq_listnumber_layout_multiple);
        selectLayout = (LinearLayout) findViewById(R.id.jclq_listnumber_txt_jcselect);
        expectBoundleText = (TextView) findViewById(R.id.jclq_listnumber_txt_expectBoundle);
        multipleText = (TextView) findViewById(R.id.jclq_listnumber_txt_multiple);
        listView = (ListView) findViewById(R.id.jclq_listnumber_list);
        gameNumberText = (TextView) findViewById(R.id.jclq_listNumber_txt_GameNumber);
        investNumText = (TextView) findViewById(R.id.jclq_ListNumber_Txt_InvestNum);
        countMoneyText = (TextView) findViewById(R.id.jclq_ListNumber_Txt_CountMoney);
        playWayText = (TextView) findViewById(R.id.jclq_listnumber_playway);
        multipleLeftLayout = (LinearLayout) findViewById(R.id.jclq_listnumber_Txt_multipleLeft);
        multipleRightLayout = (LinearLayout) findViewById(R.id.jclq_listnumber_Txt_multipleRight);
        multipleEdit = (EditText) findViewById(R.id.jclq_listnumber_Edt_multiple);
        // TYPE_NULL stops keyboard input into the multiple field, so its text is only what code
        // writes there; the watcher added in bindListeners reacts to those writes.
        multipleEdit.setInputType(InputType.TYPE_NULL);
        timerText = (TextView) findViewById(R.id.jclq_listnumber_Txt_Timer);
        confirmText = (TextView) findViewById(R.id.jclq_listnumber_Txt_Confirm);
        hemaiText = (TextView) findViewById(R.id.jclq_listnumber_Txt_hemai);
        titleText = (TextView) findViewById(R.id.top_ct_title);
        returnLayout = (LinearLayout) findViewById(R.id.top_ct_return);
        opzText = (TextView) findViewById(R.id.listnumber_lq_ht_opz);

    }

    /**
     * @return void
     * @Description 绑定监听
     */
    private void bindListeners() {
        // A separate ViewClickListener is created for each view, each holding this activity.
        multipleLayout.setOnClickListener(new ViewClickListener(this));
        multipleText.setOnClickListener(new ViewClickListener(this));
        confirmText.setOnClickListener(new ViewClickListener(this));
        multipleLeftLayout.setOnClickListener(new ViewClickListener(this));
        multipleRightLayout.setOnClickListener(new ViewClickListener(this));
        multipleEdit.setOnClickListener(new ViewClickListener(this));
        selectLayout.setOnClickListener(new ViewClickListener(this));
        hemaiText.setOnClickListener(new ViewClickListener(this));
        playWayText.setOnClickListener(new ViewClickListener(this));
        multipleEdit.addTextChangedListener(new MultipleTextWatcher(this));
        returnLayout.setOnClickListener(new ViewClickListener(this));
        opzText.setOnClickListener(new ViewClickListener(this));
    }

    private void loadIntentData() {
        // Expects extras with playWay, playName, IsuseName and GamesNumber as a decimal string;
        // Integer.parseInt throws if GamesNumber is missing or not numeric. buildMatchList runs
        // before refreshAdapter and refreshPlayWays because both read the maps it creates.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        if (intent.getExtras() != null) {
            bundle = intent.getExtras();
            this.playWay = bundle.getInt("playWay");
            buildMatchList();
            this.playName = bundle.getString("playName");
            String GamesNumber = bundle.getString("GamesNumber");
            this.gamesNumber = Integer.parseInt(GamesNumber);
            gameNumberText.setText(gamesNumber + "");
            issueName = bundle.getString("IsuseName");
        }
        // Type 0 creates and attaches the adapter; later calls with other types reuse it.
        refreshAdapter(0);
        // Any argument other than 1 makes the last pass way the default choice.
        refreshPlayWays(0);
        updateTotals(selectedPlays);
        // Needs at least one selected match, otherwise the get below throws.
        selectedIndex = DateUtil.getEarliestIndex(selectedMatches);
        String obj = ((Map) selectedMatches.get(selectedIndex)).get(
                "StopSellTime").toString();
        // trimStopTime returns an empty label when the stop time is 16 characters or shorter.
        timerText.setText(trimStopTime(obj));
        titleText.setText(playName);
    }

    void refreshPlayWays(int selectedIndex) {
        int i, isAllBan;
        // 每次初始化前先计算设胆的比赛数
        danCount = 0;
        // isAllBan stays 1 only if every match allows single-game play (isDgPlays is true for
        // all).
        isAllBan = 1;
        for (int j = 0; j < selectedMatches.size(); j++) {
            if ("1".equals(((Map) selectedMatches.get(j)).get("bile")
                    .toString())) {
                danCount++;
            }
            if (!(Boolean) ((Map) selectedMatches.get(j)).get("isDgPlays")) {
                isAllBan = 0;
            }
        }
        //根据选中比赛场次数计算过关投注方式
        String[] playWays;
        // passWays is indexed by match count minus one, so gamesNumber must be at least 1. Mode 4
        // stops growing at index 3. Other modes use index 7 once there are more than 8 matches.
        if (jclq_main.playMode == 4) {
            if (gamesNumber <= 4) {
                playWays = PlayOptions.passWays[gamesNumber - 1];
            } else {
                playWays = PlayOptions.passWays[3];
            }
        } else {

            if (gamesNumber > 8) {
                playWays = PlayOptions.passWays[7];
            } else {
                playWays = PlayOptions.passWays[gamesNumber - 1];
            }
        }
        // Bankers drop that many leading entries, e.g. with a 4-entry row and danCount 2,
        // wayOptions gets entries 2 and 3. Without bankers the first entry is dropped unless every
        // match allows single play, in which case the whole row is kept.
        if (danCount > 0) {
            wayOptions = new String[playWays.length - danCount];
            for (i = danCount; i < playWays.length; i++) {
                wayOptions[i - danCount] = playWays[i];
            }
        } else if (isAllBan == 1) {
            wayOptions = playWays;
        } else {
            wayOptions = new String[playWays.length - 1];
            for (i = 1; i < playWays.length; i++) {
                wayOptions[i - 1] = playWays[i];
            }
        }
        checkedFlags = new boolean[wayOptions.length];
        /*默认选中最后一个*/
        selectedPlays.clear();
        // The parameter, not the field, is tested here; passing 1 leaves nothing selected.
        if (selectedIndex != 1) {
            selectedPlays.add(wayOptions[wayOptions.length - 1]);
            checkedFlags[wayOptions.length - 1] = true;
        }
        // The label shows the single chosen option, or a fixed placeholder text when none is
        // chosen.
        if (selectedPlays.size() > 1) {
            playWayText.setText("\u7ec4\u5408\u73a9\u6cd5");
        } else if (selectedPlays.size() == 1) {
            playWayText.setText(selectedPlays.get(0).toString());
        } else {
            playWayText.setText("\u8fc7\u5173\u73a9\u6cd5");
        }

        updateTotals(selectedPlays);
    }

    /**
     * 过关玩法多选监听
     */
    DialogInterface.OnMultiChoiceClickListener multiChoiceListener = new PlayWayChoiceListener(this);

    /**
     * @return void
     * @Description 存取数据
     */
    private void buildMatchList() {
        Iterator<jclq_expandlistparentobj> iterator;
        List<jclq_expandlistchildobj> chils;
        Iterator<jclq_expandlistchildobj> iterator_Child;
        jclq_expandlistchildobj child_items;
        // The list is static and shared; clearing it first stops matches from an earlier build
        // from lingering.
        selectedMatches.clear();
        iterator = jclq_main.parentList.iterator();
        while (iterator.hasNext()) {
            jclq_expandlistparentobj next = iterator.next();
            chils = next.getChildItems();
            iterator_Child = chils.iterator();
            while (iterator_Child.hasNext()) {
                child_items = iterator_Child.next();
                // 判断被选中的对阵
                if (child_items.getSelectItem().size() > 0) {
                    matchMap = new HashMap();
                    matchMap.put("MatchID", child_items.getMatchID());
                    // When the selection text contains either of two fixed labels, the home team
                    // name gets the vs value in an HTML font tag: green if vs has a '+' or parses
                    // above zero, red otherwise, e.g. 4.5 is green and -3.5 red. vs must parse as
                    // a number whenever it lacks '+'.
                    if (child_items.getSelectShow().contains("\u8ba9\u5206\u5ba2\u80dc")
                            || child_items.getSelectShow().contains("\u8ba9\u5206\u4e3b\u80dc")) {
                        if (child_items.getVs().contains("+")) {
                            matchMap.put("MainTeam", child_items.getMainTeam()
                                    + "\uff08\u4e3b" + "<font color='" + "#309919"
                                    + "'>" + child_items.getVs() + "</font>)");
                        } else if (Double.parseDouble(child_items.getVs()) > 0) {
                            matchMap.put("MainTeam", child_items.getMainTeam()
                                    + "\uff08\u4e3b<font color='#309919'>"
                                    + child_items.getVs() + "</font>)");
                        } else {
                            matchMap.put("MainTeam", child_items.getMainTeam()
                                    + "\uff08\u4e3b<font color='#FF0000'>"
                                    + child_items.getVs() + "</font>)");
                        }
                    } else {
                        matchMap.put("MainTeam",
                                child_items.getMainTeam() + "\uff08\u4e3b\uff09");
                    }
                    matchMap.put("GuestTeam",
                            child_items.getGuestTeam() + "\uff08\u5ba2\uff09");
                    matchMap.put("StopSellTime", child_items.getStopSellTime());
                    matchMap.put("MatchNumber", child_items.getMatchNumber());
                    // ItemCount is the number of chosen options, later read by collectCounts for
                    // bet counting.
                    matchMap.put("ItemCount", child_items.getSelectItem()
                            .size());
                    matchMap.put("SelectShow", child_items.getSelectShow());
                    // SelectValue joins the options' index values, e.g. indexes 0 and 2 give 0,2.
                    matchMap.put("SelectValue",
                            joinIndexes(child_items.getSelectItem()));
                    // max comes from getMaxMoney with the same vs, and minSp from SelectUtil;
                    // updateMoneyRange parses both back as doubles.
                    matchMap.put("max",
                            getMaxMoney(child_items.getSelectItem(),
                                    child_items.getVs()));
                    matchMap.put("isDgPlays",
                            DgPlayChecker.isDgPlays(child_items));

                    matchMap.put("minSp", SelectUtil.getMinSp(child_items.getSelectItem()));
                    // SelectSp keeps each option's sp string in selection order; buildSelectParams
                    // pairs these by position with the comma-separated SelectShow labels.
                    List codes = extractSp(child_items.getSelectItem());
                    matchMap.put("SelectSp", codes);
                    // Every match starts as a non-banker; toggleBile flips this string between 0
                    // and 1.
                    matchMap.put("bile", "0");
                    matchMap.put("IssueName", child_items.getMatchDate());
                    selectedMatches.add(matchMap);
                }
            }
        }
    }

    /**
     * @return void
     * @Description 刷新控件
     */
    final void updateTotals(List playWays) {
        // Counts come from whatever collectCounts last stored in normalCounts and danCounts, so
        // those must reflect the current bile flags.
        investCount = 0;
        investCount = calculator.countBets(playWays, normalCounts,
                danCounts);
        investNumText.setText("" + investCount);
        // Money is bets × 2 × multiple, e.g. 6 bets at multiple 3 shows 36; both numbers are
        // parsed as integers, so the multiple field must hold one.
        countMoneyText.setText(""
                + Integer.parseInt(investNumText.getText().toString().trim())
                * 2
                * Integer.parseInt(multipleEdit.getText().toString()));
        updateMoneyRange();
    }

    /**
     * 更新预计奖金范围
     */
    private void updateMoneyRange() {
        // Banker matches put their max into biles and their minSp into mins, others put max into
        // normals, and mins2 collects minSp for every match whatever its flag.
        List biles = new ArrayList();
        List normals = new ArrayList();
        List mins = new ArrayList();
        List mins2 = new ArrayList();
        for (int i = 0; i < selectedMatches.size(); i++) {
            if ("1".equals("" + ((Map) selectedMatches.get(i)).get("bile"))) {
                biles.add(Double.parseDouble(""
                        + ((Map) selectedMatches.get(i)).get("max")));
                mins.add(Double.parseDouble(""
                        + ((Map) selectedMatches.get(i)).get("minSp")));
            } else {
                normals.add(Double.parseDouble(""
                        + ((Map) selectedMatches.get(i)).get("max")));
            }
            mins2.add(Double.parseDouble(""
                    + ((Map) selectedMatches.get(i)).get("minSp")));
        }
        // Both bonuses are scaled by the multiple and by 2, then shown as min-max with two
        // decimals, e.g. 12.5 and 80 become 12.50-80.00.
        double max = calculator.getMaxBonus(biles, normals, selectedPlays)
                * Integer.parseInt( multipleEdit.getText().toString()) * 2;
        double min = calculator.getMinBonus(mins, mins2, selectedPlays)
                * Integer.parseInt(multipleEdit.getText().toString()) * 2;
        expectBoundleText.setText(moneyFormat.format(min) + "-"
                + moneyFormat.format(max));
    }

    /**
     * @return void
     * @Description 收集胆拖的对阵信息
     */
    final void collectCounts() {

        // Rebuilt from scratch on each call; a match counts as banker only if its bile value
        // equals the string 1, which is what toggleBile stores.
        normalCounts.clear();
        danCounts.clear();
        for (int i = 0; i < selectedMatches.size(); i++) {
            if ("1".equals(((Map) selectedMatches.get(i)).get("bile"))) {
                danCounts.add(Integer.parseInt(((Map) selectedMatches.get(i))
                        .get("ItemCount").toString()));
            } else {
                normalCounts.add(Integer.parseInt(((Map) selectedMatches.get(i))
                        .get("ItemCount").toString()));
            }
        }

    }

    /**
     * @return void
     * @Description 将上次选过的玩法设为选中
     */
    final void syncCheckedFlags() {
        // checkedFlags must already have wayOptions' length, which refreshPlayWays guarantees when
        // it rebuilds both.
        for (int i = 0; i < wayOptions.length; i++) {
            if (selectedPlays.contains(wayOptions[i])) {
                checkedFlags[i] = true;
            } else {
                checkedFlags[i] = false;
            }
        }
    }

    /**
     * @return String
     * @Description 投注时的数据格式
     */
    final String buildSubmitData() {

        // Layout is 7305;codes;multiple;bankers+others, where each match is
        // IssueName,MatchNumber,MatchID:params and matches are separated by '|'.
        StringBuilder sb = new StringBuilder();
        sb.append("7305;");

        // Pass-way labels are converted by PlayOptions.toCode and joined by commas with no
        // trailing comma.
        for (int i = 0; i < selectedPlays.size(); i++) {
            if (i + 1 != selectedPlays.size()) {
                sb.append(PlayOptions.toCode(selectedPlays.get(i).toString()))
                        .append(",");
            } else {
                sb.append(PlayOptions.toCode(selectedPlays.get(i).toString()));
            }
        }
        sb.append(";");
        sb.append(multipleEdit.getText().toString()).append(";");

        int playedCount = 0;
        String selectValues = "";
        // 先拼串胆
        for (int i = 0; i < selectedMatches.size(); i++) {
            if ("1".equals(((Map) selectedMatches.get(i)).get("bile"))) {
                sb.append(((Map) selectedMatches.get(i)).get("IssueName"));
                sb.append(",");
                sb.append(((Map) selectedMatches.get(i)).get("MatchNumber")
                        .toString());
                sb.append(",");
                sb.append(((Map) selectedMatches.get(i)).get("MatchID"));
                sb.append(":");
                ((Map) selectedMatches.get(i)).get("SelectValue");
                List sps = (List) ((Map) selectedMatches.get(i)).get("SelectSp");

                selectValues = buildSelectParams(((Map) selectedMatches.get(i))
                        .get("SelectShow").toString(), sps);
                sb.append(selectValues);
                sb.append("|");
                playedCount++;
            }
        }
        // The last banker's trailing '|' is replaced by '+', marking where the non-banker part
        // starts; with no bankers nothing is added.
        if (playedCount > 0) {
            sb.replace(sb.length() - 1, sb.length(), "");
            sb.append("+");
        }
        // 后拼串非胆
        playedCount = 0;
        for (int i = 0; i < selectedMatches.size(); i++) {
            if (!"1".equals(((Map) selectedMatches.get(i)).get("bile"))) {
                playedCount++;
                sb.append(((Map) selectedMatches.get(i)).get("IssueName"));
                sb.append(",");
                sb.append(((Map) selectedMatches.get(i)).get("MatchNumber")
                        .toString());
                sb.append(",");
                sb.append(((Map) selectedMatches.get(i)).get("MatchID"));

                sb.append(":");
                List sps2 = (List) ((Map) selectedMatches.get(i)).get("SelectSp");
                selectValues = buildSelectParams(((Map) selectedMatches.get(i))
                        .get("SelectShow").toString(), sps2);
                sb.append(selectValues);
                // danCounts.size() stands for the number of banker matches, so this relies on
                // collectCounts having run since the last bile change.
                int nonBanCount = danCounts.size();// 胆码所选的对阵数
                // A '|' follows a non-banker unless it is the final list entry or the last
                // non-banker. Example: three matches with only the first a banker give A+B|C: at
                // i=1 playedCount 1 plus 1 banker is 2, not 3, so '|' is added; at i=2 the index
                // is last.
                if (i + 1 != selectedMatches.size()
                        && playedCount + nonBanCount != selectedMatches.size()) {
                    sb.append("|");
                }

            }

        }


        Log.i("sb", sb.toString());
        // The single-argument URLEncoder.encode uses the platform default charset.
        return URLEncoder.encode(sb.toString());
    }

    /**
     * 显示投注确认对话框
     */
    final void showSubmitDialog() {
        // An ArrayList's toString always has brackets, so a non-empty selection shows as its
        // labels without them, e.g. [A, B] becomes A, B; an empty one falls back to playName.
        String rule = (selectedPlays.toString().contains("[") && selectedPlays.size() > 0) ?
                selectedPlays.toString().replace("[", "").replace("]", "") :
                selectedPlays.size() == 0 ? playName : selectedPlays.toString();

        // Passes the amount shown in countMoneyText, so updateTotals must have run for it to match
        // the current selection.
        new ConfirmDialog().showBetConfirm("\u7ade\u5f69\u7bee\u7403",
                countMoneyText.getText().toString(), rule, Jclq_listNumber_ht.this,
                new SubmitConfirmCallback(this));
    }

    /**
     * 注册广播接收者
     */
    final void registerWheelReceiver() {
        // Registers at most once; the null check pairs with unregisterWheelReceiver, which resets
        // the field so a later call can register again.
        if (wheelReceiver == null) {
            wheelReceiver = new WheelReceiver(this);
            IntentFilter filter = new IntentFilter(
                    WheelViewActivity.BROADCAST_ACTION);
            registerReceiver(wheelReceiver, filter);
        }
    }

    /**
     * 注销广播接收者
     */
    private void unregisterWheelReceiver() {
        if (wheelReceiver != null) {
            unregisterReceiver(wheelReceiver);
            wheelReceiver = null;
        }
    }

    /**
     * 重新计算金额并更新金额的值
     */
    public void refresh() {
        updateTotals(selectedPlays);
    }

    @Override
    protected void onStop() {
        // The receiver is dropped on every stop, so registerWheelReceiver must run again before
        // wheel results can arrive after a restart.
        super.onStop();
        unregisterWheelReceiver();
    }

    public void refreshAdapter(int type) {
        // Type 0 builds and attaches a new adapter; any other type only notifies the existing one,
        // which must already exist. Option counts are re-collected only when playWay is even.
        if (type == 0) {
            adapter = new MatchListAdapter(this);
            listView.setAdapter(adapter);
            listView.setDivider(null);
        }
        adapter.notifyDataSetChanged();
        if (playWay % 2 == 0) {
            collectCounts();
        }
    }


    /**
     * @return String
     * @Description 融合选项ID
     */
    private String joinIndexes(List list) {
        // Each selection map's index is parsed as an int and followed by a comma, then the final
        // comma is cut. An empty list would make substring(0, -1) throw; buildMatchList only calls
        // this for non-empty selections.
        StringBuilder indices = new StringBuilder();
        for (Map map : (List<Map>) list) {
            int str = Integer.parseInt(map.get("index").toString());
            indices.append(str + "");
            indices.append(",");
        }
        String str = indices.toString().substring(0, indices.toString().length() - 1);
        return str;
    }

    /**
     * @return List
     * @Description 融合当前SP值
     */
    private List extractSp(List list) {
        // Collects each selection's sp as a string, keeping list order.
        List spList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            spList.add(((Map) list.get(i)).get("sp").toString());
        }
        return spList;
    }

    /**
     * @param codeStr, lottisp
     * @return String
     * @Description 构建选项参数, 格式如下：7301=0,1&7302=0&7304=1&7303=3
     */
    private String buildSelectParams(String codeStr, List lottisp) {
        // The shared code lists are cleared so codes from the previous match do not leak into this
        // one.
        sfCodes.clear();
        sfcCodes.clear();
        rfsfCodes.clear();
        dxfCodes.clear();
        String params = "";
        String[] origCodes = codeStr.split(",");
        // lottisp must have at least as many entries as there are comma-separated labels, since it
        // is indexed by label position.
        for (int i = 0; i < origCodes.length; i++) {
            classifySelect(origCodes[i], (String) lottisp.get(i));
        }
        // Each group becomes key=codes& with the codes comma-joined, e.g. sfCodes [0, 1] gives
        // 7301=0,1&.
        String sf = "";
        if (sfCodes.size() > 0) {
            sf = "7301=";
            for (int j = 0; j < sfCodes.size(); j++) {
                if (j + 1 == sfCodes.size()) {
                    sf += sfCodes.get(j) + "&";
                } else {
                    sf += sfCodes.get(j) + ",";
                }
            }
        }
        String rfsf = "";
        if (rfsfCodes.size() > 0) {
            rfsf = "7302=";
            for (int j = 0; j < rfsfCodes.size(); j++) {
                if (j + 1 == rfsfCodes.size()) {
                    rfsf += rfsfCodes.get(j) + "&";
                } else {
                    rfsf += rfsfCodes.get(j) + ",";
                }
            }
        }
        String sfc = "";
        if (sfcCodes.size() > 0) {
            sfc = "7303=";
            for (int k = 0; k < sfcCodes.size(); k++) {
                if (k + 1 == sfcCodes.size()) {
                    sfc += sfcCodes.get(k) + "&";
                } else {
                    sfc += sfcCodes.get(k) + ",";
                }
            }
        }
        String dxf = "";
        if (dxfCodes.size() > 0) {
            dxf = "7304=";
            for (int l = 0; l < dxfCodes.size(); l++) {
                if (l + 1 == dxfCodes.size()) {
                    dxf += dxfCodes.get(l) + "&";
                } else {
                    dxf += dxfCodes.get(l) + ",";
                }
            }
        }
        // Groups are joined in the fixed order 7301, 7302, 7304, 7303 and the final '&' removed,
        // so sf [0, 1] and dxf [1] give 7301=0,1&7304=1. If no label matched any group, params is
        // empty and substring throws.
        params = sf + rfsf + dxf + sfc;
        return params.substring(0, params.length() - 1);
    }

    /**
     * Maps one label to an option index: the two entries of Const.JCLQ_sf, JCLQ_rfsf and JCLQ_dxf
     * each give 0 or 1 in their own list; otherwise the label's position in JCLQ_sfc2 goes to
     * sfcCodes. A label matching nothing adds no code.
     */
    private void classifySelect(String codePair, String lottisp) {
        String item1 = Const.JCLQ_sf[0];
        String item2 = Const.JCLQ_sf[1];
        String item3 = Const.JCLQ_rfsf[0];
        String item4 = Const.JCLQ_rfsf[1];
        String item5 = Const.JCLQ_dxf[0];
        String item6 = Const.JCLQ_dxf[1];

        if (item1.equals(codePair)) {
            sfCodes.add("0");
        } else if (item2.equals(codePair)) {
            sfCodes.add("1");
        } else if (item3.equals(codePair)) {
            rfsfCodes.add("0");
        } else if (item4.equals(codePair)) {
            rfsfCodes.add("1");
        } else if (item5.equals(codePair)) {
            dxfCodes.add("0");
        } else if (item6.equals(codePair)) {
            dxfCodes.add("1");
        } else {
            // The bound is JCLQ_sfc's length while JCLQ_sfc2 is indexed, so JCLQ_sfc2 must be at
            // least that long.
            for (int i = 0; i < Const.JCLQ_sfc.length; i++) {
                if (Const.JCLQ_sfc2[i].equals(codePair)) {
                    sfcCodes.add(i + "");
                }
            }
        }
    }


    /**
     * 设胆的比赛场数
     */
    int danCount = 0;

    /**
     * 移除指定位置的比赛后，判断剩余的第一场是否为单关玩法
     *
     * @param matches
     * @param curPlay
     * @return
     */
    private boolean isDgPlayExcluding2(List matches, int curPlay) {
        // Works on a copy so the caller's list is unchanged; remove(int) drops by position, and
        // the list needs at least two matches for get(0) to succeed afterwards.
        List copyMatches = new ArrayList();
        copyMatches.addAll(matches);
        copyMatches.remove(curPlay);

        return (Boolean) ((Map) copyMatches.get(0)).get("isDgPlays");
    }

    /**
     * @return boolean
     * @Description 切换胆码状态，返回是否设为胆
     */
    final boolean toggleBile(List matches, int selectIndex) {
        // Only the exact string 0 becomes 1; any other value becomes 0. The new flag reaches
        // danCount only through refreshPlayWays and the count lists only through collectCounts.
        boolean isB = true;
        if ("0".equals(((Map) matches.get(selectIndex)).get("bile").toString())) {
            ((Map) matches.get(selectIndex)).put("bile", "1");
            isB = true;
        } else {
            ((Map) matches.get(selectIndex)).put("bile", "0");
            isB = false;
        }
        return isB;
    }


    /**
     * 计算所选项的最大值，vs为空时按"0"计算
     */
    private double getMaxMoney(List selectItems, String vs) {
        return SelectUtil.getMaxSp(selectItems, vs == null || "".equals(vs) ? "0" : vs);
    }

    /**
     * For a string longer than 16 characters, keeps characters 5 to 15, e.g. a yyyy-MM-dd HH:mm:ss
     * time becomes MM-dd HH:mm; shorter strings give an empty label.
     */
    private static String trimStopTime(String str) {
        if (str.length() > 16) {
            return str.substring(5, 16);
        }
        return "";
    }
}
