/*
 * Shows a two-tab ball trend chart in one ListView, with selectedTab choosing between the red view
 * and the blue view. refreshBalls shows the matching header and installs a fresh adapter for the
 * current tab, while updateTabs restyles the two tab titles. Both read selectedTab, so after it
 * changes both have to run for the list and the titles to agree. onCreate binds views and clicks,
 * starts SsqLoadTask, and then shows the red tab.
 */
package britenex.trend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SsqChart extends Activity {
    RedBallAdapter redAdapter;
    BlueBallAdapter2 blueAdapter;
    RelativeLayout redHead;
    RelativeLayout blueHead;
    private TextView titleText;
    private TextView redTitle;
    private TextView blueTitle;
    /**
     * 0：红球，1：蓝球
     */
    int selectedTab = 0;
    ListView listView;
    private LinearLayout backButton;
    List dataList = new ArrayList();
    /**
     * Read from color_bbb in onCreate.
     */
    int grayColor;

    /**
     * blueHead is bound to chart_head and redHead to chart_head_red. The list gets a HeadTouch of
     * the same type as the blue header's, but as its own instance.
     */
    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.top_pay_return);
        titleText = (TextView) findViewById(R.id.top_pay_tv_title);
        titleText.setText("双色球走势");
        redTitle = (TextView) findViewById(R.id.red_title);
        blueTitle = (TextView) findViewById(R.id.blue_title);
        listView = (ListView) findViewById(R.id.chart_listView);
        blueHead = (RelativeLayout) findViewById(R.id.chart_head);
        blueHead.setFocusable(true);
        blueHead.setClickable(true);
        blueHead.setOnTouchListener(new HeadTouch(this));

        redHead = (RelativeLayout) findViewById(R.id.chart_head_red);
        redHead.setFocusable(true);
        redHead.setClickable(true);
        redHead.setOnTouchListener(new RedHeadTouch(this));
        listView.setOnTouchListener(new HeadTouch(this));
    }

    /**
     * Creates a new adapter on every call, so switching tabs rebuilds the rows;
     * setSelection(dataList.size()) then moves to the last row.
     */
    final void refreshBalls() {
        if (selectedTab == 0) {
            redHead.setVisibility(View.VISIBLE);
            blueHead.setVisibility(View.GONE);

            redAdapter = new RedBallAdapter(this, this, R.layout.ssq_readball);
            listView.setAdapter(redAdapter);
        } else {
            redHead.setVisibility(View.GONE);
            blueHead.setVisibility(View.VISIBLE);

            blueAdapter = new BlueBallAdapter2(this, this, R.layout.ssq_blueball);
            listView.setAdapter(blueAdapter);
        }
        listView.setSelection(dataList.size());
    }

    /**
     * The selected title gets the mian_line_bg background and its own colour: red rgb(254, 80, 80)
     * or blue rgb(80, 166, 235). The other title loses its background and turns black.
     */
    final void updateTabs() {
        if (selectedTab == 0) {
            redTitle.setBackgroundResource(R.drawable.mian_line_bg);
            redTitle.setTextColor(Color.rgb(254, 80, 80));
            blueTitle.setBackgroundDrawable(null);
            blueTitle.setTextColor(Color.BLACK);
        } else {
            blueTitle.setBackgroundResource(R.drawable.mian_line_bg);
            blueTitle.setTextColor(Color.rgb(80, 166, 235));
            redTitle.setBackgroundDrawable(null);
            redTitle.setTextColor(Color.BLACK);
        }
    }

    /**
     * One TabClick type serves the back button and both titles, with a separate instance for each.
     */
    private void bindClicks() {
        backButton.setOnClickListener(new TabClick(this));
        blueTitle.setOnClickListener(new TabClick(this));
        redTitle.setOnClickListener(new TabClick(this));
    }

    /**
     * Views must exist before bindClicks and refreshBalls run; selectedTab is still 0 here, so the
     * red tab is the one shown first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ssq_chart);
        grayColor = getResources().getColor(R.color.color_bbb);
        initViews();
        bindClicks();
        new SsqLoadTask(this).execute(new String[]
                {""});
        refreshBalls();
        updateTabs();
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
