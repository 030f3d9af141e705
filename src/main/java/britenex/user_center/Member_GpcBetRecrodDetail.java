/*
 * Detail screen for one scheme, whose id arrives as the int extra "SchemeId". onCreate loads the
 * layout, registers with MyApplication, finds the views, reads the id and attaches the back,
 * lot-number and share listeners. It then registers a refresh receiver and starts DetailLoadTask
 * behind a progress dialog. The receiver listens for the "Member_GpcBetRecrodDetail_Borast"
 * action: onPause drops it, and onRestart or onResume register it again. saveScreenshot writes the
 * visible window, minus the status bar, to a PNG on external storage and keeps the file's path in
 * screenshotPath.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.SchemeDetails;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Member_GpcBetRecrodDetail extends Activity{
	
	private TextView titleText;//标题
	private LinearLayout returnLayout;//返回图片按钮-即点击返回上一级界面
	
	int status;//当前数据状态
	String message = ""; //返回的数据详情
	int schemeId;//方案Id
	
	ProgressDialog progressDialog = null;
	//截图路劲
	String screenshotPath;
	
	public RefreshReceiver refreshReceiver = null;//用来接收刷新广播
	int count = 0;//总记录数--录取页数
	public  int dataState = 0;//是否有更多数据，默认为 0 没有数据
	/**
	 * The pattern "#" prints no fraction digits and rounds half-even, so 12.5 gives "12" and 13.5
	 * gives "14".
	 */
	DecimalFormat decimalFormat=new DecimalFormat("#");//数字格式化
	private boolean loaded = false;
	List items = new ArrayList();
	List records = new ArrayList();
	List entries = new ArrayList();
	List values = new ArrayList();
	List hmList = new ArrayList();//成员列表
	
	/**
	 * This is computed at construction, before onCreate. When external storage is not mounted the
	 * prefix is empty and the value becomes "/Demo/ScreenImages".
	 */
	String screenDir = getSdCardPath() + "/Demo/ScreenImages";
	
	private ImageView shareBackground;
	private LinearLayout sharePlanLayout;
	
	//方案基本信息
	SchemeDetails schemeDetails;
	
	TextView playText;
	TextView typeText;
	TextView buyMoneyText;
	TextView prizeText;
	//方案详情
	TextView schemeTimeText;
	TextView schemeStateText;
	TextView schemeIssueText;
	TextView schemeLotNumText;
	TextView startTimeText;
	//合买信息
	TextView hmStateText;
	TextView sponsorText;
	TextView hmMoneyText;
	TextView hmPrizeText;
	//开奖详情
	TextView winNoText;
	//分模信息
	TextView hmShareText;
	TextView hmShareMoneyText;
	TextView hmBdMoneyText;
	TextView hmComText;//佣金
	TextView schemeNoText;//方案号

	LinearLayout detailLayout;//中间布局-各项信息显示
	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Activity context)
	{
		// The top of the window's visible display frame is taken as the status bar height; for
		// example, a frame starting at y 72 returns 72.
		Rect rect = new Rect();
		context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		return rect.top;
	}
	/**
	 * 初始化主界面视图及控件属性
	 */

	private void initViews()
	{
		//绑定控件id
		titleText = (TextView) findViewById(R.id.top_pay_tv_title);
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		titleText.setText("方案详情");
		
		shareBackground = (ImageView)findViewById(R.id.share_my_plan_background);
		shareBackground.setBackgroundResource(R.drawable.share_connection);
		sharePlanLayout = (LinearLayout) findViewById(R.id.share_my_plan);
		sharePlanLayout.setVisibility(View.GONE);
		
		//绑定基本信息布局
		playText = (TextView) findViewById(R.id.gpc_betrecord_play);
		typeText = (TextView) findViewById(R.id.gpc_betrecord_type);
		buyMoneyText = (TextView) findViewById(R.id.gpc_betrecord_buymoney);
		prizeText = (TextView) findViewById(R.id.gpc_betrecord_prize);
		
		//中部信息
		detailLayout = (LinearLayout) findViewById(R.id.layout_gpchm_recore_detail);
		//方案详情
		schemeTimeText = (TextView) findViewById(R.id.gpc_betrecord_scheme_time);
		schemeStateText = (TextView) findViewById(R.id.gpc_betrecord_scheme_state);
		schemeIssueText = (TextView) findViewById(R.id.gpc_betrecord_scheme_issue);
		schemeLotNumText = (TextView) findViewById(R.id.gpc_betrecord_scheme_lotnum);
		startTimeText = (TextView) findViewById(R.id.gpc_betrecord_scheme_starttime);
		//合买信息
		hmStateText = (TextView) findViewById(R.id.gpc_betrecord_scheme_hmstate);
		sponsorText = (TextView) findViewById(R.id.gpc_betrecord_scheme_sponsor);
		hmMoneyText = (TextView) findViewById(R.id.gpc_betrecord_scheme_hmmoney);
		hmPrizeText = (TextView) findViewById(R.id.gpc_betrecord_scheme_hmprize);
		//开奖信息
		winNoText = (TextView) findViewById(R.id.gpc_betrecord_winno);
		//分模信息
		hmShareText = (TextView) findViewById(R.id.gpc_betrecord_hmshare);
		hmShareMoneyText = (TextView) findViewById(R.id.gpc_betrecord_hmsharemoney);
		hmBdMoneyText = (TextView) findViewById(R.id.gpc_betrecord_hmbdmoney);
		hmComText = (TextView) findViewById(R.id.gpc_betrecord_hmcom);
		schemeNoText = (TextView) findViewById(R.id.gpc_betrecord_scheme_no);
	}

	/**
	 * 读取启动界面传递过来的参数
	 */
	private void readIntent() 
	{
		//读取启动意图
		Intent in = getIntent();
		//获取意图包
		Bundle bl = in.getExtras();
		if (bl != null) 
		{	
			// Bundle.getInt gives 0 when the key is absent, and with no extras at all schemeId
			// keeps its default of 0.
			schemeId = bl.getInt("SchemeId");
		}

	}
	
	/**
	 * 绑定界面上所有控件的点击监听器
	 */
	private void bindListeners() 
	{
		returnLayout.setOnClickListener(new DetailBackClickListener(this));
		schemeLotNumText.setOnClickListener(new DetailLotNumClickListener(this));
		sharePlanLayout.setOnClickListener(new DetailShareClickListener(this));
		
	}
	
	/**
	 * 初始化注册刷新数据的Intent
	 */
	private void registerRefreshReceiver() 
	{
		// onCreate, onRestart and onResume all call this, so the null check keeps the receiver
		// from being registered twice.
		if (refreshReceiver == null)
		{
			refreshReceiver = new RefreshReceiver(Member_GpcBetRecrodDetail.this);
			IntentFilter refreshFilter = new IntentFilter();
			// Only broadcasts carrying exactly this action string reach the receiver.
			refreshFilter.addAction("Member_GpcBetRecrodDetail_Borast");
			registerReceiver(refreshReceiver, refreshFilter);
		}
	}
	
	/**
	 * 获取SD卡路径
	 * @return Sd卡路径
	 */
	private String getSdCardPath() 
	{  
	       boolean exist = Environment.getExternalStorageState().equals(  
	               Environment.MEDIA_MOUNTED);  
	       File sdDir = null;  
	       if (exist) {  
	           sdDir = Environment.getExternalStorageDirectory();  
	       }  
	       // Returns an empty string when storage is not mounted, so callers then build their
	       // paths from the filesystem root.
	       return sdDir == null ? "" : sdDir.toString();  
	}

	/**
	 * 保存截图
	 */
	final void saveScreenshot(){   
		try{   
			//为了获取屏幕，利用View将要截图的视图保存起来  
			View cv = getWindow().getDecorView();   
			// The decor view's drawing cache holds the whole window as a bitmap.
			cv.setDrawingCacheEnabled(true);
			//拿到截图
			Bitmap bmp = cv.getDrawingCache();   
			//定义宽高
			int w= getWindowManager().getDefaultDisplay().getWidth();
			int h= bmp.getHeight();
			//由拿截图创建新的截图.原图，起始宽，起始高，要切割的宽，要切割的高。这里去掉了状态栏部分
			bmp = Bitmap.createBitmap(bmp,0, getStatusBarHeight(this),w,h-getStatusBarHeight(this)); 
			String filename="";
			filename = getSdCardPath() + "/Demo/ScreenImages";
			File dir = new File(filename);
			// The file name is fixed, so each save overwrites the previous screenshot.
			// screenshotPath is set before any writing, so it holds this path even when a later
			// step fails.
			screenshotPath = filename+"/plan1.png";
			File file = new File(screenshotPath);
			// mkdirs also creates any missing parent folders.
			if (!dir.exists()) 
			{
				dir.mkdirs();
			}
			  
			if (!file.exists()) 
			{  
			    file.createNewFile();  
			} 
	
			// Opening the stream truncates an existing file.
			FileOutputStream outStream = new FileOutputStream(file);   
			try
			{
				if(null != outStream)  
				{   
				    // PNG is lossless, so the quality value 90 has no effect.
				    bmp.compress(Bitmap.CompressFormat.PNG, 90, outStream);   
				} 
				outStream.flush();   
			}
			finally
			{
				// The finally block closes the stream even if compressing or flushing throws.
				outStream.close();   
			}
		}catch(Exception e){   
		    e.printStackTrace();   
		}   
	}

	/**
	 * 解注册刷新数据的Intent
	 */
	public void unregisterRefreshReceiver() 
	{
		if (refreshReceiver != null)
		{
			unregisterReceiver(refreshReceiver);
			// Clearing the field lets registerRefreshReceiver register a fresh receiver later.
			refreshReceiver = null;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_gpcbetrecroddetail);
		MyApplication.getInstance().addActivity(this);
		initViews();
		// schemeId is set before DetailLoadTask starts below.
		readIntent();
		bindListeners();
		registerRefreshReceiver();	
		//后台获取详细数据
		progressDialog = new ProgressDialog(Member_GpcBetRecrodDetail.this);
		progressDialog.setMessage("正在获取，请稍后......");
		// Touching outside the dialog does not dismiss it while the data loads.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new DetailLoadTask(Member_GpcBetRecrodDetail.this).execute("");

	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
		// Refresh broadcasts are not received while paused. onResume registers the receiver
		// again.
		unregisterRefreshReceiver();
	}
	@Override
	protected void onRestart() 
	{
		// Registration here comes before onResume, whose own call is then skipped by the null
		// check.
		registerRefreshReceiver();
		MyApplication.getInstance().addActivity(this);
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		registerRefreshReceiver();
	}
}
