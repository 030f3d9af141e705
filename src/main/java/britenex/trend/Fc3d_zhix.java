/*
 * Hosts a three-page ViewPager under three tab labels, plus a drop-down grid for picking among
 * three play names. initViews inflates the pages, installs ZhixPagerAdapter, highlights the first
 * tab and attaches the page-change listener. onCreate then binds click handlers, reads lotId from
 * the intent and starts ZhixLoadTask. The listener and task classes live in the same package and
 * receive this activity, so they can reach the package-visible fields and the non-private methods
 * selectTab, showPlayPopup and finishPage. The back key goes through finishPage before the default
 * key handling.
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
import britenex.pager.ZhixPagerAdapter;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Fc3d_zhix extends Activity {
    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;
    ZhixPagerAdapter pagerAdapter;
    ViewPager pager;
    private List pages;
    private LayoutInflater inflater;
    private PlayListAdapter playsAdapter;
    List dataList = new ArrayList();
    /**
     * Null until showPlayPopup first runs; each later call replaces it with a new popup.
     */
    PopupWindow popupWindow = null;
    private LinearLayout topChartLayout;
    private LinearLayout topReturnLayout;
    /**
     * Three names, matching the three grid columns set in showPlayPopup, so they fill a single
     * row.
     */
    private String[] playNames = {"直选", "组三", "组六"};
    /**
     * Stays 0 when the intent has no extras; Bundle.getInt also yields 0 when the key is missing.
     */
    int lotId = 0;
    private TextView titleView;

    /**
     * Gives the tab at index 0, 1 or 2 the pressed colour and underline drawable and resets the
     * other two to the main colour with no background. Any other index leaves all tabs unchanged.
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
        this.firstTab = (TextView) findViewById(R.id.fc3d_zhixfirst);
        this.secondTab = (TextView) findViewById(R.id.fc3d_zhixsecond);
        this.thirdTab = (TextView) findViewById(R.id.fc3d_zhixthird);
        this.topChartLayout = (LinearLayout) findViewById(R.id.top_chart_layout);
        this.topReturnLayout = (LinearLayout) findViewById(R.id.top_chart_return);
        this.titleView = (TextView) findViewById(R.id.top_chart_title);
        this.pager = (ViewPager) findViewById(R.id.fc3d_zhixuan);
        this.pages = new ArrayList();
        this.inflater = LayoutInflater.from(this);
        // Three separate instances of the same layout, one per tab in order, inflated without a
        // parent.
        this.pages.add(this.inflater.inflate(R.layout.layout_3d_zhix, null));
        this.pages.add(this.inflater.inflate(R.layout.layout_3d_zhix, null));
        this.pages.add(this.inflater.inflate(R.layout.layout_3d_zhix, null));
        this.pagerAdapter = new ZhixPagerAdapter(this.pages, this);
        this.pager.setAdapter(this.pagerAdapter);
        // The first tab is highlighted to match page 0, the page a freshly set ViewPager adapter
        // starts on.
        selectTab(0);
        this.pager.addOnPageChangeListener(new ZhixPageChangeListener(this));
    }

    private void readIntent() {
        Intent i = getIntent();
        if (i.getExtras() != null) {
            // readIntent runs after bindListeners but before the load task starts, so the task
            // sees the intent's lotId.
            this.lotId = i.getExtras().getInt("lotId");
        }
    }

    private void bindListeners() {
        this.firstTab.setOnClickListener(new ZhixClickListener(this));
        this.secondTab.setOnClickListener(new ZhixClickListener(this));
        this.thirdTab.setOnClickListener(new ZhixClickListener(this));
        this.titleView.setText("直选");
        this.topChartLayout.setOnClickListener(new ZhixClickListener(this));
        this.topReturnLayout.setOnClickListener(new ZhixReturnListener(this));
    }

    final void showPlayPopup() {
        View v = this.inflater.inflate(R.layout.pop_window_drawnotice_plays, null, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
        // focusable.
        this.popupWindow = new PopupWindow(v, -1, -2, true);
        GridView gridView = (GridView) v.findViewById(R.id.notice_plays_gridView);
        this.playsAdapter = new PlayListAdapter(this, this.playNames);
        gridView.setAdapter(this.playsAdapter);
        gridView.setNumColumns(3);
        // ColorDrawable(0) is fully transparent, hiding the grid's default pressed highlight.
        gridView.setSelector(new ColorDrawable(0));
        // An empty BitmapDrawable gives the popup a non-null background, which PopupWindow needs
        // on older Android versions to close on outside touches or the back key.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops down below the top chart layout, offset 3 pixels downward.
        this.popupWindow.showAsDropDown(this.topChartLayout, 0, 3);
        gridView.setOnItemClickListener(new ZhixPlayItemListener(this));
    }

    final void finishPage() {
        if (this.lotId == 6) {
            finish();
        } else {
            finish();
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fc3dzhix);
        initViews();
        bindListeners();
        readIntent();
        new ZhixLoadTask(this).execute("");
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == 4) {
            // finishPage runs first, and the event is still passed on to super.onKeyDown for the
            // default handling.
            finishPage();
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
