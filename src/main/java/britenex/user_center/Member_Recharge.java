/*
 * Hosts the recharge screen: a ViewPager whose adapter is built from tabTitles, a header with a
 * return link and a 充值明细 link, and four tab layouts. onCreate finds the views, opens page 1 and
 * highlights it with selectTab, then attaches a RechargeClickListener to each view and a
 * page-change listener to the pager. currentTab records which fragment onActivityResult forwards
 * results to.
 */
package britenex.user_center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.fragment.recharge.BankCardFragment;
import britenex.fragment.recharge.OtherRechargeFragment;
import britenex.fragment.recharge.PhoneCardFragment;
import britenex.tc.R;

public class Member_Recharge extends FragmentActivity {

	private LinearLayout returnLayout;
	private TextView titleText,timeText;

	private LinearLayout creditLayout, bankCardLayout, phoneCardLayout,
			othersLayout;

	/**
	 * These three titles are handed to the pager adapter.
	 */
	private String[] tabTitles = { "信用卡", "储蓄卡", "其他" };
	private int currentTab = 0;

	BankCardFragment bankFragment;
	PhoneCardFragment phoneCardFragment;
	OtherRechargeFragment othersFragment;

	ViewPager pager;

	
	private void initViews() {
		pager = (ViewPager) findViewById(R.id.recharge_pager);
		pager.setAdapter(new WheelReceiver(this,
				getSupportFragmentManager(), tabTitles));

		returnLayout = (LinearLayout) findViewById(R.id.top_account_return);
		titleText = (TextView) findViewById(R.id.top_account_title);
		timeText = (TextView) findViewById(R.id.top_account_time);

		titleText.setText("充值");
		timeText.setText("充值明细");
		creditLayout = (LinearLayout) findViewById(R.id.recharge_credit);
		bankCardLayout = (LinearLayout) findViewById(R.id.recharge_bankcard);
		phoneCardLayout = (LinearLayout) findViewById(R.id.recharge_phonecard);
		othersLayout = (LinearLayout) findViewById(R.id.recharge_others);
		
	}

	/**
	 * Maps an index to one highlighted layout and clears the other three: 0 selects bankCard, 1
	 * selects phoneCard, 2 selects others, and 3 selects credit. currentTab follows the index,
	 * except that index 3 sets it to 0. Any other index changes nothing.
	 */
	final void selectTab(int index) {
		switch (index) {
		case 0:
			creditLayout.setSelected(false);
			bankCardLayout.setSelected(true);
			phoneCardLayout.setSelected(false);
			othersLayout.setSelected(false);
			currentTab = 0;
			break;
		case 1:
			creditLayout.setSelected(false);
			bankCardLayout.setSelected(false);
			phoneCardLayout.setSelected(true);
			othersLayout.setSelected(false);
			currentTab = 1;
			break;
		case 2:
			creditLayout.setSelected(false);
			bankCardLayout.setSelected(false);
			phoneCardLayout.setSelected(false);
			othersLayout.setSelected(true);
			currentTab = 2;
			break;
		case 3:
			creditLayout.setSelected(true);
			bankCardLayout.setSelected(false);
			phoneCardLayout.setSelected(false);
			othersLayout.setSelected(false);
			// Because the credit tab also records 0, its results go to bankFragment.
			currentTab = 0;
			break;
		default:
			break;
		}
	}

	
	private void bindListeners() {
		timeText.setOnClickListener(new RechargeClickListener(this));
		returnLayout.setOnClickListener(new RechargeClickListener(this));
		creditLayout.setOnClickListener(new RechargeClickListener(this));
		bankCardLayout.setOnClickListener(new RechargeClickListener(this));
		phoneCardLayout.setOnClickListener(new RechargeClickListener(this));
		othersLayout.setOnClickListener(new RechargeClickListener(this));

		pager.addOnPageChangeListener(new RechargePageChangeListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded by currentTab: 1 goes to phoneCardFragment and 0 goes to
		// bankFragment. Tab 2 forwards nothing, and a fragment that is still null is skipped.
		if(currentTab == 1) {
			if(phoneCardFragment != null) {
				phoneCardFragment.onActivityResult(requestCode, resultCode, data);
			}
		} else if(currentTab == 0) {
			if(bankFragment != null) {
				bankFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		
		
		
		initViews();
		// The page is set before the listeners are attached, so the tab highlight is applied by
		// the direct selectTab call rather than by the page-change listener.
		pager.setCurrentItem(1);
		selectTab(1);
		bindListeners();
	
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
