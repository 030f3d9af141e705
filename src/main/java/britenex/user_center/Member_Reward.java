/*
 * Lists reward (红包) entries for a chosen date range. onCreate fills the three range labels, finds
 * the views, attaches listeners, and then calls selectDate. selectDate turns an index into a query
 * such as days|7, shows a progress dialog and starts LoadRewardList. showDatePopup builds the
 * range-picker popup. The header totals start at 0元.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import britenex.adapter.RewardAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.kymjs.aframe.ui.widget.KJListView;

public class Member_Reward extends Activity {

	private LinearLayout returnLayout;
	private TextView titleText;
	TextView expenditureText;
	TextView profitText;
	private TextView dateText;
	List dateLabels = new ArrayList();
	PopupWindow datePopup;

	KJListView rewardList;
	RewardAdapter rewardAdapter;
	/**
	 * This field is static, so it is shared across instances. For example, after choosing index 1
	 * (months|1), reopening the screen starts at 近一月 and reloads that range.
	 */
	private static int dateIndex = 0;
	double totalAmount, totalProfit;

	/**
	 * Written as unit|count and kept in step with dateIndex by selectDate.
	 */
	String dateQuery = "days|7";

	ProgressDialog loadingDialog = null;

	List rewardItems = new ArrayList();

	private void initDateLabels() {
		dateLabels.add("近一周");
		dateLabels.add("近一月");
		dateLabels.add("近三月");
	}

	/**
	 * An index outside 0–2 keeps the previous dateIndex and query, but the list still reloads.
	 * Each call opens a new progress dialog and runs the task on a new cached thread pool.
	 */
	final void selectDate(int index) {
		switch (index) {
		case 0:
			dateQuery = "days|7";
			dateIndex = 0;
			break;
		case 1:
			dateIndex = 1;
			dateQuery = "months|1";
			break;
		case 2:
			dateIndex = 2;
			dateQuery = "months|3";
			break;
		default:
			break;
		}
		dateText.setText((CharSequence) dateLabels.get(dateIndex));

		loadingDialog = new ProgressDialog(Member_Reward.this);
		loadingDialog.setMessage("正在加载数据,请稍后......");
		loadingDialog.show();
		new LoadRewardList(this).executeOnExecutor(Executors.newCachedThreadPool(), "");
	}

	private void initViews() {
		titleText = (TextView) this.findViewById(R.id.top_uc_title);
		returnLayout = (LinearLayout) findViewById(R.id.top_uc_return);
		expenditureText = (TextView) findViewById(R.id.reward_expenditure);
		profitText = (TextView) findViewById(R.id.reward_profit);
		rewardList = (KJListView) findViewById(R.id.member_reward_list);
		titleText.setText("红包明细");
		expenditureText.setText(0 + "元");
		profitText.setText(0 + "元");
		dateText = (TextView) findViewById(R.id.reward_date);
		// This needs initDateLabels to have run already. On an empty list, get would throw
		// IndexOutOfBoundsException.
		dateText.setText((CharSequence) dateLabels.get(dateIndex));

		rewardList.getHeadView();
		// Pull-to-refresh is turned off, and only pull-to-load-more is enabled.
		rewardList.setPullRefreshEnable(false);
		rewardList.setPullLoadEnable(true);
		rewardAdapter = new RewardAdapter(Member_Reward.this);
		rewardList.setAdapter(rewardAdapter);
		rewardList.setDivider(null);
	}

	private void bindListeners() {
		rewardList.setOnRefreshListener(new RewardRefreshListener(this));
		
		// 返回
		returnLayout.setOnClickListener(new MatchAdapter(this));

		dateText.setOnClickListener(new RewardDateClickListener(this));

	}


	// 创建日期选择弹窗
	final void showDatePopup() {
		// Builds the popup only and does not show it. The content view is pop_scores_layout,
		// the inflated root itself.
		View popupView = getLayoutInflater().inflate(R.layout.pop_scores_date, null, false);

		// The last argument makes the popup focusable, so it takes touch and key focus while
		// shown.
		datePopup = new PopupWindow(popupView.findViewById(R.id.pop_scores_layout), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		datePopup.setBackgroundDrawable(new BitmapDrawable());

		ListView dateList = (ListView) popupView.findViewById(R.id.pop_scores_list);
		dateList.setAdapter(new ClickListener(this));
		dateList.setDivider(null);

		// The touch listener goes on the inflated root, not on the view passed to the PopupWindow.
		popupView.setOnTouchListener(new RewardPopupTouchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward);
		// Labels must exist before initViews reads them, and listeners must be bound before
		// selectDate runs the first load.
		initDateLabels();
		initViews();
		bindListeners();
		selectDate(dateIndex); // 默认选中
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
