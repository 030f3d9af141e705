/*
 * Screen listing the user's chase records, with three filter tabs (all, unfinished, finished) over
 * a pull-to-refresh KJListView. onCreate finds the views and selects the all tab, then attaches
 * the tab, back and refresh listeners. Last it creates the ChaseAdapter and loads the first data.
 * loadData shows a progress dialog and starts ChaseLoadTask with this activity. The listeners and
 * the task all receive this activity, whose page, totalCount, items, filterState and loading
 * fields have package access.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.adapter.ChaseAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.ui.widget.KJListView;

public class Member_Chase extends Activity {
	private TextView unfinishedTab,finishedTab,allTab;
	KJListView listView;
	ChaseAdapter adapter;
	int totalCount = 0;//总记录数
	int page = 1;//取得第几页数据
	List items = new ArrayList();//列表数据
	/**
	 * Filter code set by selectTab: -1 for all, 0 for unfinished, 1 for finished.
	 */
	int filterState = -1;//默认为 全部
	ProgressDialog progressDialog=null;//进度条
	boolean loading = false;//是否正在加载数据
	private LinearLayout returnLayout;//返回按钮
	private TextView titleText;//标题文字
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_chase);
		initViews(); //初始化数据
		bindListeners();//绑定事件监听器
		initList();//初始化屏幕数据
	}

	private void initViews(){
		titleText = (TextView) findViewById(R.id.top_pay_tv_title);
		titleText.setText("我的追号");
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		allTab =(TextView) findViewById(R.id.chase_list_all);
		finishedTab = (TextView) findViewById(R.id.chase_list_finished);
		unfinishedTab =  (TextView) findViewById(R.id.chase_list_unfinished);
		listView = (KJListView) findViewById(R.id.member_chase_list);
		// Selecting here only marks the tab and sets filterState; the first load happens later, in
		// initList.
		selectTab(R.id.chase_list_all);
	}
	
	private void bindListeners() {
		returnLayout.setOnClickListener(new ChaseTabClickListener(this));
		allTab.setOnClickListener(new ChaseTabClickListener(this));  //所有
		finishedTab.setOnClickListener(new ChaseTabClickListener(this));
		unfinishedTab.setOnClickListener(new ChaseTabClickListener(this));
		listView.setOnRefreshListener(new ChaseRefreshListener(this)); //上拉下拉刷新
	}

	private void initList() {
		listView.getHeadView();
		// Both pull-down refresh and pull-up loading are switched on.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		adapter = new ChaseAdapter( this );
		listView.setAdapter( adapter );
		listView.setDivider(null);
		//设置屏幕数据显示
		loadData();
	}
	final void loadData()
	{
		// Each call creates and shows a new dialog, and the field then points to the new one
		// instead of any earlier dialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加载数据,请稍后......");
		progressDialog.show();		
		new ChaseLoadTask(this ).execute();	
	}

	
	/**
	 * 追号列表，根据当前选中的标签，更新选中标签样式
	 * @param id 选中监听源
	 */
	public void selectTab( int id )
	{
		// Exactly one tab ends up selected. An unknown id changes nothing, so filterState keeps
		// its value. The method neither resets page nor reloads data.
		switch ( id )
		{
			case R.id.chase_list_all:
				finishedTab.setSelected(false);
				allTab.setSelected(true);
				unfinishedTab.setSelected(false);
				filterState = -1;
				break;
			case R.id.chase_list_unfinished:
				finishedTab.setSelected(false);
				allTab.setSelected(false);
				unfinishedTab.setSelected(true);
				filterState = 0;
				break;
			case R.id.chase_list_finished:
				finishedTab.setSelected(true);
				allTab.setSelected(false);
				unfinishedTab.setSelected(false);
				filterState = 1;
				break;
			default:
			break;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
