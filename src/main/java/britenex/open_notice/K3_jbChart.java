/*
 * Shows three chart pages in a ViewPager and keeps their tab labels in step with the current page.
 * It also offers a dialog to choose a history of 50 or 100 issues. onCreate builds the pager and
 * tabs, then binds the listeners. loadData then reads lotName and lotStr, shows a progress dialog
 * and starts JbChartLoadTask. chartData is the list handed both to the pager adapter and, through
 * this activity, to the load task. defaultCount is static, so the chosen count carries over to
 * later openings of this screen within the same process.
 */
package britenex.open_notice;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.ChartInfo;
import britenex.adapter.BasicChartPagerAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

public class K3_jbChart extends Activity {
	private TextView titleView;
	private LinearLayout returnLayout;
	private String lotName;
	String lotStr;
	ChartInfo chartInfo;
	ChartInfo jbChartInfo;
	BasicChartPagerAdapter pagerAdapter;

	TextView settingText;

	private TextView fbChartTab;
	private TextView joChartTab;
	private TextView dxChartTab;

	ViewPager chartPager;
	private List pageViews;
	private LayoutInflater inflater;

	public ProgressDialog loadingDialog;

	List chartData = new ArrayList();
	List extraData = new ArrayList();

	Dialog settingDialog;
	/**
	 * Shared by every instance, and shown on the setting text as the count followed by 期.
	 */
	public static int defaultCount = 50;
	private CheckedTextView option50;
	private CheckedTextView option100;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);

		chartPager = (ViewPager) findViewById(R.id.lkj_viewpager_char);

		fbChartTab = (TextView) findViewById(R.id.lkj_fbchart);
		settingText = (TextView) findViewById(R.id.lkj_setting);
		joChartTab = (TextView) findViewById(R.id.lkj_jochart);
		dxChartTab = (TextView) findViewById(R.id.lkj_dxchart);
		chartPager = (ViewPager) findViewById(R.id.lkj_viewpager_char);

		inflater = LayoutInflater.from(K3_jbChart.this);
		pageViews = new ArrayList();
		// Pages are added in the order fb, jo, dx, matching indexes 0, 1 and 2 in
		// updateTabSelection.
		pageViews.add(inflater.inflate(R.layout.layout_k3_fbchart, null));
		pageViews.add(inflater.inflate(R.layout.layout_k3_jochar, null));
		pageViews.add(inflater.inflate(R.layout.layout_k3_dxchar, null));

		pagerAdapter = new BasicChartPagerAdapter(pageViews, this, chartData);
		chartPager.setAdapter(pagerAdapter);
		chartPager.setCurrentItem(0);
		// Runs after the tab views are found above, since it calls setSelected on each of them.
		updateTabSelection(0);

		settingText.setText(defaultCount + "期");

		chartPager.addOnPageChangeListener(new JbChartPageChangeListener(this));
	}

	// 切换
	final void updateSettingChecks(int count) {
		// Only exactly 50 checks the 50 option. Any other value, such as 100, checks the 100
		// option.
		if (count == 50) {
			option50.setChecked(true);
			option100.setChecked(false);
		} else {
			option50.setChecked(false);
			option100.setChecked(true);
		}
	}

	private void bindListeners() {
		returnLayout.setOnClickListener(new JbChartReturnClickListener(this));
		fbChartTab.setOnClickListener(new JbFbTabClickListener(this));
		joChartTab.setOnClickListener(new JbJoTabClickListener(this));
		dxChartTab.setOnClickListener(new JbDxTabClickListener(this));
		settingText.setOnClickListener(new JbSettingClickListener(this));
	}

	/**
	 * All three tabs are cleared first, so exactly one stays selected for index 0, 1 or 2, and
	 * none is selected for any other index.
	 */
	final void updateTabSelection(int index) {
		fbChartTab.setSelected(false);
		joChartTab.setSelected(false);
		dxChartTab.setSelected(false);

		switch (index) {
		case 0:
			fbChartTab.setSelected(true);
			break;
		case 1:
			joChartTab.setSelected(true);
			break;
		case 2:
			dxChartTab.setSelected(true);
			break;
		}
	}

	private void loadData() {
		lotName = getIntent().getExtras().getString("lotName");
		lotStr = getIntent().getExtras().getString("lotStr");
		titleView.setText(lotName + "");

		loadingDialog = new ProgressDialog(K3_jbChart.this);
		loadingDialog.setMessage("正在加载，请稍后...");
		// Touches outside the dialog do not close it, so it stays up while the load task runs.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();

		new JbChartLoadTask(this).execute("");
	}

	final void showSettingDialog() {
		View view = getLayoutInflater().inflate(R.layout.chart_issue_setting,
				null, false);

		// The two options stay null until this dialog has been built once, so updateSettingChecks
		// may only run after this assignment.
		option50 = (CheckedTextView) view.findViewById(R.id.chart_setting50);
		option100 = (CheckedTextView) view.findViewById(R.id.chart_setting100);

		settingDialog = new Dialog(K3_jbChart.this, R.style.MyDialog);
		settingDialog.setContentView(view);
		settingDialog.show();

		settingDialog.setCancelable(true);
		settingDialog.setCanceledOnTouchOutside(true);

		// Marks whichever option matches the current shared count each time the dialog opens.
		updateSettingChecks(defaultCount);

		option50.setOnClickListener(new JbOption50ClickListener(this));
		option100.setOnClickListener(new JbOption100ClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_k3_jb);

		initViews();
		bindListeners();
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
