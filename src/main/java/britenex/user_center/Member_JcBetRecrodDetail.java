/*
 * Shows the details of one betting scheme. onCreate finds the views, reads the scheme id from the
 * launching intent, shows a progress dialog and starts LoadSchemeDetailsTask on a cached thread
 * pool. Each click, refresh and share listener is built with this activity. bindSchemeDetails
 * copies the fields of scheme into the views, switching between the joint-purchase (合买) and
 * proxy-purchase (代购) layouts and choosing the prize text and colour from the open and quash
 * statuses. openLotteryPage maps lotteryType to a betting screen, and saveScreenshot writes the
 * visible window to a PNG whose path is kept in screenshotPath.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.SchemeDetails;
import britenex.adapter.SchemeDetailAdapter;
import britenex.helper.LotteryIconHelper;
import britenex.helper.StatusTextHelper;
import britenex.lotteryPage.Bjdc_main;
import britenex.lotteryPage.jclq_main;
import britenex.lotteryPage.jczq_main;
import britenex.lotteryPage.rx9c_main;
import britenex.lotteryPage.zcsf_main;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.LinearLayoutListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class Member_JcBetRecrodDetail extends Activity {

	private TextView top_tv_title;
	private TextView billText;    // 查看票面
	LinearLayout bmfyLayout;
	TextView bmfyText;

	private TextView schemePlayText;
	private TextView cancelText;

	private TextView playText;           // 彩种
	private TextView playTypeText;       // 玩法
	private LinearLayout topReturnLayout;

	private FrameLayout playsFragment;
	private TextView prizeFormula;

	private TextView betTypeText;

	private TextView buyMoneyText;   // 购买金额
	private TextView prizeText;     // 奖金
	private TextView multipleText;  // 倍数

	private TextView timeText;

	private ImageView sharePlanBackground;

	private LinearLayout sharePlanLayout;

	private LinearLayout hmDetailLayout;        // 合买详情的布局
	private TextView hmProgressText;
	private TextView sponsorText;
	private TextView hmMoneyText;
	private TextView hmPrizeText;
	private TextView hmStateText;
	private TextView startTimeText;
	private TextView hmShareText;           // 总份数
	private TextView hmShareMoneyText;
	private TextView hmAssureMoneyText;

	private LinearLayout dgDetailLayout;

	LinearLayoutListView schemeListView;

	private TextView continueText;

	private TextView schemeStateText;     // 方案状态

	Button continueButton;
	private TextView matchLiveText;      // 比赛直播

	LinearLayout cmLayout;

	private TextView schemeNoText;       // 方案编号
	private TextView printText;    // 票面查看

	/**
	 * Shown as the prize explanation only when lotteryType is "45" or "93".
	 */
	private String prizeFormulaHint = "奖金=开奖SP值*倍数*2*0.65";

    private String screenshotDir;
    /**
     * Set by saveScreenshot. The file name is fixed as plan1.png, so each capture overwrites the
     * one before.
     */
    String screenshotPath;

    SwipeRefreshLayout swipeRefresh;
    private View aboutPlaysView;
    TextView boundsText;

    /**
     * Compared as a string in bindSchemeDetails and parsed with Integer.parseInt in
     * openLotteryPage, so it must hold digits. The default "0" matches no case there and opens
     * nothing.
     */
    String lotteryType = "0";
    /**
     * Read without a null check by bindSchemeDetails, so it must be assigned before that method
     * runs.
     */
    SchemeDetails scheme;

	List items = new ArrayList();
	private TextView teamText;	// 主客队

	/**
	 * Comes from the "SchemeId" extra. It stays 0 when the intent carries no extras.
	 */
	int schemeId;
	int playType;
	String playName = "";
	List itemList = new ArrayList();
	List detailList = new ArrayList();
	String resultMessage = "";
	boolean loaded = false;

	SchemeDetailAdapter helper;

	private void initViews() {
		playsFragment = (FrameLayout) findViewById(R.id.jc_fragment_plays);
		aboutPlaysView = findViewById(R.id.about_jc_plays);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.jc_swipe_ly);
		// The refresh spinner cycles through these four colours.
		swipeRefresh.setColorSchemeResources(R.color.blue_light, R.color.red_light, R.color.orange_light, R.color.green_light);
		boundsText = (TextView) findViewById(R.id.text_bounds);
		sharePlanLayout=(LinearLayout)findViewById(R.id.share_my_plan);
		sharePlanBackground=(ImageView)findViewById(R.id.share_my_plan_background);
		sharePlanBackground.setBackgroundResource(R.drawable.share_connection);
		sharePlanLayout.setVisibility(View.VISIBLE);  // 分享方案的布局
		
		
		topReturnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		top_tv_title = (TextView) findViewById(R.id.top_pay_tv_title);
		top_tv_title.setText("方案详情");
		cancelText = (TextView) findViewById(R.id.jc_betrecord_scheme_cancle);
		// Draws the cancel link underlined.
		cancelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		billText = (TextView) findViewById(R.id.member_jc_txt_bile);
		bmfyLayout = (LinearLayout) findViewById(R.id.layout_member_jc_bmfy);
		bmfyText = (TextView) findViewById(R.id.member_jc_bmfy_tv);
		playText = (TextView) findViewById(R.id.jc_betrecord_play);
		playTypeText = (TextView) findViewById(R.id.jc_betrecord_play2);
		prizeFormula = (TextView) findViewById(R.id.jc_betrecord_explain);
		betTypeText = (TextView) findViewById(R.id.jc_betrecord_type);
		buyMoneyText = (TextView) findViewById(R.id.jc_betrecord_buymoney);
		prizeText = (TextView) findViewById(R.id.jc_betrecord_prize);
		schemePlayText = (TextView) findViewById(R.id.jc_betrecord_scheme_play);
		multipleText = (TextView) findViewById(R.id.jc_betrecord_scheme_multipe);
		schemeStateText = (TextView) findViewById(R.id.jc_betrecord_scheme_state);
		timeText = (TextView) findViewById(R.id.jc_betrecord_scheme_time);
		teamText = (TextView) findViewById(R.id.jc_betrecord_team);
		schemeListView = (LinearLayoutListView) findViewById(R.id.jc_betrecord_scheme_listview);
		hmDetailLayout = (LinearLayout) findViewById(R.id.layout_hm_recore_detail);
		dgDetailLayout = (LinearLayout) findViewById(R.id.layout_recore_detail_dg);
		hmStateText = (TextView) findViewById(R.id.jc_betrecord_scheme_hmstate);
		hmMoneyText = (TextView) findViewById(R.id.jc_betrecord_scheme_hmmoney);
		hmPrizeText = (TextView) findViewById(R.id.jc_betrecord_scheme_hmprize);
		hmProgressText = (TextView) findViewById(R.id.jc_betrecord_scheme_hmprogress);

		startTimeText = (TextView) findViewById(R.id.jc_betrecord_scheme_starttime);

		sponsorText = (TextView) findViewById(R.id.jc_betrecord_scheme_sponsor);
		hmShareText = (TextView) findViewById(R.id.jc_betrecord_hmshare);

		hmShareMoneyText = (TextView) findViewById(R.id.jc_betrecord_hmsharemoney);
		hmAssureMoneyText = (TextView) findViewById(R.id.gpc_betrecord_hmbdmoney);
		lotteryImage = (ImageView) findViewById(R.id.jc_betrecord_lotview);

		continueButton = (Button) findViewById(R.id.jc_betrecord_continiu);
		matchLiveText = (TextView) findViewById(R.id.jc_betrecord_matchlive);
		continueText = (TextView) findViewById(R.id.jc_text_betrecord_continiu);
		cmLayout = (LinearLayout) findViewById(R.id.jc_layout_cm);
		schemeNoText = (TextView) findViewById(R.id.jc_betrecord_scheme_no);

		printText = (TextView) findViewById(R.id.jc_bet_printdetails);

		// Every listener here receives this activity rather than capturing individual views.
		billText.setOnClickListener(new JcDetailBillClickListener(this));

		printText.setOnClickListener(new JcDetailPrintClickListener(this));

		// 取消
		cancelText.setOnClickListener(new JcDetailCancelClickListener(this));
		// 返回
		topReturnLayout.setOnClickListener(new JcDetailReturnClickListener(this));
		
		// 比赛直播
		matchLiveText.setOnClickListener(new JcDetailMatchLiveClickListener(this));
		
		// 继续投注
		continueText.setOnClickListener(new JcDetailContinueTextClickListener(this));
		
		continueButton.setOnClickListener(new JcDetailContinueButtonClickListener(this));
		
		// 刷新监听
		swipeRefresh.setOnRefreshListener(new JcDetailRefreshListener(this));
		
		// 分享我的方案
		sharePlanLayout.setOnClickListener(new JcDetailShareClickListener(this));
		
	}

	
	// 投注详情中跳入继续投注
	final void openLotteryPage() {
		final Intent intent;
		// Example: "72" opens jczq_main. Both "45" and "93" open Bjdc_main. Values such as "15" or
		// "2" fall to default and start nothing. A non-numeric lotteryType makes parseInt throw
		// NumberFormatException. This activity is not finished, so it stays on the back stack
		// under the opened screen.
		switch (Integer.parseInt(lotteryType)) {
		case 72: 
			intent = new Intent(Member_JcBetRecrodDetail.this, jczq_main.class);
			startActivity(intent);
			break;
		case 45: // 北京单场
			intent = new Intent(Member_JcBetRecrodDetail.this, Bjdc_main.class);
			startActivity(intent);
			break;
		case 73:
			intent = new Intent(Member_JcBetRecrodDetail.this, jclq_main.class);
			startActivity(intent);
			break;
		case 74: 
			intent = new Intent(Member_JcBetRecrodDetail.this, zcsf_main.class);
			startActivity(intent);
			break;
		case 75: 
			intent = new Intent(Member_JcBetRecrodDetail.this, rx9c_main.class);
			startActivity(intent);
			break;
		case 93:
			intent = new Intent(Member_JcBetRecrodDetail.this, Bjdc_main.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// The id is read only when extras exist. Bundle.getInt returns 0 when the "SchemeId" key
		// is absent.
		if (intent.getExtras() != null) {
			schemeId = intent.getExtras().getInt("SchemeId");
		}
	}
	
	/**
	 * Declared here but assigned in initViews, which must run before bindSchemeDetails.
	 */
	private ImageView lotteryImage;
	/**
	 * Needs scheme, lotteryType and playName to be set, and uses views found in initViews.
	 */
	final void bindSchemeDetails() {

		// 判断是否显示"票面查看"
		if (scheme.PrintStatus == 1) {
			   printText.setVisibility(View.VISIBLE);
		} else {
			printText.setVisibility(View.GONE);
		}
		lotteryImage.setImageResource(LotteryIconHelper.getIconResId(scheme.LotteryId));

		// For these four lottery types, both the bill link and the plays panel are hidden. No
		// branch here makes them visible again, so for other types they keep their layout
		// visibility.
		if ("74".equals(lotteryType) || "75".equals(lotteryType) || "15".equals(lotteryType) || "2".equals(lotteryType)) {
			// 这些彩种隐藏票面查看和玩法说明
			billText.setVisibility(View.GONE);
			playsFragment.setVisibility(View.GONE);
		}

		if (lotteryType.equals("45") || lotteryType.equals("93")) {
			prizeFormula.setText(prizeFormulaHint + "");
		}

		if (lotteryType.equals("73")) {
			// For lottery type 73 the team header is shown in away-versus-home order, and the
			// plays note is revealed.
			teamText.setText("客Vs主");
			aboutPlaysView.setVisibility(View.VISIBLE);
		}
		timeText.setText(scheme.InitTime);

		schemePlayText.setText(playName + "");
		schemeNoText.setText(scheme.Id + "");
		// Optimized schemes show a label instead of the multiple. Otherwise a BetTimes of 5 gives
		// " X5倍".
		if (scheme.IsOptimize) {
			multipleText.setText(" 奖金优化方案");
		} else {
			multipleText.setText(" X" + scheme.BetTimes + "倍");
		}

		// A ShareCount above 1 marks a joint purchase. Values of 1 or 0 fall into the
		// proxy-purchase branch.
		if (scheme.ShareCount > 1) {
			betTypeText.setText("(合买)");
			hmDetailLayout.setVisibility(View.VISIBLE);
			sponsorText.setText(scheme.InitUserName);
			hmProgressText.setText(scheme.Schedule + "%");
			hmShareText.setText(scheme.ShareCount + "份");
			hmAssureMoneyText.setText(scheme.AssureMoney + "元");
			hmShareMoneyText.setText(scheme.ShareMoney + "元");
			hmMoneyText.setText(scheme.BetMoney + "元");
			hmStateText.setText(scheme.InitUserCopyBonus + "");
			hmPrizeText.setText(scheme.WinMoney + "");
			timeText.setText(scheme.InitTime);
			schemeStateText.setText(StatusTextHelper.getOpenStatusText(scheme.OpenStatus));
			// In the joint branch, the cancel link is visible only when OpenStatus is above 0. The
			// proxy branch leaves its visibility unchanged.
			if(scheme.OpenStatus > 0){
				cancelText.setVisibility(View.VISIBLE);
			}
			else
			{
				cancelText.setVisibility(View.GONE);
			}
		} else {
			betTypeText.setText("(代购)");
			hmDetailLayout.setVisibility(View.GONE);
			dgDetailLayout.setVisibility(View.VISIBLE);
			startTimeText.setText(scheme.InitTime);
			timeText.setText(scheme.InitTime);
			schemeStateText.setText(StatusTextHelper.getOpenStatusText(scheme.OpenStatus));
		}
		playText.setText(scheme.LotteryName);      
		playTypeText.setText("(" + scheme.PlayTypeName + ")");
		buyMoneyText.setText(scheme.BetMoney + "");

		// Prize text example: with OpenStatus 2 and WinMoney "12.5" it shows "12.5元". With
		// WinMoney "0" or "" it shows grey 未中奖. When not open, a QuashStatus above 0 shows the
		// grey quash text, and otherwise blue 等待开奖 is shown.
		if (scheme.OpenStatus == 2) {
			// The empty check comes first because Double.parseDouble("") throws
			// NumberFormatException.
			if (!"".equals(scheme.WinMoney) && Double.parseDouble(scheme.WinMoney) > 0) {
				prizeText.setText((scheme.WinMoney + "") + "元");
			} else {
				prizeText.setText("未中奖");
				prizeText.setTextColor(Color.GRAY);
			}

		} else {
			if (scheme.QuashStatus > 0) {
				prizeText.setText(StatusTextHelper.getQuashStatusText(scheme.QuashStatus));
				prizeText.setTextColor(Color.GRAY);
			} else {
				prizeText.setText("等待开奖");
				prizeText.setTextColor(Color.BLUE);
			}
		}

		// This runs after both branches, so any positive WinMoney turns the text red, overriding
		// grey or blue even when OpenStatus is not 2.
		if (!"".equals(scheme.WinMoney) && Double.parseDouble(scheme.WinMoney) > 0) {// 中奖时奖金显示为红色
			prizeText.setTextColor(Color.RED);
		}

	}
	
	/******************************************* 截屏相关 ***********************************************
	 */
	
	 public static int getVisibleDisplayTop(Activity activity) {
	        // Returns the top edge of the window's visible frame, which is the height taken by the
	        // status bar. saveScreenshot crops by this value.
	        Rect rect = new Rect();
	        activity.getWindow().getDecorView()
	                .getWindowVisibleDisplayFrame(rect);
	        // 状态栏高度
	         return rect.top;
	    }
	
	final void saveScreenshot() {// 保存截屏，路径存入 screenshotPath

		View view = getWindow().getDecorView();
		// The drawing cache must be enabled for getDrawingCache to return a bitmap of the whole
		// decor view.
		view.setDrawingCacheEnabled(true);   // 打开绘图缓存 
		Bitmap bitmap = view.getDrawingCache();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int screenbitmapheight = bitmap.getHeight();
        // Cuts the status bar off the top. Example: a 1920-pixel-tall cache with a visible top of
        // 72 gives a bitmap starting at y=72 with a height of 1848, at the display's full width.
        Bitmap b=Bitmap.createBitmap(bitmap,0,getVisibleDisplayTop(this),width,screenbitmapheight-getVisibleDisplayTop(this));
		try {
			// The directory is built on external storage and created below if it is missing.
			screenshotDir = getSdCardPath() + "/Demo" + "/ScreenImages";
			File screenshotDirFile = new File(screenshotDir);
			screenshotPath = screenshotDir + "/plan1.png";
			File file = new File(screenshotPath);
			if (!screenshotDirFile.exists()) {
				screenshotDirFile.mkdirs();
			}
			// FileOutputStream truncates an existing file anyway, so the file is created only when
			// it is absent.
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream out = new FileOutputStream(file);
			if (out != null) {
				try {
					// PNG is lossless, so the quality value has no effect on the output.
					b.compress(Bitmap.CompressFormat.PNG, 90, out);
					out.flush();
				} finally {
					// The stream is closed even when compress or flush throws.
					out.close();
				}
			}
		} catch (Exception e) {
			// Failures are only printed, and callers get no signal. screenshotPath may already be
			// set when the write fails.
			e.printStackTrace();
		}
	}
	
	private String getSdCardPath() {
		File path = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			path = Environment.getExternalStorageDirectory();
		}
		return path.toString();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initViews looks up any view.
		setContentView(R.layout.member_jcbetrecrod_detail);

		MyApplication.getInstance().addActivity(this);
		
		// Views must exist before the load task starts.
		initViews();

		// The scheme id must be read before the load task starts.
		readIntentExtras();
		
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在获取，请稍后......");
		// Taps outside the dialog do not dismiss it while the scheme loads.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		
		// A new cached thread pool is created for each load, and the single argument is an empty
		// string.
		new LoadSchemeDetailsTask(this).executeOnExecutor(Executors.newCachedThreadPool(), "");
	}
	
	ProgressDialog loadingDialog;   // 加载方案详情时的进度对话框

	@Override
	protected void onPause() {
	    super.onPause();
	    // Reports this screen's pause and resume to the Umeng analytics agent, in pairs.
	    com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
