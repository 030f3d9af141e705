/*
 * Shows the detail of one bet scheme, fetched in the background. onCreate inflates and wires the
 * views, reads SchemeId into schemeId, shows a progress dialog and starts ZcRecordLoadTask with
 * this activity. fillData then copies the SchemeDetails held in details into the labels, so
 * details must be set before it runs. The purchase type label, prize text and prize colour are
 * chosen from ShareCount and OpenStatus. A separate share path captures the window below the
 * status bar as a PNG under external storage, falling back to the app's files directory, and keeps
 * the file path in imagePath.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.SchemeDetails;
import britenex.adapter.SchemeAdapter;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.LinearLayoutListView;
import britenex.helper.LotteryIconHelper;
import britenex.helper.StatusTextHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Member_zcRecrodDetail extends Activity {
	
	/* -------------- 基础信息  -------------*/
	String imagePath;
	ProgressDialog progressDialog;
	SchemeDetails details;
	String typeLabel = "";
	private String startTime = "";
	int schemeId = 0;
	int planId;
	String shareText = "";
	String planName = "";
	String planNote= "";
	List betList = new ArrayList();
	List selectList=new ArrayList();
	
	String[] slots=new String[14];
	
	/* -------------- 标题信息 -------------*/
	private LinearLayout returnLayout;
	private TextView titleText;
	
	/* -------------- 上部信息 -------------*/
	private TextView issueText;
	private ImageView lotteryImage;
	private TextView timeText;
	private TextView stateText;
	TextView openNum;
	
	private TextView typeText;
	TextView schemeNoText;
	private TextView playText;
	private TextView buyMoneyText;
	private TextView prizeText;
	private Button continueButton;
	TextView multipleText;
		
	/* -------------- 合买信息 -------------*/
	private LinearLayout hmLayout;
	private LinearLayout dgLayout;
	LinearLayout bmfyLayout;
	TextView sponsorText;
	private TextView startTimeText;
	TextView hmMoneyText;
	TextView hmPrizeText;
	TextView hmProgressText;
	TextView hmStateText;
	TextView hmShareText;
	TextView hmShareMoneyText;
	TextView hmBdMoneyText;
	TextView bmfyText;

	/* -------------- 晒单 -------------*/
	private ImageView shareBackground;
	private LinearLayout sharePlanLayout;// 分享这条方案
	
	/* -------------- 投注内容 -------------*/
	// 投注内容列表
	LinearLayoutListView schemeListView;
	// 球队
	TextView teamText;
	
	SchemeAdapter schemeAdapter;
	
	/**
	 * Returns the top edge of the window's visible display frame, which is where content starts
	 * below the status bar.
	 */
	public static int getStatusBarHeight(Activity activity) {
		// 获取状态栏高度
		Rect frame = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}
	
	private void initViews(){
		sharePlanLayout = (LinearLayout)findViewById(R.id.share_my_plan);
		shareBackground = (ImageView)findViewById(R.id.share_my_plan_background);
		// The share panel starts out hidden (GONE).
		shareBackground.setBackgroundResource(R.drawable.share_connection);
		sharePlanLayout.setVisibility(View.GONE);
		   
		bmfyLayout = (LinearLayout)findViewById(R.id.layout_member_zc_bmfy);
		bmfyText = (TextView)findViewById(R.id.member_zc_bmfy_tv);
		openNum = (TextView)findViewById(R.id.member_zc_opennum);
		
		playText  = (TextView)findViewById(R.id.zc_betrecord_play);
		typeText  = (TextView)findViewById(R.id.zc_betrecord_type);
		buyMoneyText  = (TextView)findViewById(R.id.zc_betrecord_buymoney);
		prizeText  = (TextView)findViewById(R.id.zc_betrecord_prize);
		multipleText  = (TextView)findViewById(R.id.zc_betrecord_scheme_multipe);
		schemeNoText  = (TextView)findViewById(R.id.zc_betrecord_scheme_no);
		stateText  = (TextView)findViewById(R.id.zc_betrecord_scheme_state);
		timeText  = (TextView)findViewById(R.id.zc_betrecord_scheme_time);
		
		teamText = (TextView)findViewById(R.id.zc_betrecord_team);
		schemeListView = (LinearLayoutListView)findViewById(R.id.zc_betrecord_scheme_listview);
		
		hmLayout = (LinearLayout)findViewById(R.id.layout_hm_recore_detail);
		dgLayout = (LinearLayout)findViewById(R.id.layout_recore_detail_dg);
		hmStateText  =(TextView)findViewById(R.id.jc_betrecord_scheme_hmstate);
		hmMoneyText  =(TextView)findViewById(R.id.jc_betrecord_scheme_hmmoney);
		hmPrizeText  =(TextView)findViewById(R.id.jc_betrecord_scheme_hmprize);
		hmProgressText  =(TextView)findViewById(R.id.jc_betrecord_scheme_hmprogress);
		startTimeText  =(TextView)findViewById(R.id.jc_betrecord_scheme_starttime);
		sponsorText  =(TextView)findViewById(R.id.jc_betrecord_scheme_sponsor);
		
		hmShareText = (TextView)findViewById(R.id.jc_betrecord_hmshare);
		hmShareMoneyText = (TextView)findViewById(R.id.jc_betrecord_hmsharemoney);
		hmBdMoneyText = (TextView)findViewById(R.id.gpc_betrecord_hmbdmoney);
		
		returnLayout = (LinearLayout)findViewById(R.id.top_pay_return);
		titleText = (TextView)findViewById(R.id.top_pay_tv_title);
		titleText.setText("方案详情");
		
		issueText  = (TextView)findViewById(R.id.zc_betrecord_scheme_issue);
		lotteryImage = (ImageView)findViewById(R.id.zc_betrecord_lotview);
		continueButton = (Button)findViewById(R.id.zc_betrecord_continiu);
		
		// Each of the three click handlers receives this activity.
		returnLayout.setOnClickListener(new ZcRecordReturnListener(this));
		sharePlanLayout.setOnClickListener(new ZcRecordShareListener(this));
		continueButton.setOnClickListener(new ZcRecordContinueListener(this));
	}
	
	private void readIntent(){
		Intent intent = this.getIntent();
		// Without extras, schemeId keeps its default of 0.
		if(intent.getExtras() != null){
			Bundle b = intent.getExtras();
			schemeId = b.getInt("SchemeId");
		}
	}
	
	/**
	 * Reads only the details field and startTime; details must be non-null, or the first line
	 * throws.
	 */
	final void fillData(){
		//载入彩种图标
		lotteryImage.setImageResource(LotteryIconHelper.getIconResId(details.LotteryId));
		// A share count of exactly 1 is shown as 代购 with the join-purchase block hidden. Any other
		// count shows both blocks labelled 合买 and fills in the start time from startTime, which is
		// initialised to an empty string.
		if (details.ShareCount == 1){
			// 隐藏合买部分
			hmLayout.setVisibility(View.GONE);
			dgLayout.setVisibility(View.VISIBLE);
			typeLabel = "代购";
		}
		else{
			hmLayout.setVisibility(View.VISIBLE);
			dgLayout.setVisibility(View.VISIBLE);
			startTimeText.setText(startTime);
			typeLabel = "合买";
		}
		// 期号
		issueText.setText("第"+details.IssueName+"期");
		// 时间
		timeText.setText(details.InitTime);
		// 方案状态
		stateText.setText(StatusTextHelper.getOpenStatusText(details.OpenStatus));
		typeText.setText("("+typeLabel+")");
		schemeNoText.setText(details.Id + "");
		// 玩法
		playText.setText(details.LotteryName);
		//投注金额
		buyMoneyText.setText(details.BetMoney + "");
		//中奖奖金
		if(details.OpenStatus == 2)
		{
			// Only status 2 shows a result. WinMoney is a string parsed as a double, so "12.5"
			// shows "12.5元" in red, while 0 or less shows 未中奖 with the colour left unchanged. Any
			// other status shows 未开奖 in blue.
			if(Double.parseDouble(details.WinMoney) > 0)
			{
				prizeText.setText(details.WinMoney + "元");
				prizeText.setTextColor(Color.RED);
			}
			else
			{
				prizeText.setText("未中奖");
			}
		}
		else
		{
			prizeText.setTextColor(Color.BLUE);
			prizeText.setText("未开奖");
		}
		multipleText.setText(details.BetTimes + "倍");

	}
	
