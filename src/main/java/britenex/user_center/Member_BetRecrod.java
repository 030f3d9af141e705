/*
 * Bet-record screen that lists the user's bets in a pull-to-refresh list filtered by five type
 * tabs. selectTab updates the tab highlights and currentType, then calls loadBets, which, when a
 * connection exists, shows a progress dialog, resets pageIndex to 1 and runs BetRecordLoadTask.
 * fetchBets makes the paged API call using pageIndex and currentType and appends the parsed rows
 * to the shared record lists that the adapter shows. The first load starts from bindViews, which
 * selects the all tab. onNewIntent reloads, or redirects to login, when the activity is relaunched
 * with a positive Flag extra.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.GsonModel.NewAccountBuy;
import britenex.Model.AppCall;
import britenex.Model.BuyDetails;
import britenex.Model.User;
import britenex.adapter.BetRecordAdapter;
import britenex.android.login;
import britenex.api.ApiClient2;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.widget.KJListView;

/** 会员中心.投注记录 */
public class Member_BetRecrod extends Activity {

	KJListView listView;
	BetRecordAdapter adapter;
	/** 全部记录Tab */
	private TextView top_btn_all;
	/** 代购Tab */
	private TextView top_btn_daigou;
	/** 合买Tab */
	private TextView top_btn_hemai;
	/** 追号Tab */
	private TextView top_btn_zhuihao;
	/** 中奖Tab */
	private TextView top_btn_prize;
	/** 投注为空，文字提示 */
	TextView txt_NoBet;
	/** 网络异常，点击重新连接 */
	LinearLayout btn_nonet;
	/** 标题 */
	private TextView top_title;
	private LinearLayout top_return;
	/** 本次加载的行数，-1 无返回，-10000 接口报错 */
	int rowCount = 0;
	/** 页码 */
	int pageIndex = 1;
	/** 投注类型
	 * -1 = 全部，0 = 代购，1 = 合买 ，2 = 中奖，3 = 追号  */
	private int currentType = -1;
	NewAccountBuy accountBuy = null;
	/** 已加载的投注记录 */
	List allBets = new ArrayList();
	/** 界面显示的投注记录 */
	List buyDetailsList = new ArrayList();
	boolean isMaxPage = false;
	String errorMessage = "";
	ProgressDialog pdialog = null;

