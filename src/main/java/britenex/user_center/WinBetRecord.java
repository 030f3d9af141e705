/*
 * Shows the signed-in user's winning bet records in a paging list. onCreate builds the views and
 * wires the listeners. It then either loads records or, when the user is not signed in, finishes
 * and opens the login screen with Member_BetRecrod as the return target. loadRecords clears the
 * shared records list, shows a progress dialog and passes the type to LoadRecordsTask. The list
 * footer acts as a paging control, and onRestart re-syncs its visibility with the number of
 * records.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.GsonModel.NewAccountBuy;
import britenex.Model.T_Users;
import britenex.Model.User;
import britenex.adapter.BetRecordAdapter;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.ui.widget.KJListView;

public class WinBetRecord extends Activity  {

	KJListView listView;
	TextView emptyView;
	LinearLayout networkLayout;
	BetRecordAdapter adapter;
	private LinearLayout titleLayout;

	private TextView titleText;
	private LinearLayout returnButton;
	/**
	 * Rows backing the list; cleared at the start of every load, so each load begins from an empty
	 * list.
	 */
	List records = new ArrayList();
	NewAccountBuy accountBuy = null;

	private int recordCount = 0;
	Boolean hasFooter = true;
	LinearLayout footLayout = null;
	TextView footText = null;
	LinearLayout footView = null;
	private LayoutInflater inflater = null;
	ProgressDialog progressDialog = null;


	/**
	 * 初始化视图
	 */
	private void initViews() {
		networkLayout = (LinearLayout) this.findViewById(R.id.member_betrecrod_layout_network);
		listView = (KJListView) this.findViewById(R.id.member_betrecrod_list_main);
		emptyView = (TextView) this.findViewById(R.id.member_betrecrod_txt_NoBet);

		inflater = LayoutInflater.from(this);
		// The footer is inflated without a parent and added to the list once, hidden; hasFooter
		// starts as true to match this.
		footView = (LinearLayout) inflater.inflate(R.layout.listview_foot, null);
		footLayout = (LinearLayout)footView.findViewById(R.id.foot_layout);
		footText = (TextView) footView.findViewById(R.id.foot_txt);
		footView.setVisibility(View.GONE);
		listView.addFooterView(footView);
		listView.setDivider(null);
		titleText = (TextView)findViewById(R.id.top2_title);
		titleText.setText("中奖记录");
		returnButton = (LinearLayout)findViewById(R.id.top2_btn_return);

		titleLayout = (LinearLayout)findViewById(R.id.layout_betrecord_title);
		// The record-type title strip stays hidden; only the top bar text above names the page.
		titleLayout.setVisibility(View.GONE);

		selectTab(R.id.betrecord_title_prize); //选择中奖记录选项卡
	}



	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// Each listener is given this activity so its click handling can reach the activity's
		// fields and methods.
		returnButton.setOnClickListener(new BackClickListener(this));
		listView.setOnItemClickListener(new RecordItemClickListener(this));
		footView.setOnClickListener(new FooterClickListener(this));
		networkLayout.setOnClickListener(new NetworkClickListener(this));
	}




	private void selectTab(int type) {

	}

	/**
	 * 加载
	 * @param type 类型
	 */
	final void loadRecords(int type) {

		// Without network nothing is cleared, so rows already shown stay on screen while the error
		// is displayed.
		boolean hasNetwork = NetworkUtils.isNetworkAvailable(this);
		if (hasNetwork) {
			records.clear();
			// A new dialog is created on every call, and the field keeps only the latest one.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在加载数据,请稍后......");
			progressDialog.show();
			new LoadRecordsTask(this).execute(type);
		} else {
			NetworkUtils.showNetworkError(this);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_betrecrod);
		MyApplication.getInstance().addActivity(this);
		initViews();
		bindListeners(); //绑定事件
		boolean hasNetwork = NetworkUtils.isNetworkAvailable(this);
		if (hasNetwork) {
			if (User.isLogin()) {
				networkLayout.setVisibility(View.GONE);
				// -1 is the type handed to LoadRecordsTask for the first load.
				loadRecords(-1); //加载数据
			} else {
				// finish runs before startActivity so the login screen replaces this one rather
				// than stacking on top of it.
				login.returnTarget = new WeakReference(Member_BetRecrod.class);
				Intent intent = new Intent(this, login.class);
				finish();
				startActivity(intent);
			}
		} else {
			NetworkUtils.showNetworkError(this);
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		// Only an intent with a positive Flag extra triggers a reload; a missing extra defaults to
		// -1 and is ignored.
		int tag = getIntent().getIntExtra("Flag", -1);
		if (tag > 0) {
			boolean hasNetwork = NetworkUtils.isNetworkAvailable(this);
			if (hasNetwork) {
				// Here sign-in is judged by a positive T_Users id, whereas onCreate asks
				// User.isLogin().
				if (T_Users.get_id() > 0) {
					networkLayout.setVisibility(View.GONE);
					loadRecords(-1); //加载数据
				} else {
					login.returnTarget = new WeakReference(Member_BetRecrod.class);
					Intent intent1 = new Intent(this, login.class);
					finish();
					startActivity(intent1);
				}
			} else {
				// Unlike onCreate, the network panel is made visible again, so its click listener
				// can be reached.
				networkLayout.setVisibility(View.VISIBLE);
				NetworkUtils.showNetworkError(this);
			}
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Paging footer only at 10 or more records and while the last page came full (footer
		// shown). The hasFooter check keeps the footer from being added or removed twice.
		recordCount = footView.getVisibility() == View.VISIBLE ? records.size() : 0;
		if (recordCount < 10) {
			if (hasFooter == true) {
				listView.removeFooterView(footView);
				hasFooter = false;
			}
			// A footer divider is enabled only for a short, non-empty list that now ends without a
			// footer.
			if(records.size()<10&&records.size()>0){
				listView.setFooterDividersEnabled(true);
			}
			footView.setVisibility(View.GONE);
		} else {
			if (hasFooter == false) {
				listView.addFooterView(footView);
				hasFooter = true;
			}
			footView.setVisibility(View.VISIBLE);
		}
		MyApplication.getInstance().addActivity(this);


	}
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}


}