/** -------------------分享方案----------------------**/
	private String getSdCardPath() {
		File sdDir = null;
		// Uses external storage only when it is mounted; otherwise it uses the app-private files
		// directory.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); 
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		if (sdDir == null) {
			sdDir = getFilesDir();
		}
		return sdDir.toString();
	}
	
	final void saveScreenshot(){
		View screenView = getWindow().getDecorView();
		// The drawing cache must be enabled before getDrawingCache returns the decor view as a
		// bitmap.
		screenView.setDrawingCacheEnabled(true);
		Bitmap bitmap = screenView.getDrawingCache();
		
		getWindowManager().getDefaultDisplay();
		// The width comes from the display, the height from the cached bitmap.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = bitmap.getHeight();

		// Crops off the status bar: with a bitmap 1920 high and a 72-pixel bar, rows 72 to 1919
		// are kept, 1848 in all.
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0,
				getStatusBarHeight(this), width, height - getStatusBarHeight(this));
		String dirPath = getSdCardPath() + "/Demo/ScreenImages";
		FileOutputStream fileOutputStream = null;
		try {
			File fileDir = new File(dirPath);
			// The same name, plan1.png, is used every time, so each capture overwrites the last.
			// imagePath is set before any write, so it holds the path even if writing fails.
			imagePath = dirPath + "/" + "plan" + "1" + ".png";
			File file = new File(imagePath);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			fileOutputStream = new FileOutputStream(file);
			if (fileOutputStream != null) {
				// PNG is lossless, so the quality value 90 has no effect.
				newBitmap.compress(Bitmap.CompressFormat.PNG, 90,
						fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			// Closes again on the failure path; closing an already closed FileOutputStream does
			// nothing.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_zc_record);
		MyApplication.getInstance().addActivity(this);
		initViews();
		readIntent();
		// The dialog cannot be dismissed by touching outside it, and it is held in a field so it
		// stays reachable while the load task runs.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在获取，请稍后......");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new ZcRecordLoadTask(this).execute();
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
