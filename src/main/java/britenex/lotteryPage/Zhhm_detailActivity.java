/*
 * Shows the detail page of one joint purchase. onCreate sets the layout, registers the activity
 * with the MyApplication instance and keeps the soft keyboard hidden. It then runs initViews,
 * bindListeners and loadIssue in that order, because the listeners and the issue text both need
 * the views looked up first. loadIssue takes the issue from the launching intent and starts a
 * ZhhmIssueTask with this activity. The task can read and fill the package-private views and
 * infoModel directly. getLotteryName turns a numeric lottery id into its Chinese display name.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.ZhhmInfo;
import britenex.myClass.MyApplication;
import britenex.tc.R;

public class Zhhm_detailActivity extends Activity{

	private TextView titleView;
	private LinearLayout returnButton;
	/**
	 * These fields are package-private, unlike the ones above, so the task and listener classes in
	 * this package can reach them directly.
	 */
	TextView initiatorView,lotNameView,progressView,totalMoneyView,joinedMoneyView,
	remainingMoneyView,bettedMoneyView,commissionView,lotContentView;
	private TextView issueNameView;
	private TextView buyButton;
	EditText shareInput;
	
	ProgressDialog progressDialog;
	//合买详情
	ZhhmInfo infoModel = null;

	/**
	 * Empty until loadIssue copies the intent extra in, and it stays empty when the page is opened
	 * without extras.
	 */
	private String issueSection = "";
	
	/**
	 * Picks a display name with a switch in which every case breaks, so exactly one name wins. For
	 * example, 5 gives 双色球 and 84 gives 吉林快3. An id with no case, such as 99, keeps the generic
	 * default 彩票.
	 */
	final String getLotteryName(int lotteryId){
		String lotName = "彩票";
		switch(lotteryId){
		case 2:
			lotName = "4场进球";
			break;
		case 3:
			lotName = "七星彩";
			break;
		case 5:
			lotName = "双色球";
			break;
		case 6:
			lotName = "福彩3D";
			break;
		case 9:
			lotName = "22选5";
			break;
		case 13:
			lotName = "七乐彩";
			break;
		case 15:
			lotName = "6场半全";
			break;
		case 28:
			lotName = "重庆时时彩";
			break;
		case 39:
			lotName = "超级大乐透";
			break;
		case 45:
			lotName = "足彩单场";
			break;
		case 61:
			lotName = "江西时时彩";
			break;
		case 62:
			lotName = "11选5(老)";
			break;
		case 63:
			lotName = "排列3";
			break;
		case 64:
			lotName = "排列5";
			break;
		case 70:
			lotName = "11选5(新)";
			break;
		case 72:
			lotName = "竞彩足球";
			break;
		case 73:
			lotName = "竞彩篮球";
			break;
		case 74:
			lotName = "足彩胜负";
			break;
		case 75:
			lotName = "任选九场";
			break;
		case 78:
			lotName = "广东11选5";
			break;
            case 84:
                lotName = "吉林快3";
                break;
            case 85:
                lotName = "安徽快3";
                break;
            case 86:
                lotName = "江苏快3";
                break;
            case 87:
                lotName = "上海11x5";
                break;
            case 88:
                lotName = "浙江快乐彩";
                break;
            case 89:
                lotName = "淘宝快3";
                break;
            case 90:
                lotName = "湖北快3";
                break;
		}
		return lotName;
	}
	private void initViews(){
		// The top bar, the return button and every detail field are looked up here once.
		// Everything after this relies on these fields being non-null.
		titleView = (TextView)findViewById(R.id.top_pay_tv_title);
		returnButton=(LinearLayout)findViewById(R.id.top_pay_return);
		
		initiatorView = (TextView)findViewById(R.id.zhhm_mainfqr);  //发起人
		lotNameView = (TextView)findViewById(R.id.zhhm_mainlotName);	//彩种名称
		issueNameView = (TextView)findViewById(R.id.zhhm_mainissueName);	//彩种期号
		progressView = (TextView)findViewById(R.id.zhhm_mainjd);			// 进度
		totalMoneyView = (TextView)findViewById(R.id.zhhm_maintoatalmoney);	//总金额
		joinedMoneyView = (TextView)findViewById(R.id.zhhm_mainhasshal);	//已参加份数
		remainingMoneyView = (TextView)findViewById(R.id.zhhm_mainshalmoney);	//剩余金额
		bettedMoneyView = (TextView)findViewById(R.id.zhhm_mainbdmoney);
		commissionView = (TextView)findViewById(R.id.zhhm_mainyj);				//佣金
		lotContentView = (TextView)findViewById(R.id.zhhm_mainlotcontent);		//投注内容
		shareInput = (EditText)findViewById(R.id.zhhm_mainrgshale);				//认购份数
		buyButton = (TextView)findViewById(R.id.zhhm_mainbuy);				//立即参与
		titleView.setText("合买详情");
	}
	private void bindListeners(){
		returnButton.setOnClickListener(new ZhhmReturnListener(this));
		buyButton.setOnClickListener(new ZhhmBuyListener(this));
	}
	private void loadIssue(){
		//得到intent传递的期次
		Intent intent = getIntent();
		// Without extras no issue is shown and no load task starts, so the page keeps its layout
		// defaults.
		if(intent.getExtras() != null){
			issueSection = intent.getExtras().getString("issueSection");
			//显示期次
			issueNameView.setText(issueSection);
			//启动加载任务
			ZhhmIssueTask paypathTask = new ZhhmIssueTask(Zhhm_detailActivity.this);
			// Started only after the issue text and issueSection are set, so the task sees the
			// chosen issue.
			paypathTask.execute();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_zhhmmain);
		// Registered before any view work, right after the layout is set.
		MyApplication.getInstance().addActivity(this);
		//始终隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //初始化控件
        initViews();
        //绑定监听器
        bindListeners();
        //读取期次并加载数据
        loadIssue();
	}
	@Override
	protected void onPause() {
	    com.umeng.analytics.MobclickAgent.onPause(this);
	    super.onPause();
	}
	@Override
	protected void onResume() {
	    com.umeng.analytics.MobclickAgent.onResume(this);
	    super.onResume();
	}
	
}
