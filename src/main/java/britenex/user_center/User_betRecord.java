/*
 * Shows the bet-record screen as four tabs (all, single issue, join purchase, winning) in a
 * ViewPager driven by BetRecordPagerAdapter, with a PagerSlidingTabStrip above it. initViews makes
 * the top-right filter text visible, builds the pager and links the strip. bindClicks then sets
 * the title and wires the back and filter buttons; it must run second because it uses rightTitle,
 * which initViews assigns. Umeng analytics is told of each pause and resume.
 */
package britenex.user_center;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;
import britenex.widget.tabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

// 投注记录界面Activity
public class User_betRecord extends FragmentActivity {

	/** 普通属性开始 **/


	// 投注记录标题
	private TextView titleText;
	// 返回键
	private LinearLayout returnLayout;
	// 底部Fragment
	britenex.fragment.betrecord.BetRecordListFragment allFragment;
	britenex.fragment.betrecord.BetRecordListFragment singleFragment;
	britenex.fragment.betrecord.BetRecordListFragment joinFragment;
	britenex.fragment.betrecord.BetRecordHeader headerFragment;		//头部
	// 全部、中奖View
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Handed to BetRecordPagerAdapter as the tab labels.
	 */
	private String[] tabNames = new String[] { "全部", "单期", "合买", "中奖" };
	// 右上角筛选按钮
	private TextView rightTitle;

	/** 普通属性结束 **/

	/** 私有方法开始 **/

	// 加载初始化控件
	private void initViews() {
		rightTitle=(TextView)findViewById(R.id.top_titlt2);
		rightTitle.setVisibility(View.VISIBLE);
		viewPager = (ViewPager) findViewById(R.id.record_viewPager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.betRecord_tabs);

		// The strip starts with the first tab marked.
		tabStrip.setselectedPosition(0);
		// ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept alive.
		viewPager.setOffscreenPageLimit(0);
		// 加载ViewPageAdapter
		viewPager.setAdapter(new BetRecordPagerAdapter(
				this, getSupportFragmentManager(), tabNames));
		// Linked after the adapter is set, so the strip sees the pager's pages.
		tabStrip.setViewPager(viewPager);
	}

	// 绑定点击事件
	private void bindClicks() {
		// 返回按钮点击
		returnLayout = (LinearLayout) findViewById(R.id.top2_btn_return);
		titleText = (TextView) findViewById(R.id.top2_title);
		titleText.setText("投注记录");
		// 点击左上角返回
		returnLayout.setOnClickListener(new BetRecordReturnListener(this));
		// 点击筛选按钮
		rightTitle.setOnClickListener(new BetRecordFilterListener(this));
	}

	/*****************************************事件绑定结束********************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		initViews();
		// Must follow initViews, since rightTitle is assigned there.
		bindClicks();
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
	/** 私有方法结束 **/

}