	/** 初始化View */
	private void bindViews(){
        btn_nonet = (LinearLayout)findViewById(R.id.member_betrecrod_layout_network);
        listView = (KJListView)findViewById(R.id.member_betrecrod_list_main);
        txt_NoBet = (TextView)findViewById(R.id.member_betrecrod_txt_NoBet);
        top_btn_all = (TextView)findViewById(R.id.betrecord_title_all);
        top_btn_daigou = (TextView)findViewById(R.id.betrecord_title_daigou);
        top_btn_hemai = (TextView)findViewById(R.id.betrecord_title_hemai);
        top_btn_prize = (TextView)findViewById(R.id.betrecord_title_prize);
        top_btn_zhuihao = (TextView)findViewById(R.id.betrecord_title_zhuihao);
        top_title = (TextView) findViewById(R.id.top2_title);
        top_title.setText("投注记录");
        top_return = (LinearLayout) findViewById(R.id.top2_btn_return);
        listView.getHeadView();
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // The adapter must exist before selectTab runs below, since selectTab ends by handing it
        // the record list.
        adapter = new BetRecordAdapter(this, buyDetailsList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        // Selecting the all tab here starts the first load, so every view that the load and the
        // list update touch is bound above.
        selectTab(R.id.betrecord_title_all);
    }

	/**
	 * 选中tab时的UI变换
	 * @param id
	 */
	final void selectTab(int id){
        // Each case highlights exactly one tab and stores its type code. An id other than the five
        // tabs changes neither, yet the list refresh below still runs.
        switch (id){
            // 点击了全部明细
            case R.id.betrecord_title_all:
                top_btn_all.setSelected(true);
                top_btn_daigou.setSelected(false);
                top_btn_hemai.setSelected(false);
                top_btn_prize.setSelected(false);
                top_btn_zhuihao.setSelected(false);
                currentType = -1;
                onTypeChanged(currentType);
                break;
            // 点击了代购明细
            case R.id.betrecord_title_daigou:
                top_btn_all.setSelected(false);
                top_btn_daigou.setSelected(true);
                top_btn_hemai.setSelected(false);
                top_btn_prize.setSelected(false);
                top_btn_zhuihao.setSelected(false);
                currentType = 0;
                onTypeChanged(currentType);
                break;
            // 点击了合买明细
            case R.id.betrecord_title_hemai:
                top_btn_all.setSelected(false);
                top_btn_daigou.setSelected(false);
                top_btn_hemai.setSelected(true);
                top_btn_prize.setSelected(false);
                top_btn_zhuihao.setSelected(false);
                currentType = 1;
                onTypeChanged(currentType);
                break;
            // 点击了追号明细
            case R.id.betrecord_title_zhuihao:
                top_btn_all.setSelected(false);
                top_btn_daigou.setSelected(false);
                top_btn_hemai.setSelected(false);
                top_btn_prize.setSelected(false);
                top_btn_zhuihao.setSelected(true);
                // The chase tab maps to 3 and the prize tab to 2, so the codes do not follow the
                // tab order.
                currentType = 3;
                onTypeChanged(currentType);
                break;
            // 点击了中奖明细
            case R.id.betrecord_title_prize:
                top_btn_all.setSelected(false);
                top_btn_daigou.setSelected(false);
                top_btn_hemai.setSelected(false);
                top_btn_prize.setSelected(true);
                top_btn_zhuihao.setSelected(false);
                currentType = 2;
                onTypeChanged(currentType);
                break;
        }
        // The size checks use the list as it stands when this line runs. A list holding fewer than
        // 15 records, the page size requested in fetchBets, turns pull-to-load off. An empty list
        // also shows the no-bets text.
        adapter.setList(buyDetailsList);
        if (buyDetailsList.size() == 0) {
            listView.setPullLoadEnable(false);
            txt_NoBet.setVisibility(View.VISIBLE);
        } else {
            txt_NoBet.setVisibility(View.GONE);
            if (buyDetailsList.size() >= 15) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
        }
    }

    /** 切换类型后从第一页重新加载 */
    private void onTypeChanged(int accountType){
        // The type itself is already stored in currentType by selectTab, and fetchBets reads it
        // from there.
        loadBets(1);
    }

	/** 设置监听器 */
	private void bindListeners(){
        //全部纪录
        top_btn_all.setOnClickListener(new BetRecordTabClickListener(this));
        //代购纪录
        top_btn_daigou.setOnClickListener(new BetRecordTabClickListener(this));
        //合买纪录
        top_btn_hemai.setOnClickListener(new BetRecordTabClickListener(this));
        //追号纪录
        top_btn_zhuihao.setOnClickListener(new BetRecordTabClickListener(this));
        //中奖纪录
        top_btn_prize.setOnClickListener(new BetRecordTabClickListener(this));
        // 返回按钮
        top_return.setOnClickListener(new ReturnClickListener(this));
        //列表项点击
        listView.setOnItemClickListener(new BetRecordItemClickListener(this));
        listView.setOnRefreshListener(new BetRecordRefreshListener(this));
        btn_nonet.setOnClickListener(new NetworkRetryClickListener(this));
    }

	/** 有网络时显示加载框并从第一页加载投注记录 */
	final void loadBets(int accountType){
        if (NetworkUtils.isNetworkAvailable(Member_BetRecrod.this)){
            pdialog = new ProgressDialog(this);
            pdialog.setMessage("正在加载数据,请稍后......");
            pdialog.show();
            // Resetting to page 1 makes fetchBets clear both record lists before it adds the new
            // rows.
            pageIndex = 1;
            BetRecordLoadTask loadTask = new BetRecordLoadTask(this);
            loadTask.execute(Integer.valueOf(accountType));
        } else {
            NetworkUtils.showNetworkError(Member_BetRecrod.this);
        }
    }

	/** 获取投注纪录，返回本次行数或错误码 */
	public int fetchBets() throws JSONException {
        // Asks for 15 rows of the current page and type. The 15 matches the threshold selectTab
        // uses to enable loading more.
        AppCall appCall = ApiClient2.loadBetRecords(15, pageIndex, currentType, 2);
        if (appCall != null){
            // An empty Error string marks success; otherwise the server's text is kept in
            // errorMessage.
            if ("".equals(appCall.Error)){
                if (pageIndex == 1){
                    buyDetailsList.clear();
                    allBets.clear();
                }
                // getJSONArray throws JSONException when Rows is absent, and this method passes it
                // on to its caller.
                JSONObject jsonObject = AppCall.Object2Json(appCall.Result);
                JSONArray jrows = jsonObject.getJSONArray("Rows");
                if (jrows != null){
                    if (jrows.length() > 0) {
                        for(int i=0;i<jrows.length();i++){
                            BuyDetails buyDetails = (new Gson()).fromJson(jrows.get(i).toString(), BuyDetails.class);
                            allBets.add(buyDetails);
                        }
                        // From here on, buyDetailsList and allBets refer to the same list, so rows
                        // from later pages build up in what the adapter is given. For example,
                        // pages of 15 and then 7 rows leave 22 records and return 7.
                        buyDetailsList = allBets;
                        // rowCount is the number of rows on this page.
                        rowCount = jrows.length();
                    } else {
                        // An empty page returns 0 and leaves previously loaded records in place,
                        // except on page 1, where they were cleared above.
                        rowCount = 0;
                    }
                }
            } else{
                errorMessage = appCall.Error;
                rowCount = -10000;
            }
        } else{
            rowCount = -1;
        }
        return rowCount;
    }

	@Override
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_betrecrod);
        MyApplication.getInstance().addActivity(this);
        bindViews();
        bindListeners();
        // Only hides the retry layout when a connection exists; otherwise the error is shown and
        // the layout keeps its own visibility setting.
        if (NetworkUtils.isNetworkAvailable(Member_BetRecrod.this)){
            btn_nonet.setVisibility(View.GONE);
        } else{
            NetworkUtils.showNetworkError(Member_BetRecrod.this);
        }
    }

    /** 返回键的监听  */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens Member_main and then still falls through to the default handling through
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this, Member_main.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // setIntent makes getIntent below return the new intent rather than the one that first
        // started the activity.
        setIntent(intent);
        // A missing Flag reads as -1, so only a positive Flag triggers a reload or a login
        // redirect.
        if (getIntent().getIntExtra("Flag", -1) > 0){
            if (NetworkUtils.isNetworkAvailable(Member_BetRecrod.this)){
                if (User.isLogin()){
                    btn_nonet.setVisibility(View.GONE);
                    loadBets(-1);
                } else{
                    // Stores this class as the screen to return to after login, then finishes this
                    // instance before opening the login screen.
                    login.returnTarget = new WeakReference(
                            britenex.user_center.Member_BetRecrod.class);
                    Intent intent1 = new Intent(Member_BetRecrod.this,
                            login.class);
                    finish();
                    startActivity(intent1);
                }
            } else{
                // Shows the retry layout, which is bound to NetworkRetryClickListener.
                btn_nonet.setVisibility(View.VISIBLE);
                NetworkUtils.showNetworkError(Member_BetRecrod.this);
            }
        }
    }

	@Override
	protected void onPause(){
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

	@Override
	protected void onRestart() {
		super.onRestart();
		// Registers the activity with MyApplication again on each restart, as onCreate does on
		// first creation.
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		// Analytics session tracking through MobclickAgent, paired with the onPause call above.
		com.umeng.analytics.MobclickAgent.onResume(this);
		super.onResume();
	}

}
