/*
 * Shows one day's results for a sports lottery in a list, and keeps each day's JSON text in a
 * local SQLite table so it can be shown again without a network load. The lottery IDs 73 and 72
 * each pick their own tab labels and JSON fields. onCreate creates the table, reads the lottery
 * ID, builds the views, highlights the first play-type tab and calls loadData, but only when the
 * network is available. loadData looks for a stored row for the lottery and currentDate. If one
 * exists, parseContent turns its text into maps in dataList for the adapter; if not, that day's
 * rows are deleted and JcLoadTask is started with this activity. The cursor and database fields
 * are shared by the query helpers and loadData, whose finally block closes both.
 */
package britenex.open_notice;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.adapter.NoticeClassifyAdapter;
import britenex.myClass.DatabaseHelper;
import britenex.myClass.ErrorLogger;
import britenex.myClass.LotteryNameProvider;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notice_jcClassify extends Activity {
    private DatabaseHelper dbHelper;
    private TextView returnView;
    private TextView titleView;
    /**
     * Length of the last parsed JSON array; loadData compares it with 15 to decide whether the
     * footer is attached and shown.
     */
    int itemCount = 0;
    private TextView playWay1View;
    private TextView playWay2View;
    private TextView playWay3View;
    private TextView playWay4View;
    /**
     * Date key for every query, insert and delete. Because the time column is compared as exact
     * text, rows only match if this string is built the same way each time.
     */
    String currentDate = "";
    /**
     * Set by queryRecords and read by loadData, which closes it in its finally block.
     */
    private Cursor cursor;
    /**
     * Reassigned by every database helper. The helpers that write close it themselves, and
     * loadData closes whatever handle it holds last.
     */
    private SQLiteDatabase database;
    TextView timeView;
    LinearLayout netDataLayout;
    ListView listView;
    NoticeClassifyAdapter adapter;
    /**
     * Whether footerView is currently attached to listView. It starts true because initViews adds
     * the footer, and loadData checks it so the footer is never added or removed twice.
     */
    Boolean footerShown = true;
    int lotteryId = 0;
    /**
     * Item maps the adapter displays; loadData clears it and parseContent appends to it.
     */
    public List dataList = new ArrayList();
    private Map itemMap = null;
    ProgressDialog progressDialog = null;
    LinearLayout footerView = null;
    private LayoutInflater inflater = null;
    LinearLayout footLayout = null;
    TextView footText = null;
    /**
     * Text that insertRecord stores in the content column, together with lotteryId and
     * currentDate.
     */
    String content = "";
    private String tableName = "notice_jcclassify";
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
    DatePickerDialog datePickerDialog = null;
    /**
     * Static, so the selected tab index is shared by every instance; readIntentArgs resets it to 0
     * each time the screen is created.
     */
    public static int menuIndex = 0;
    private JSONArray jsonArray = null;
    private JSONObject jsonObject = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_jcclassify);
        MyApplication.getInstance().addActivity(this);
        // When offline, none of the setup below runs, so no views are looked up and no listeners
        // are bound; only the notice is shown.
        if (NetworkUtils.isNetworkAvailable(Notice_jcClassify.this)) {
            dbHelper = new DatabaseHelper(Notice_jcClassify.this);
            // The table must exist before loadData queries it.
            createTable(tableName);
            // Must run before initViews, which picks the tab labels from lotteryId and shows
            // currentDate; initViews in turn must run before selectMenu and loadData, which use
            // the views.
            readIntentArgs();
            initViews();
            selectMenu(menuIndex);
            loadData();
            bindListeners();
        } else {
            NetworkUtils.showNetworkUnavailable(Notice_jcClassify.this);
        }
    }

    /**
     * 分解意图
     */
    private void readIntentArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves 0, which matches neither 72 nor 73, so the layout's own tab
            // labels stay.
            lotteryId = intent.getIntExtra("LotteryID", 0);
        }
        menuIndex = 0;// 默认选中第一个菜单
        // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded, so month
        // index 2 and day 5 give "...-3-5".
        currentDate = calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DATE);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        returnView = (TextView) findViewById(R.id.notice_jcclassify_txt_return);
        playWay1View = (TextView) findViewById(R.id.notice_jcclassify_txt_playway_1);
        playWay2View = (TextView) findViewById(R.id.notice_jcclassify_txt_playway_2);
        playWay3View = (TextView) findViewById(R.id.notice_jcclassify_txt_playway_3);
        playWay4View = (TextView) findViewById(R.id.notice_jcclassify_txt_playway_4);
        // Only IDs 73 and 72 relabel the four tabs.
        if (lotteryId == 73) {// 如果是竞彩篮球
            playWay1View.setText("胜负");
            playWay2View.setText("让分胜负");
            playWay3View.setText("胜负差");
            playWay4View.setText("大小分");
        } else if (lotteryId == 72) {// 如果是竞彩足球
            playWay1View.setText("胜平负");
            playWay2View.setText("总进球");
            playWay3View.setText("比分");
            playWay4View.setText("半全场");
        }
        titleView = (TextView) findViewById(R.id.notice_jcclassify_txt_title);
        timeView = (TextView) findViewById(R.id.notice_jcclassify_txt_time);
        listView = (ListView) findViewById(R.id.notice_jcclassify_list_main);
        netDataLayout = (LinearLayout) findViewById(R.id.notice_jcclassify_layout_netData);
        // 设置底部加载更多按钮
        inflater = LayoutInflater.from(Notice_jcClassify.this);
        // Inflated without a parent and attached as a hidden footer; loadData later decides
        // whether it stays and is shown.
        footerView = (LinearLayout) inflater.inflate(R.layout.listview_foot, null);
        footLayout = (LinearLayout) footerView.findViewById(R.id.foot_layout);
        footText = (TextView) footerView.findViewById(R.id.foot_txt);
        footerView.setVisibility(View.GONE);
        listView.addFooterView(footerView);
        timeView.setText(currentDate);
    }

    /**
     * 加载数据
     */
    final void loadData() {
        Intent intent = getIntent();
        dataList.clear();
        if (intent != null) {
            try {
                // Reads the ID again through getExtras. If this throws, the outer catch ends the
                // load quietly.
                lotteryId = intent.getExtras().getInt("LotteryID");
                LotteryNameProvider nameProvider = new LotteryNameProvider();
                titleView.setText(nameProvider.getLotteryName(lotteryId) + "开奖数据");
                //从本地数据库中获取缓存的数据内容
                queryRecords(lotteryId, currentDate);
                // Only the first matching row is used, even if several rows share the same lottery
                // and date.
                if (cursor.getCount() > 0 && cursor.moveToPosition(0)) {// 存在缓存，则加载该缓存并分析显示
                    try {
                        //分析缓存并显示到界面
                        parseContent(cursor.getString(cursor.getColumnIndex("content")));
                        // With fewer than 15 items the footer is detached. The list is shown if
                        // any maps were parsed, otherwise the network retry layout is shown; for
                        // example, 8 items remove the footer and show the list, while 0 items show
                        // netDataLayout.
                        if (itemCount < 15) {
                            if (footerShown) {
                                listView.removeFooterView(footerView);
                                footerShown = false;
                            }
                            if (dataList.size() > 0) {//设置listView是否显示
                                listView.setFooterDividersEnabled(true);
                                //显示OK
                                listView.setVisibility(View.VISIBLE);
                                netDataLayout.setVisibility(View.GONE);
                            } else {
                                //显示网络提示，请重新加载
                                netDataLayout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else if (itemCount == 15) {//设置listView是否显示
                            if (!footerShown) {
                                listView.addFooterView(footerView);
                                footerShown = true;
                                footerView.setVisibility(View.VISIBLE);
                            }
                            netDataLayout.setVisibility(View.GONE);
                            //显示OK
                            listView.setVisibility(View.VISIBLE);
                            footerView.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is built over dataList on each load.
                        adapter = new NoticeClassifyAdapter(Notice_jcClassify.this, dataList, lotteryId);
                        listView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();// 异常
                    }
                } else {
                    // 删除本地数据库中当天的缓存记录
                    deleteRecords(lotteryId);
                    progressDialog = new ProgressDialog(Notice_jcClassify.this);
                    progressDialog.setMessage("正在加载数据,请稍后......");
                    progressDialog.show();
                    // The task receives this activity and 0. The dialog is kept in a field so it
                    // can still be reached after this method returns.
                    new JcLoadTask(Notice_jcClassify.this).execute(0);
                }
            } catch (Exception e) {
                // Any failure, such as intent extras being absent, ends the load without a
                // message; the finally block still runs first.
                return;
            } finally {
                // Runs on every path, closing the cursor and whichever database handle was opened
                // last, including the one from deleteRecords.
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // The same listener class handles the date view and all four tabs, each getting its own
        // instance bound to this activity.
        timeView.setOnClickListener(new DateClickListener(Notice_jcClassify.this));
        playWay1View.setOnClickListener(new DateClickListener(Notice_jcClassify.this));
        playWay2View.setOnClickListener(new DateClickListener(Notice_jcClassify.this));
        playWay3View.setOnClickListener(new DateClickListener(Notice_jcClassify.this));
        playWay4View.setOnClickListener(new DateClickListener(Notice_jcClassify.this));
        footerView.setOnClickListener(new FooterClickListener(Notice_jcClassify.this));
        returnView.setOnClickListener(new ReturnClickListener(Notice_jcClassify.this));
    }

    // 菜单切换
    void selectMenu(int index) {
        // All four tabs are reset to the unselected look before one is highlighted, so exactly one
        // appears selected for indexes 0 to 3.
        playWay1View.setBackgroundResource(R.drawable.notice_jc_menubg);
        playWay2View.setBackgroundResource(R.drawable.notice_jc_menubg);
        playWay3View.setBackgroundResource(R.drawable.notice_jc_menubg);
        playWay4View.setBackgroundResource(R.drawable.notice_jc_menubg);
        playWay1View.setTextColor(Color.BLACK);
        playWay2View.setTextColor(Color.BLACK);
        playWay3View.setTextColor(Color.BLACK);
        playWay4View.setTextColor(Color.BLACK);
        // An index outside 0–3 leaves all four tabs unselected.
        switch (index) {
            case 0:
                // The background drawable set two lines below replaces this color, so the drawable
                // is what shows.
                playWay1View.setBackgroundColor(Color.rgb(91, 37, 9));
                playWay1View.setTextColor(Color.WHITE);
                playWay1View.setBackgroundResource(R.drawable.notice_jc_menubg1);
                break;
            case 1:
                playWay2View.setBackgroundColor(Color.rgb(91, 37, 9));
                playWay2View.setTextColor(Color.WHITE);
                playWay2View.setBackgroundResource(R.drawable.notice_jc_menubg1);
                break;
            case 2:
                playWay3View.setBackgroundColor(Color.rgb(91, 37, 9));
                playWay3View.setTextColor(Color.WHITE);
                playWay3View.setBackgroundResource(R.drawable.notice_jc_menubg1);
                break;
            case 3:
                playWay4View.setBackgroundColor(Color.rgb(91, 37, 9));
                playWay4View.setTextColor(Color.WHITE);
                playWay4View.setBackgroundResource(R.drawable.notice_jc_menubg1);
                break;
        }
    }

    /**
     * 从数据库中查询数据
     */
    private void queryRecords(int lotteryId, String lotteryTime) {
        // Leaves both the database and the cursor open in fields; the caller must close them, as
        // loadData's finally block does.
        database = dbHelper.getReadableDatabase();
        // lotteryId is bound as text, and the date must equal the stored time string exactly.
        cursor = database.query(tableName, new String[]{"lotteryid,content,time"},
                "lotteryid=? and time=?",
                new String[]{lotteryId + "", lotteryTime}, null, null, null, null);
    }

    /**
     * 将数据写入本地数据库
     */
    final Boolean insertRecord() {
        // Stores content as a new row for lotteryId and currentDate. Returns true only when no
        // exception occurs; failures are logged, not thrown.
        Boolean result = false;
        try {
            database = dbHelper.getWritableDatabase();
            database.execSQL("insert into " + tableName + "(lotteryid,content,time)"
                            + " values(?,?,?)",
                    new Object[]{lotteryId, content, currentDate});
            database.close();
            result = true;
        } catch (Exception e) {
            new ErrorLogger().log("britenex.DrawNotice", "britenex.notice_jcclassify_insert"
                    + e.getMessage());
        }
        return result;
    }

    /**
     * 从数据库中删除数据
     */
    private Boolean deleteRecords(int lotteryID) {
        Boolean result = false;
        try {
            database = dbHelper.getWritableDatabase();
            // Removes every row for this lottery whose time equals currentDate, so rows from other
            // days are kept.
            String sql = "delete from " + tableName + " where lotteryid='" + lotteryID + "' and time='" + currentDate + "'";
            database.execSQL(sql);
            database.close();
            result = true;
        } catch (Exception e) {
            new ErrorLogger().log("britenex.DrawNotice", "britenex.notice_jcclassify_delete"
                    + e.getMessage());
        }
        return result;
    }

    /**
     * 创建本地数据库表
     */
    private Boolean createTable(String tableName) {
        Boolean result = false;
        try {
            database = dbHelper.getWritableDatabase();
            // Because of "if not exists", calling this on each onCreate does not fail once the
            // table is there.
            String sql = "create table if not exists " + tableName
                    + "(id integer primary key autoincrement,lotteryid integer,content text,time text)";
            database.execSQL(sql);
            database.close();
            result = true;
        } catch (Exception e) {
            new ErrorLogger().log("britenex.DrawNotice", "britenex.notice_jcclassify_createtable"
                    + e.getMessage());
        }
        return result;
    }

    /**
     * 解析缓存的JSON内容到列表
     */
    void parseContent(String content) {
        try {
            // Every "=" becomes ":" before parsing, so text written as key=value pairs parses as
            // JSON; any "=" inside a value is changed too.
            String t_content = content.replace("=", ":");
            //加载缓存数据
            jsonArray = new JSONArray(t_content);
            // Set before the loop, so if a later element throws, itemCount still holds the full
            // array length even though fewer maps were added.
            itemCount = jsonArray.length();
            for (int i = 0; i < itemCount; i++) {
                jsonObject = jsonArray.getJSONObject(i);
                itemMap = new HashMap();
                // For any ID other than 73 or 72, no keys are copied and an empty map is still
                // added for each element.
                if (lotteryId == 73) {//如果为竞彩篮球
                    itemMap.put("ID", jsonObject.get("ID"));
                    itemMap.put("MatchNumber", jsonObject.get("MatchNumber"));
                    itemMap.put("MainTeam", jsonObject.get("MainTeam"));
                    itemMap.put("GuestTeam", jsonObject.get("GuestTeam"));
                    itemMap.put("MainLoseBall", jsonObject.get("MainLoseBall"));
                    itemMap.put("DXResult", jsonObject.get("DXResult"));
                    itemMap.put("DXBonus", jsonObject.get("DXBonus"));
                    itemMap.put("RFSFResult", jsonObject.get("RFSFResult"));
                    itemMap.put("RFSFBonus", jsonObject.get("RFSFBonus"));
                    itemMap.put("SFResult", jsonObject.get("SFResult"));
                    itemMap.put("SFBonus", jsonObject.get("SFBonus"));
                    itemMap.put("SFCResult", jsonObject.get("SFCResult"));
                    itemMap.put("SFCBonus", jsonObject.get("SFCBonus"));
                    itemMap.put("Result", jsonObject.get("Result"));
                } else if (lotteryId == 72) {//如果为竞彩足球
                    itemMap.put("ID", jsonObject.get("ID"));
                    itemMap.put("MatchNumber", jsonObject.get("MatchNumber"));
                    itemMap.put("MainTeam", jsonObject.get("MainTeam"));
                    itemMap.put("GuestTeam", jsonObject.get("GuestTeam"));
                    itemMap.put("MainLoseBall", jsonObject.get("MainLoseBall"));
                    itemMap.put("SPFResult", jsonObject.get("SPFResult"));
                    itemMap.put("SPFBonus", jsonObject.get("SPFBonus"));
                    itemMap.put("BQCResult", jsonObject.get("BQCResult"));
                    itemMap.put("BQCBonus", jsonObject.get("BQCBonus"));
                    itemMap.put("ZJQSResult", jsonObject.get("ZJQSResult"));
                    itemMap.put("ZJQSBonus", jsonObject.get("ZJQSBonus"));
                    itemMap.put("ZQBFResult", jsonObject.get("ZQBFResult"));
                    itemMap.put("ZQBFBonus", jsonObject.get("ZQBFBonus"));
                    itemMap.put("Result", jsonObject.get("Result"));
                }
                // Appends rather than replaces; loadData clears dataList before calling this.
                dataList.add(itemMap);
            }
        } catch (Exception e) {
            // The error is logged; maps added before the failure stay in dataList.
            e.printStackTrace();// 异常提示
            new ErrorLogger().log("britenex.DrawNotice", "britenex.notice_classify_JsonToList"
                    + e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the analytics onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers the activity with the application again when it returns from the stopped
        // state.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
