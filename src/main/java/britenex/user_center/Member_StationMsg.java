/*
 * Shows the user's station messages (站内信) in a list with pull-to-refresh. onCreate finds the
 * views, then sets up the list and adapter and starts LoadStationMsgTask. After that it attaches
 * return, refresh, item-click and clear listeners, each built with this activity.
 */
package britenex.user_center;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.adapter.StationMsgAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.ui.widget.KJListView;

public class Member_StationMsg extends Activity {
    
    private LinearLayout returnLayout;
    private TextView titleText;

    private LinearLayout clearLayout;

    
    List messages = new ArrayList();
    
    StationMsgAdapter messageAdapter;
    KJListView messageList;

    /**
     * Paging state: pages count from 1 with 15 messages each, and totalCount is 0 until a load
     * sets it.
     */
    int pageSize = 15;
    int pageIndex = 1;
    int totalCount = 0;
    
    LinearLayout emptyLayout;

    /**
     * Starts false before any load is in progress.
     */
    boolean isLoading =false;
    //---------------------------------初始化组件-------------------------------
    private void initViews() {
        messageList = (KJListView) this.findViewById(R.id.member_mian_msglist);
        returnLayout = (LinearLayout) this.findViewById(R.id.top_pay_return);
        emptyLayout = (LinearLayout) this.findViewById(R.id.layout_list_nodata);
        titleText = (TextView) this.findViewById(R.id.top_pay_tv_title);
        clearLayout = (LinearLayout) findViewById(R.id.layout_clear_stationMsg);
        titleText.setText("站内信");
    }
    
    // 初始化列表并加载数据
    private void loadData() {
        // Pull-to-refresh is turned on and load-more is turned off, so further pages come only
        // through refresh.
        messageList.getHeadView();
        messageList.setPullRefreshEnable(true);
        messageList.setPullLoadEnable(false);
        
        messageAdapter = new StationMsgAdapter(Member_StationMsg.this);
        messageList.setAdapter(messageAdapter);
        messageList.setDivider(null);
        // The adapter is attached before the task starts. The task is started before the listeners
        // are bound.
        new LoadStationMsgTask(this).execute();
        
    }

    private void bindListeners() {
        returnLayout.setOnClickListener(new StationMsgReturnListener(this));

        messageList.setOnRefreshListener(new StationMsgRefreshListener(this));
        
        //点击
        messageList.setOnItemClickListener(new StationMsgItemClickListener(this));
        
        //清空站内信
        clearLayout.setOnClickListener(new ClearStationMsgClickListener(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_membermsg);
        
        initViews();
        // loadData uses messageList, so it must run after initViews.
        loadData();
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
