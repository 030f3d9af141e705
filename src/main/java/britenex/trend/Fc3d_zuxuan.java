/*
 * Shows three swipeable chart pages under three tab labels, the first two built from one layout
 * and the third from another, with a drop-down grid of play names. onCreate first finds the views
 * and installs ZuxuanPagerAdapter. It then reads lotId and play from the intent to choose the
 * title, binds the tab, header and page-change listeners, and starts ZuxuanLoadTask. The three
 * page lists, lotId, play and the popup are package-visible, so the same-package listener and task
 * classes built with this activity can use them. Pressing back opens one of two lottery main
 * screens chosen by lotId, then falls through to the default key handling.
 */
package britenex.trend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import britenex.adapter.PlayListAdapter;
import britenex.pager.ZuxuanPagerAdapter;
import britenex.lotteryPage.fc3d_main;
import britenex.lotteryPage.pl3_main;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Fc3d_zuxuan extends Activity {
    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;
    ZuxuanPagerAdapter pagerAdapter;
    ViewPager pager;
    private List pages;
    private LayoutInflater inflater;
    private PlayListAdapter playsAdapter;
    /**
     * One list per pager page; all three start empty.
     */
    List firstPageList = new ArrayList();
    List secondPageList = new ArrayList();
    List thirdPageList = new ArrayList();
    private LinearLayout topChartLayout;
    private LinearLayout topReturnLayout;
    PopupWindow popupWindow = null;
    private String[] playNames = {"直选", "组三", "组六"};
    int lotId = 0;
    /**
     * Defaults to 1, which gives the 组选三 title; readIntentAndTitle overwrites it whenever the
     * intent has extras.
     */
    int play = 1;
    TextView titleView;

    /**
     * Must run after initViews because it writes titleView. With no extras, lotId stays 0 and play
     * stays 1, so the title becomes 组选三.
     */
    private void readIntentAndTitle() {
        Intent i = getIntent();
        if (i.getExtras() != null) {
            this.lotId = i.getExtras().getInt("lotId");
            this.play = i.getExtras().getInt("play");
        }
        // Only play 1 picks the first title. Any other value, including 0 from an extras bundle
        // without a play key, picks 组选六.
        if (this.play == 1) {
            this.titleView.setText("组选三");
        } else {
            this.titleView.setText("组选六");
        }
    }

    /**
     * For indices 0 to 2, exactly one tab gets the pressed colour and underline while the other
     * two are reset. Out-of-range indices return without touching any tab.
     */
    final void selectTab(int index) {
        switch (index) {
            case 0:
                this.firstTab.setTextColor(getResources().getColor(R.color.bg_color_text_press));
                this.secondTab.setTextColor(getResources().getColor(R.color.text_main_color));
                this.thirdTab.setTextColor(getResources().getColor(R.color.text_main_color));
                this.firstTab.setBackgroundResource(R.drawable.mian_line_bg);
                this.secondTab.setBackgroundDrawable(null);
                this.thirdTab.setBackgroundDrawable(null);
                return;
            case 1:
                this.secondTab.setTextColor(getResources().getColor(R.color.bg_color_text_press));
                this.firstTab.setTextColor(getResources().getColor(R.color.text_main_color));
                this.thirdTab.setTextColor(getResources().getColor(R.color.text_main_color));
                this.secondTab.setBackgroundResource(R.drawable.mian_line_bg);
                this.firstTab.setBackgroundDrawable(null);
                this.thirdTab.setBackgroundDrawable(null);
                return;
            case 2:
                this.thirdTab.setTextColor(getResources().getColor(R.color.bg_color_text_press));
                this.firstTab.setTextColor(getResources().getColor(R.color.text_main_color));
                this.secondTab.setTextColor(getResources().getColor(R.color.text_main_color));
                this.thirdTab.setBackgroundResource(R.drawable.mian_line_bg);
                this.firstTab.setBackgroundDrawable(null);
                this.secondTab.setBackgroundDrawable(null);
                return;
            default:
                return;
        }
    }

    private void initViews() {
        this.firstTab = (TextView) findViewById(R.id.fc3d_zuxuanfirst);
        this.secondTab = (TextView) findViewById(R.id.fc3d_zuxuansecond);
        this.thirdTab = (TextView) findViewById(R.id.fc3d_zuxuanthird);
        this.topChartLayout = (LinearLayout) findViewById(R.id.top_chart_layout);
        this.topReturnLayout = (LinearLayout) findViewById(R.id.top_chart_return);
        this.titleView = (TextView) findViewById(R.id.top_chart_title);
        this.pager = (ViewPager) findViewById(R.id.fc3d_zuxuan);
        this.pages = new ArrayList();
        this.inflater = LayoutInflater.from(this);
        this.pages.add(this.inflater.inflate(R.layout.layout_3d_zhix, null));
        this.pages.add(this.inflater.inflate(R.layout.layout_3d_zhix, null));
        // The third page uses a different layout from the first two, so the adapter's last slot
        // holds a differently built view.
        this.pages.add(this.inflater.inflate(R.layout.layout_3d_zuxuandajo, null));
        this.pagerAdapter = new ZuxuanPagerAdapter(this, this.pages);
        this.pager.setAdapter(this.pagerAdapter);
        // Tab 0 is highlighted to match the pager's starting page; the page-change listener is
        // only added later in bindListeners.
        selectTab(0);
    }

    private void bindListeners() {
        this.topReturnLayout.setOnClickListener(new ZuxuanClickListener(this));
        this.firstTab.setOnClickListener(new ZuxuanClickListener(this));
        this.secondTab.setOnClickListener(new ZuxuanClickListener(this));
        this.thirdTab.setOnClickListener(new ZuxuanClickListener(this));
        this.topChartLayout.setOnClickListener(new ZuxuanClickListener(this));
        // Attached after the title is set and alongside the click handlers, unlike the other chart
        // activity, which adds it in initViews.
        this.pager.addOnPageChangeListener(new ZuxuanPageChangeListener(this));
    }

    final void showPlayPopup() {
        View v = this.inflater.inflate(R.layout.pop_window_drawnotice_plays, null, false);
        // Full width, height wrapped to the grid, and focusable so the popup takes key and touch
        // focus while open.
        this.popupWindow = new PopupWindow(v, -1, -2, true);
        GridView gridView = (GridView) v.findViewById(R.id.notice_plays_gridView);
        this.playsAdapter = new PlayListAdapter(this, this.playNames);
        gridView.setAdapter(this.playsAdapter);
        gridView.setNumColumns(3);
        gridView.setSelector(new ColorDrawable(0));
        // The empty bitmap background is what lets the focusable popup close on an outside touch.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.showAsDropDown(this.topChartLayout, 0, 3);
        gridView.setOnItemClickListener(new ZuxuanPlayItemListener(this));
    }

    final void goBack() {
        // lotId 6 leads to fc3d_main. Every other value, including the default 0, leads to
        // pl3_main.
        if (this.lotId == 6) {
            Intent intent = new Intent(this, fc3d_main.class);
            startActivity(intent);
            return;
        }
        Intent intent2 = new Intent(this, pl3_main.class);
        startActivity(intent2);
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fc3dzuxuan);
        initViews();
        readIntentAndTitle();
        bindListeners();
        new ZuxuanLoadTask(this).execute("");
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == 4) {
            // goBack starts the chosen screen first, and the key event is still handed to
            // super.onKeyDown afterwards.
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
