/*
 * Shows a trend chart in one ListView that swaps between a red-ball adapter and a blue-ball
 * adapter according to mode. onCreate finds the views, binds the click listeners, starts
 * LoadDataTask and then applies mode 0 through updateList and updateTabColors. Both of those
 * methods read mode, so after mode changes both need calling again to keep the list, the header
 * buttons and the title styling in step.
 */
package britenex.trend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Dlt_chart extends Activity {
    RedBallAdapter redBallAdapter;
    BlueBallAdapter blueBallAdapter;
    RelativeLayout back;
    RelativeLayout forward;
    private TextView forwardTitle;
    ListView listView;
    private TextView titleView;
    private LinearLayout topReturnLayout;
    private TextView backTitle;

    List items = new ArrayList();
    /**
     * 0 selects the red-ball adapter with the forward header shown; any other value selects the
     * blue-ball adapter with the back header shown.
     */
    int mode = 0;

    private void initViews() {
        this.topReturnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
        this.titleView = (TextView) findViewById(R.id.top_pay_tv_title);
        this.titleView.setText("大乐透走势");
        this.forwardTitle = (TextView) findViewById(R.id.forward_title);
        this.backTitle = (TextView) findViewById(R.id.back_title);
        this.listView = (ListView) findViewById(R.id.chart_listView);
        this.back = (RelativeLayout) findViewById(R.id.chart_head_back);
        this.back.setFocusable(true);
        this.back.setClickable(true);
        this.back.setOnTouchListener(new DltTouchListener(this));
        this.forward = (RelativeLayout) findViewById(R.id.chart_head_forward);
        this.forward.setFocusable(true);
        this.forward.setClickable(true);
        this.forward.setOnTouchListener(new ForwardTouchListener(this));
        this.listView.setOnTouchListener(new DltTouchListener(this));
    }

    final void updateList() {
        if (this.mode == 0) {
            // Visibility 0 is VISIBLE and 8 is GONE, so only one of the forward and back headers
            // is on screen at a time.
            this.forward.setVisibility(0);
            this.back.setVisibility(8);
            // Each call builds a new adapter instead of reusing the one already held in the field.
            this.redBallAdapter = new RedBallAdapter(this, this, R.layout.dlt_redball);
            this.listView.setAdapter(this.redBallAdapter);
        } else {
            this.forward.setVisibility(8);
            this.back.setVisibility(0);
            this.blueBallAdapter = new BlueBallAdapter(this, this, R.layout.dlt_blueball);
            this.listView.setAdapter(this.blueBallAdapter);
        }
        // Scrolls to the row numbered items.size(); with an empty list that is row 0, the top.
        this.listView.setSelection(this.items.size());
    }

    final void updateTabColors() {
        if (this.mode == 0) {
            this.forwardTitle.setBackgroundResource(R.drawable.mian_line_bg);
            this.forwardTitle.setTextColor(Color.rgb(254, 80, 80));
            this.backTitle.setBackgroundDrawable(null);
            // -16777216 is 0xFF000000, opaque black, the colour of the title that is not selected.
            this.backTitle.setTextColor(-16777216);
            return;
        }
        this.backTitle.setBackgroundResource(R.drawable.mian_line_bg);
        this.backTitle.setTextColor(Color.rgb(80, 166, 235));
        this.forwardTitle.setBackgroundDrawable(null);
        this.forwardTitle.setTextColor(-16777216);
    }

    private void bindListeners() {
        this.topReturnLayout.setOnClickListener(new DltClickListener(this));
        this.backTitle.setOnClickListener(new DltClickListener(this));
        this.forwardTitle.setOnClickListener(new DltClickListener(this));
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlt_chart);
        // initViews must run first, since bindListeners, updateList and updateTabColors all
        // dereference views it assigns.
        initViews();
        bindListeners();
        new LoadDataTask(this).execute("");
        updateList();
        updateTabColors();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        // Umeng's pause and resume calls sit in matching lifecycle callbacks so its session timing
        // stays paired.
        MobclickAgent.onPause(this);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
