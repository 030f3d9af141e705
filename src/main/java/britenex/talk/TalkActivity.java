/*
 * Shows the 说说 posts for one lottery, picked by lotId. onCreate opens a KJDB database, shows a
 * progress dialog and sets up views, listeners, intent data and the list. onResume then, while
 * needRefresh is set and isActive is true, fills the list from posts cached in the database and
 * starts LoadShuoshuoTask. needRefresh, lotId and lotName are static, so they are shared across
 * instances and hold the values of the most recently started TalkActivity. onCreate sets
 * needRefresh to true, so a new instance loads on its first resume.
 */
package britenex.talk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.ShuoShuoReplyInfo;
import britenex.Model.ShuoshuoInfo;
import britenex.adapter.TalkAdapter;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.ui.widget.KJListView;

/**
 * 说说
 *
 */

public class TalkActivity extends Activity
{
	
	private static String lotName = "";
	static int lotId = 0;
	private LinearLayout topBar;
	private LinearLayout talkButton;
	private LinearLayout centerBar;
	TextView mindText;
	private ImageView backButton;
	KJListView listView;
	ProgressDialog progressDialog;
	ProgressDialog loadingDialog;
	/**
	 * Public and static, so other classes can set or clear it. onResume reloads only while it is
	 * true.
	 */
	public static boolean needRefresh = true;
	
	boolean loaded = false;
	TalkAdapter adapter;
	private TextView titleView;
	
	int pageIndex = 0;
	int pageCount = 1;
	
	List shuoshuoList = new ArrayList();
	
	public boolean isActive = true;
	
	/* 关键字 */
	String keyword = "";
	
	private String[] lotNames = new String[]{"足球彩票","NBA蓝球","快3高手","11选5乐园","双色球3D","大乐透1000万","快乐彩快乐12","女神也彩票"};
	
	private  String dbName = "TalkInfo";
	
  KJDB database;

	/**
	 * 读取传递过来的数据
	 */
	private void readIntent()
	{
		Intent intent = getIntent();
		if(intent != null)
		{
			// The intent must carry extras, because getExtras is used without a null check. A
			// missing "lotId" reads as 0.
			lotId = intent.getExtras().getInt("lotId");
			// Only a null lotName falls back to the table; an empty string is kept as the name.
			if(intent.getExtras().getString("lotName")!= null)
				lotName = intent.getExtras().getString("lotName");
			else 
			{
				// lotNames is indexed from lotId-1 for ids 1 to 8. For example, lotId 3 gives
				// lotNames[2], "快3高手", while 0 or 9 gives "其他彩票".
				if(lotId>0&&lotId<9)
					lotName = lotNames[lotId-1]; 
				else
					lotName = "其他彩票";
			}
		}
	}
	
	/**
	 * 取得控件的引用
	 */
	private void findViews()
	{
		backButton = (ImageView)findViewById(R.id.return_first_page);
		mindText  = (TextView)findViewById(R.id.shuoshuo_mind);
		mindText.setVisibility(View.GONE);
		listView  = (KJListView)findViewById(R.id.shuoshuo_listview);
		this.topBar = (LinearLayout)findViewById(R.id.top_talk_mainlist_return);
		this.titleView = (TextView)findViewById(R.id.top_talk_mainlist_title);
		this.talkButton = (LinearLayout)findViewById(R.id.top_talk_mainlist_talk);
		this.centerBar = (LinearLayout)findViewById(R.id.top_talk_mainlist_center);

	}
	
	private void initList()
	{
		this.listView.getHeadView();
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		this.adapter = new TalkAdapter(this);
		this.listView.setAdapter(adapter);
		this.listView.setDivider(null);
    // With both flags false, ImageLoader keeps loading images during scrolls and flings.
    this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, false));
	}
	
	private void setListeners()
	{
    talkButton.setOnClickListener(new TalkClickListener(this));
    topBar.setOnClickListener(new TalkClickListener(this));
    centerBar.setOnClickListener(new TalkClickListener(this));
    backButton.setOnClickListener(new BackClickListener(this));
		listView.setOnRefreshListener(new RefreshListener(this));
	}


	private void loadShuoshuo()
	{
		try
    {
			// Reads the cached posts whose mid column equals lotId. The where clause is built by
			// appending the int.
			shuoshuoList = database.findAllByWhere(ShuoshuoInfo.class,"mid="+lotId);
			for(Object o:shuoshuoList)
			{
				ShuoshuoInfo ssInfo = (ShuoshuoInfo)o;
				List<ShuoShuoReplyInfo> replyList = new ArrayList<ShuoShuoReplyInfo>();
				// Replies are stored as JSON text in replyMessage. A null, empty or "[]" value
				// (after trimming) leaves the post with an empty reply list.
				if(ssInfo.getReplyMessage()!= null
						&&!"".equals(ssInfo.getReplyMessage())
						&&!"[]".equals(ssInfo.getReplyMessage().trim()))
				{
					JSONArray array = new JSONArray(ssInfo.getReplyMessage());
					for(int i=0;i<array.length();i++)
					{
						ShuoShuoReplyInfo sInfo = new ShuoShuoReplyInfo();
						// Each array element is turned back into a string and mapped onto
						// ShuoShuoReplyInfo by Gson.
						sInfo = new Gson().fromJson(array.getJSONObject(i).toString(), ShuoShuoReplyInfo.class);
						replyList.add(sInfo);
					}				
				}
				ssInfo.setReplylist(replyList);
			}
    }
    catch (Exception e)
    {
	    // A failure stops the loop. Posts already handled keep their new reply lists, and if the
	    // query itself failed, shuoshuoList keeps its earlier contents. Either way the list is
	    // still handed to the adapter below.
	    e.printStackTrace();
    }
		   adapter.setData(shuoshuoList);
		   // With an empty cache the dialog stays up here. onCreate made it cancelable by touching
		   // outside it.
		   if(shuoshuoList.size()>0&&progressDialog!=null)
	       progressDialog.dismiss();		
	}
	
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_shuos);
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

  	// The database is opened before onResume can call loadShuoshuo, which queries it.
  	database = KJDB.create(TalkActivity.this, dbName, true, 6, new DbCreateListener(TalkActivity.this));
    needRefresh = true;
    // findViews must come before setListeners and initList, which use the views it fills.
    findViews();
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("正在玩命的加载说说，请稍后......");
    progressDialog.setCanceledOnTouchOutside(true);
    progressDialog.show();   
    this.setListeners();
    // readIntent runs in onCreate, before onResume uses lotId for the query and lotName for the
    // title.
    this.readIntent();
    this.initList();
  }

  
	@Override
	protected void onPause() 
	{
		super.onPause();
		  MobclickAgent.onPause(this);
	}
  
	@Override
	protected void onResume() 
	{
		super.onResume();
		  MobclickAgent.onResume(this);
  	// A ConfigSyncThread is started on every resume while Const.Code is set.
  	if (Const.Code != null)
    {
      Thread t = new ConfigSyncThread(this);
      t.start();
    }
  	MyApplication.getInstance().addActivity(this);
    
    if (TalkActivity.needRefresh)
    {
    	if(isActive)
    	{
    		// Cached posts are shown at once, before the background task is started.
    		loadShuoshuo();
    		LoadShuoshuoTask task = new LoadShuoshuoTask(this);
        task.executeOnExecutor(Executors.newCachedThreadPool(), "");
    	}
    	// The title is updated only inside the needRefresh branch.
    	titleView.setText("说说("+lotName+")");
    }
  	
	}
	
}
