/*
 * Shows talk modules in a grid. It reads them first from a local KJDB database named TalkList, and
 * fetches them with TalkModuleTask when the cache is empty or its first entry is 24 hours old or
 * more. onCreate opens the database before initData reads it, and builds the adapter before
 * initData fills it. On start and on resume, a held user code starts a CodeLoadTask and a
 * CodeCheckThread; a missing user id triggers a login restore.
 */
package britenex.talk;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.TalkModule;
import britenex.adapter.TalkModuleAdapter;
import britenex.util.AvatarUtils;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.FirstTabHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.kymjs.aframe.database.KJDB;
import com.umeng.analytics.MobclickAgent;

public class TalkList extends Activity
{
    private GridView talkGrid;
    TextView countText;
    private FrameLayout myTalkButton;
    private LinearLayout backButton;
    private TextView titleText;

    TalkModuleAdapter adapter;
    List talkModules = new ArrayList();

    Date now;
    SimpleDateFormat dateFormat;
    KJDB database;
    private String dbName = "TalkList";
    String code = "";

    /**
     * now and dateFormat are first set here, so addDefaultModule, which stamps modules with them,
     * works only after this has run. Any exception is only printed.
     */
    private void initData()
    {
        now = new Date();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try
        {
            loadTalkModules();

            if (talkModules.size() > 0)
            {
                // Cached modules newer than 24 hours are shown without reloading
                if (DateUtil.isWithinHours(((TalkModule) talkModules.get(0)).getTime(), 24))
                {
                    adapter.setData(talkModules);
                }
                else
                {
                    // A stale cache is shown at once while TalkModuleTask refreshes it in the
                    // background.
                    adapter.setData(talkModules);
                    TalkModuleTask moduleTask = new TalkModuleTask(this);
                    moduleTask.execute("");
                }
            }
            else
            {
                // With an empty cache, the grid has nothing to show until the task runs.
                TalkModuleTask moduleTask = new TalkModuleTask(this);
                moduleTask.execute("");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void initViews()
    {
        countText = (TextView) findViewById(R.id.talk_count);
        countText.setVisibility(View.GONE);

        myTalkButton = (FrameLayout) this.findViewById(R.id.top_talk_my);
        myTalkButton.setVisibility(View.VISIBLE);

        backButton = (LinearLayout) this.findViewById(R.id.top_talk_return);
        titleText = (TextView) this.findViewById(R.id.top_talk_title);
        titleText.setText("彩民说说");

        talkGrid = (GridView) this.findViewById(R.id.shuoshuo_listView);
        talkGrid.setSelector(new ColorDrawable(0));

        adapter = new TalkModuleAdapter(this);
        talkGrid.setAdapter(adapter);
    }

    private void bindListeners()
    {
        myTalkButton.setOnClickListener(new TalkListClickListener(this));
        backButton.setOnClickListener(new TalkListClickListener(this));
    }

    /**
     * Builds the fixed module with id 102, stamps it with the time captured in initData, and adds
     * it both to the in-memory list and to the database. It therefore needs initData to have set
     * now and dateFormat.
     */
    final void addDefaultModule()
    {
        TalkModule talkModule = new TalkModule();
        talkModule.setId(102);
        talkModule.setName("视频直播");
        talkModule.setDescription("培训.开奖");
        talkModule.setAppBgUrl("11B9C4B365DB974C87C0F71403B70783");
        talkModule.setTime(dateFormat.format(now));

        talkModules.add(talkModule);
        database.save(talkModule);
    }

    private void initDatabase()
    {
        // Opens version 1 of the database, with TalkDbCreateListener given this activity.
        database = KJDB.create(this, dbName, false, 1, new TalkDbCreateListener(this));
    }

    /**
     * Replaces talkModules with the stored rows; if the query fails, the earlier list stays in
     * place and initData works with it unchanged.
     */
    private void loadTalkModules()
    {
        try
        {
            talkModules = database.findAll(TalkModule.class);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * TalkListThread starts before anything else. initDatabase must come before initData because
     * loadTalkModules reads database, and initViews must come before it because initData calls
     * adapter.setData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shuoshuo_list);
        MyApplication.getInstance().addActivity(this);
        new Thread(new TalkListThread(this)).start();
        initDatabase();
        FirstTabHelper.selectTab(this, "fifthTab");
        initViews();
        bindListeners();
        initData();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Both checks run before super.onResume.
     */
    @Override
    protected void onResume()
    {
        if (Const.UserId == null || "".equals(Const.UserId))
        {
            AvatarUtils.restoreLogin(this);
        }

        if (Const.Code != null)
        {
            new CodeCheckThread(this).start();
        }

        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart()
    {
        // Const.Code is copied once, so the null check and the task use the same value.
        final String code = Const.Code;

        if (code != null)
        {
            CodeLoadTask loadTask = new CodeLoadTask(this);
            loadTask.execute(code);
        }

        super.onStart();
    }
}
