/*
 * Shows a two-page video screen. A ViewPager is fed by TabPagerAdapter with the two titles, a
 * PagerSlidingTabStrip is bound to that pager, and two TextView tabs have their selected state set
 * by selectTab. initViews must run before bindListeners, because the listeners attach to the views
 * it looks up.
 */
package britenex.video;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;
import britenex.uesrInterface.fragment.PageFragment;
import britenex.uesrInterface.fragment.PageFragmentAdapter;
import britenex.widget.tabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

public class Video_activity extends FragmentActivity {

    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    DisplayMetrics metrics;

    PageFragmentAdapter fragmentAdapter;
    PageFragment jxspFragment;
    PageFragment fctcFragment;
    private LinearLayout returnButton;

    private TextView titleText;

    private TextView jxspTab;
    private TextView fctcTab;


    /**
     * Page titles in pager order; index 0 and 1 match the two selectTab cases.
     */
    String[] titles = {"教学视频", "福彩体彩"};
    /**
     * 初始化视图
     */
    private void initViews() {
        returnButton = (LinearLayout) findViewById(R.id.top_uc_return);
        titleText = (TextView) findViewById(R.id.top_uc_title);
        titleText.setText("精彩视频");

        jxspTab = (TextView) findViewById(R.id.video_jxsp);
        fctcTab = (TextView) findViewById(R.id.video_fctc);

        metrics = getResources().getDisplayMetrics();
        viewPager = (ViewPager) findViewById(R.id.talk_img_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.talk_img_tabs);
        // The strip and the text tabs both start on page 0 before the pager gets its adapter.
        tabStrip.setselectedPosition(0);
        selectTab(0);
        viewPager.setAdapter(new TabPagerAdapter(this,
                getSupportFragmentManager(), titles));
        // The strip is bound only after setAdapter, so the pager it reads already has its pages.
        tabStrip.setViewPager(viewPager);

        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    // 当前选项卡
    final void selectTab(int tab) {
        // Any index other than 0 or 1 leaves both tabs as they were.
        switch (tab) {
            case 0:
                jxspTab.setSelected(true);
                fctcTab.setSelected(false);
                break;
            case 1:
                jxspTab.setSelected(false);
                fctcTab.setSelected(true);
                break;

        }
    }

    private void bindListeners() {
        // One listener class serves the return button and both tabs, with a separate instance for
        // each.
        returnButton.setOnClickListener(new TabClickListener(this));
        jxspTab.setOnClickListener(new TabClickListener(this));
        fctcTab.setOnClickListener(new TabClickListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_img);
        initViews();
        bindListeners();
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
