/*
 * Account-detail screen that pages between the all, recharge and withdrawal record lists with a
 * tab strip, under a header date label. onCreate builds the pager and header in initViewPageView,
 * then binds the return and date-label listeners. refreshFragments pushes a chosen date option to
 * each record fragment that is set, and marks only the fragment under the current tab as the one
 * to show. showDatePopup builds the date-option popup, whose list adapter and touch listener
 * receive this activity. selectDate is static, so its option index is shared across instances and
 * is read when the header label is filled.
 */
package britenex.user_center;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import britenex.fragment.account.AccountListFragment;
import britenex.fragment.account.RechargeListFragment;
import britenex.fragment.account.WithdrawListFragment;
import britenex.util.DateUtils2;
import britenex.tc.R;
import britenex.widget.tabStrip.PagerSlidingTabStrip;

/**
 * 账户明细
 * */
public class Member_AccountDetail extends FragmentActivity
{
	// 日期选择的POP
	PopupWindow popupWindow;
	// 账户明细Fragment
	AccountListFragment accountDetailFragment;
	// 充值明细Fragment
	RechargeListFragment rechargeDetailFragment;
	// 提款明细Fragment
	WithdrawListFragment withdrawDetailFragment;
	// 选中的日期
	static int selectDate = 1;
	// 当前那一页
	private int currentTabIndex;
	// Tab标题
	String[] title = {"全部","充值","提款"};
	// 时间菜单显示
	String[] dateStrings = { "今天", "近一周", "近一月", "近三月" };

	/** ViewPager + PagerSlidingTabStrip 客户端个人中心＞账户明细 */
	PagerSlidingTabStrip pager_slidingTabStrip;
	ViewPager pager;
	/** 返回 */
	private LinearLayout top_return;
	/** 标题 */
    private TextView top_title;
    /** 账户明细时间 */
    TextView txt_drawed_time;
    
	/** 初始化账户明细Viewpage控件，本Activity有数个Fragment，由ViewPage控包装 */
	private void initViewPageView(){
        pager = (ViewPager)findViewById(R.id.account_pager);
        pager_slidingTabStrip = (PagerSlidingTabStrip)findViewById(R.id.account_tabs);
        // Marks the first tab, matching the pager's initial page 0.
        pager_slidingTabStrip.setselectedPosition(0);
        // ViewPager raises limits below 1 to 1, so the neighbouring page is still kept alive.
        pager.setOffscreenPageLimit(0);
        AccountPagerAdapter accountPagerAdapter = new AccountPagerAdapter(this, getSupportFragmentManager(), title);
        pager.setAdapter(accountPagerAdapter);
        pager_slidingTabStrip.setViewPager(pager);

        top_return = (LinearLayout)findViewById(R.id.top_account_return);
        top_title = (TextView)findViewById(R.id.top_account_title);
        txt_drawed_time = (TextView)findViewById(R.id.top_account_time);
        top_title.setText("账户明细");
        // With the default selectDate of 1, the label reads 近一周.
        txt_drawed_time.setText(dateStrings[selectDate]);
    }

	private void bindListeners(){
        AccountReturnClickListener listener = new AccountReturnClickListener(this);
        top_return.setOnClickListener(listener);
        txt_drawed_time.setOnClickListener(new AccountTimeClickListener(this));
    }

    /** 创建日期popwindow，内容取自dateView_Pop */
    final void showDatePopup(){
        View dateView_Pop = getLayoutInflater().inflate(R.layout.pop_scores_date, null, false);
        popupWindow = new PopupWindow(dateView_Pop.findViewById(R.id.pop_scores_layout),
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        // A non-null background lets the PopupWindow close when the user touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ListView listView = (ListView) dateView_Pop.findViewById(R.id.pop_scores_list);
        DayOptionsAdapter dayAdapter = new DayOptionsAdapter(this);
        listView.setAdapter(dayAdapter);
        listView.setDivider(null);
        dateView_Pop.setOnTouchListener(new DatePopupTouchListener(this));
    }

    /** 账户明细日期TabView点击事件 */
    final void refreshFragments(int date){
        // Tab index 0 maps to the all-records fragment, 1 to recharge, and any other index to
        // withdrawal. Only that fragment gets true.
        currentTabIndex = pager.getCurrentItem();
        boolean showDetail = false;
        boolean showRecharge = false;
        boolean showWithdraw = false;
        if( currentTabIndex==0 ){
            showDetail = true;
        } else if( currentTabIndex==1 ){
            showRecharge = true;
        } else{
            showWithdraw = true;
        }
        if (accountDetailFragment != null){
            accountDetailFragment.setDate(DateUtils2.getDateByIndex(date),showDetail);
        }
        if (rechargeDetailFragment != null){
            // The recharge fragment takes the option index shifted by one, so option 0 (今天) is
            // passed as 1. The other two fragments get a date from DateUtils2.getDateByIndex.
            rechargeDetailFragment.setDate(date + 1, showRecharge);
        }
        if (withdrawDetailFragment != null){
            withdrawDetailFragment.setDate(DateUtils2.getDateByIndex(date),showWithdraw);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        initViewPageView();
        bindListeners();
    }

	public void refreshCurrent() {
		// Only the withdrawal list is reloaded here, and only if its fragment is set.
		if (withdrawDetailFragment != null) {
			withdrawDetailFragment.reload();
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
