/*
 * Lists lottery types with their latest results, storing the list as OpenLottery records in a KJDB
 * database that expires after refreshMinutes. onCreate binds views and listeners, opens the
 * database and, when online, calls loadLotteries. loadLotteries either shows the stored list in a
 * fixed order or, if the list is stale or empty, removes old rows and starts MainLoadTask.
 * parseLotteries turns a downloaded JSON array into records, stamps and saves each one and puts
 * certain IDs at fixed positions; addDefaultLotteries then inserts three fixed entries at
 * positions 4 to 6. The Back key opens MainPageActivity instead of closing normally.
 */
package britenex.open_notice;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.OpenLottery;
import britenex.adapter.NoticeMainAdapter;
import britenex.android.MainPageActivity;
import britenex.helper.LotteryIconHelper;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import britenex.userInterface.FirstTabHelper;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.kymjs.aframe.database.KJDB;

/**
 * 开奖信息（主界面）
 */
public class Notice_main extends Activity {
	private LinearLayout returnButton;
	private LinearLayout shareButton;
	private View shareImage;
	private TextView titleView;
	private ListView listView;
	NoticeMainAdapter adapter;
	ProgressDialog progressDialog = null;
	LinearLayout networkLayout;
	/**
	 * Lifetime of the stored list in minutes, passed with the first record's time to
	 * DateUtil.isWithinMinutes.
	 */
	private int refreshMinutes = 10;
	/**
	 * The adapter is built on this list in initViews. loadLotteries may replace the reference, and
	 * adapter.updateData is how the adapter receives the new list.
	 */
	List lotteryList = new ArrayList();
	private KJDB database;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_main);
		MyApplication.getInstance().addActivity(this);
		// 设置选项卡背景
		FirstTabHelper.selectTab(this, "thirdTab");
		initViews();
		bindListeners();
		// Must run before loadLotteries, which reads and writes database.
		initDatabase();
		if (NetworkUtils.isNetworkAvailable(this)) {
			loadLotteries();
			networkLayout.setVisibility(View.GONE);
		} else {
			networkLayout.setVisibility(View.VISIBLE);
			NetworkUtils.showNetworkUnavailable(this);
		}
		titleView.setText("开奖信息");
	}

	/** 初始化视图 */
	private void initViews() {
		returnButton = (LinearLayout) findViewById(R.id.top2_btn_return);
		titleView = (TextView) findViewById(R.id.top2_title);
		networkLayout = (LinearLayout) findViewById(R.id.notice_main_layout_network);
		shareButton = (LinearLayout) findViewById(R.id.top2_share);
		shareImage = findViewById(R.id.top2_share_img);
		shareImage.setVisibility(View.VISIBLE);
		shareImage.setBackgroundResource(R.drawable.share_connection);
		adapter = new NoticeMainAdapter(this, lotteryList);
		listView = (ListView) findViewById(R.id.notice_main_list_mian);
		listView.setAdapter(adapter);
	}

	/** 初始化数据库 */
	private void initDatabase() {
		database = KJDB.create(this);
	}

	/** 绑定监听器 */
	private void bindListeners() {
		shareButton.setOnClickListener(new ShareClickListener(this));
		returnButton.setOnClickListener(new BackClickListener(this));// 返回主界面监听事件
		listView.setOnItemClickListener(new LotteryItemClickListener(this));// 单项点击监听事件
		networkLayout.setOnClickListener(new NetworkRetryListener(this));
	}

	/** 加载彩种 */
	final void loadLotteries() {
		lotteryList.clear();
		// 从数据库中读彩种列表
		lotteryList = database.findAll(OpenLottery.class);
		if (lotteryList.size() > 0) {
			// 判断缓存是否在有效期内
			Boolean cacheFresh = DateUtil.isWithinMinutes(((OpenLottery) lotteryList.get(0)).getTime(), refreshMinutes);
			if (cacheFresh) {// 缓存未过期，直接排序显示
				lotteryList = sortLotteries();
				adapter.updateData(lotteryList);
			} else {// 缓存数据过期
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
				Date date = new Date();
				// Fixed-width "yyyy-MM-dd HH:mm:ss" strings sort as text in time order, so this
				// deletes every record stamped before now, which is the whole stale list.
				database.deleteByWhere(OpenLottery.class, "time<'" + sdf.format(date) + "'");
				progressDialog = new ProgressDialog(Notice_main.this);
				progressDialog.setMessage("正在加載，请稍后......");
				progressDialog.show();
				new MainLoadTask(Notice_main.this).execute("");
			}
		} else {
			// 如果彩种列表中没有数据
			progressDialog = new ProgressDialog(Notice_main.this);
			progressDialog.setMessage("正在加載，请稍后......");
			progressDialog.show();
			new MainLoadTask(Notice_main.this).execute("");
		}
	}

	/** 对彩种列表中的页签进行重新排序 */
	private List sortLotteries() {
		// IDs 5, 39, 6, 63, 1000, 1001 and 1002 are inserted at indexes 0–6 and the rest are
		// appended. add(index) shifts later entries and throws IndexOutOfBoundsException when
		// fewer than index entries exist; for example, records 5 then 39 give [5, 39].
		List sortList = new ArrayList();
		OpenLottery openLottery = null;
		for (int i = 0; i < lotteryList.size(); i++) {
			openLottery = (OpenLottery) lotteryList.get(i);
			if (openLottery.getLotteryId() == 5) {
				sortList.add(0, openLottery);
			} else if (openLottery.getLotteryId() == 39) {
				sortList.add(1, openLottery);
			} else if (openLottery.getLotteryId() == 6) {
				sortList.add(2, openLottery);
			} else if (openLottery.getLotteryId() == 63) {
				sortList.add(3, openLottery);
			} else if (openLottery.getLotteryId() == 1000) {
				sortList.add(4, openLottery);// 江苏，河南，福建...快3
			} else if (openLottery.getLotteryId() == 1001) {
				sortList.add(5, openLottery);// 浙江，山东，广东..11选5
			} else if (openLottery.getLotteryId() == 1002) {
				sortList.add(6, openLottery);// 浙江、四川、辽宁..12选5
			} else {
				sortList.add(openLottery);// 其余的顺序排列
			}
		}
		return sortList;
	}

	final void parseLotteries(JSONArray jsonarray) {
		lotteryList.clear();
		// Walks from the last element to the first, reversing the downloaded order.
		for (int i = jsonarray.length() - 1; i >= 0; i--) {// 逆转数据的下载顺序
			OpenLottery openLottery = null;
			try {
				openLottery = (new Gson()).fromJson((jsonarray.getString(i)), OpenLottery.class);
				// State 0, an icon chosen from the ID and the current time. This time stamp is
				// what the freshness check reads on the next load.
				openLottery.setState(0);
				openLottery.setDrableId(LotteryIconHelper.getIconResId(openLottery.getLotteryId()));
				Date date = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
				openLottery.setTime(sdf.format(date));
				// IDs 39, 6 and 63 go to indexes 1–3; ID 5 has no case here and is appended like
				// the rest. Each fixed index needs that many entries already in the list.
				if (openLottery.getLotteryId() == 39) {
					lotteryList.add(1, openLottery);
					database.save(openLottery);
				} else if (openLottery.getLotteryId() == 6) {
					lotteryList.add(2, openLottery);
					database.save(openLottery);
				} else if (openLottery.getLotteryId() == 63) {
					lotteryList.add(3, openLottery);
					database.save(openLottery);
				} else {// 其余的顺序排列
					lotteryList.add(openLottery);
					database.save(openLottery);
				}
				// The defaults are added once, after index 0 is processed; if element 0 throws
				// JSONException they are not added.
				if (i == 0) {// 最后一个彩种处理完后，追加固定的彩种入口
					addDefaultLotteries();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void addDefaultLotteries() {
		// Defaults share the same time stamp as the downloaded records, so they expire together.
		// They are also saved, so on a later load sortLotteries can place 1000–1002 at indexes
		// 4–6.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
		OpenLottery k3 = new OpenLottery();
		k3.setLotteryId(1000);
		k3.setOpenNumber("江苏 ,河南, 福建等12省开奖信息、走势图");
		k3.setDrableId(R.drawable.logo_k3);// logo_k3
		k3.setLotteryName("快3");
		k3.setName("");
		k3.setTime(sdf.format(date));
		k3.setState(0);
		// Index 4 requires at least four entries to be in the list already, as do indexes 5 and 6
		// below.
		lotteryList.add(4, k3);
		database.save(k3);
		OpenLottery txu = new OpenLottery();
		txu.setLotteryId(1001);
		txu.setOpenNumber("山东,浙江,广东等22省开奖信息,走势图");
		txu.setDrableId(R.drawable.logo_11x5);
		txu.setLotteryName("11选5");// 11选5
		txu.setName("");
		txu.setTime(sdf.format(date));
		txu.setState(0);
		database.save(txu);
		lotteryList.add(5, txu);
		OpenLottery txe = new OpenLottery();
		txe.setLotteryId(1002);
		txe.setOpenNumber("浙江,四川,辽宁3省开奖信息、走势图");
		txe.setDrableId(R.drawable.logo_12x5);
		txe.setLotteryName("12选5");
		txe.setName("");
		txe.setTime(sdf.format(date));
		txe.setState(0);
		database.save(txe);
		lotteryList.add(6, txe);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens MainPageActivity and finishes this screen instead of the default back
		// behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, MainPageActivity.class));
			finish();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		MyApplication.getInstance().addActivity(this);
		// On restart only a notice is shown when offline; the list is not reloaded here.
		if (!NetworkUtils.isNetworkAvailable(Notice_main.this)) {
			NetworkUtils.showNetworkUnavailable(Notice_main.this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Marks the third tab as selected again on every resume.
		FirstTabHelper.selectTab(this, "thirdTab");
		MobclickAgent.onResume(this);
	}

}
