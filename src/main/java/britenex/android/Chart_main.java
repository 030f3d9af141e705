/*
 * Shows a screen of four non-scrolling grids, each filled by its own LotteryChartAdapter built
 * with a different numeric id, under a title bar with return and setting buttons. onCreate sets
 * the layout and then calls initViews, bindListeners and initAdapters in that order, because the
 * last two use view fields that initViews looks up. onResume and onPause report the screen's
 * visibility to the analytics agent.
 */
package britenex.android;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.adapter.LotteryChartAdapter;
import britenex.tc.R;
import britenex.userInterface.NoScrollowGridView;

/**
 * 走势图主页
 */
public class Chart_main extends Activity {

	private NoScrollowGridView szcGrid;
	private NoScrollowGridView elevenFiveGrid;//十一选五
	private NoScrollowGridView k3Grid;//快三
	private NoScrollowGridView otherGrid;//其他彩种
	
	private View topView;
	private TextView titleView;
	private LinearLayout returnLayout;
	private LinearLayout settingLayout;
	
	private LotteryChartAdapter elevenFiveAdapter;
	private LotteryChartAdapter k3Adapter;
	private LotteryChartAdapter szcAdapter;
	private LotteryChartAdapter otherAdapter;
	/**
	 * 初始化界面view
	 */
	private void initViews(){
		
		szcGrid = (NoScrollowGridView)findViewById(R.id.chart_szc);
		elevenFiveGrid = (NoScrollowGridView)findViewById(R.id.chart_11x5);
		k3Grid = (NoScrollowGridView)findViewById(R.id.chart_k3);
		otherGrid = (NoScrollowGridView)findViewById(R.id.chart_other);
		
		titleView = (TextView)findViewById(R.id.top_uc_title);
		titleView.setText("走势图");
		returnLayout = (LinearLayout) findViewById(R.id.top_uc_return);
		settingLayout =(LinearLayout) findViewById(R.id.top_uc_setting);
		// The setting button is forced visible here, so the title bar shows it on this screen
		// whatever the layout sets.
		settingLayout.setVisibility(View.VISIBLE);
		topView = findViewById(R.id.top_view);
		topView.setBackgroundResource(R.drawable.share_connection);
	}
	
	private void bindListeners(){
		
		returnLayout.setOnClickListener(new ChartReturnClickListener(this));
		settingLayout.setOnClickListener(new ChartSettingClickListener(this));
	}
	
	/**
	 * 初始化适配器
	 */
	private void initAdapters(){
		// The ids are not passed in grid order: the eleven-five grid gets 1001, k3 gets 1000, szc
		// gets 1003 and the other grid gets 1002.
		elevenFiveAdapter = new LotteryChartAdapter(this, 1001);
		elevenFiveGrid.setAdapter(elevenFiveAdapter);
		
		k3Adapter = new LotteryChartAdapter(this, 1000);
		k3Grid.setAdapter(k3Adapter);
		
		szcAdapter = new LotteryChartAdapter(this, 1003);
		szcGrid.setAdapter(szcAdapter);
		
		otherAdapter = new LotteryChartAdapter(this, 1002);
		otherGrid.setAdapter(otherAdapter);		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart_main);
		
		initViews();
		bindListeners();
		initAdapters();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(Chart_main.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(Chart_main.this);
	}

}
