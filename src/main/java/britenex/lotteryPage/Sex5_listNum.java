/*
 * Lets the user review a list of lottery bets, set how many times and how many draws to repeat
 * them, and send them, while showing a countdown to the current issue's sale cutoff. The screen
 * starts in onCreate, which calls initViews, bindListeners and handleIntent in that order;
 * handleIntent either starts a chase submission at once or turns the incoming picks into rows
 * through addItem. Each row is a map with keys play, ball, InvestNum and Money in the shared items
 * list, and every change rebuilds the adapter and the totals in the multiple, issueCount,
 * moneySum, investSum and totalAmount fields. submit and encodeResult read that state when a bet
 * is sent, while onResume, onPause, computeCountdown and tickCountdown keep the countdown fields
 * and the timer in step with the activity lifecycle.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.CurrIssue;
import britenex.android.login;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.myClass.LotteryNumbers;
import britenex.util.BallPicker;
import com.umeng.analytics.MobclickAgent;
import britenex.tc.R;
import britenex.userInterface.ConfirmDialog;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
* 选号数据
*/
public class Sex5_listNum extends Activity{
	//投注列表
	List items=new ArrayList();			
	//投注列表 单条数据
	private Map currentItem=null;
	long lastTime=-1;
	HashMap extraMap=new HashMap();
	/**
	 * Set true in onCreate and again in onPause when a running timer is cancelled; onResume starts
	 * LoadIssueTask only while it is true and then clears it, so the issue is loaded once per
	 * visible period.
	 */
	private Boolean needsRefresh=false;
	// ===============公共控件block===============
	// 头部组件
	
	TextView titleText;
	// 头左侧按钮返回
	private LinearLayout returnLayout;
	private TextView addText,//添加注单 头右侧
					 randomText,//随机机选 头右侧
					 clearText;// 清空所有注单 底部左侧
	
	// 列表
	private ListView listView;	
	
	/**
	 * Passed together with itemKeys to ListNumAdapter in refreshList; itemKeys holds the same keys
	 * that addItem writes into each row map.
	 */
	private int[] viewIds = { R.id.k3_np_listitem_plays, R.id.k3_np_listitem_playsno,//玩法的号码
			R.id.k3_np_listitem_investNum, R.id.k3_np_listitem_money };
	private String[] itemKeys = { "play", "ball", "InvestNum","Money" };
	/**
	 * Indexed by playIndex and by the index that encodeResult finds; entries 12 to 19 are the 胆拖
	 * plays, and each name is unique, so a name lookup matches at most one index.
	 */
	private String[] playNames = { "前一", "任选二", "任选三", "任选四", "任选五", "任选六", "任选七" ,"任选八", 
									"前三直选","前三组选", "前二直选", "前二组选" 
									,"任选二胆拖","任选三胆拖","任选四胆拖","任选五胆拖","任选六胆拖","任选七胆拖",
									"前二组选胆拖","前三组选胆拖"};
	/**
	 * Parallel to playNames with 20 entries; fillCodes pairs them by index, and some values repeat
	 * across different plays.
	 */
	private int[] playCodes = 		{ 14,  7, 25,   115,  930, 155,    44,  16,
									  1550,  255, 155,  77,
									    7,   25,  115,   930,  155, 44, 77,255};
	
	/**
	 * Static, so it keeps the last value read from an intent across instances; onResume passes it
	 * to LoadIssueTask.
	 */
	static int lotteryId  ;
	// ===============实例变量===============
	
	TextView  confirmText,//提交注单 底部
					issueLabel, // 第几期
					winNumText,// 中奖号
					smartSelectText,
					issueTimeText;// 每期的时间
	private TextView investNumText,// 总投注数量 底部
					issueHintText;// 期号文字
	TextView moneyText;// 中间下部 总金额	
	
	private View multiReduceButton,//底部  减少倍数
				 multiAddButton,	//底部  增加倍数
				 issueReduceButton,// 减少期数
				 issueAddButton;//底部  增加期数
	EditText multiEdit,// 底部  倍数
				 issueEdit;//期数
	/**
	 * Rebuilt by fillCodes with one code for each row whose play name is in playNames; rows with
	 * an unknown name add nothing, so it can be shorter than the row list.
	 */
	List selectedCodes;// 各注单玩法对应的数值
	ProgressDialog progressDialog;// 提交投注的进度
	private StringBuilder resultBuilder;// 投注内容拼接起来，拿去提交
	CurrIssue currIssue;// 当前的期号
	LinearLayout layout01,layout02;// 玩法子布局
	
	/**
	 * 两数相加减一，超过80时按步长回绕，不足两位补0
	 */
	final String wrapNumber(String base, String offset, int step) {
		// Example with step 10: base "79" and offset "5" give 83, which is above 80, so the loop
		// subtracts 10 once and the method returns "73"; base "05" and offset "03" give 7, which
		// is padded to "07".
		int number = Integer.parseInt(base) + Integer.parseInt(offset) - 1;
		if (number > 80) {
			do {
				number -= step;
			} while (number > 80);
		}
		return number >= 10 ? number + "" : "0" + number;
	}
	
	/**
	 * Replaces selectedCodes with a fresh list on each call, so codes never pile up across calls.
	 */
	final void fillCodes(List list ) {
		selectedCodes=new ArrayList();
		for (int i=0;i<list.size();i++){
			for(int j=0;j<playCodes.length;j++){
				if(playNames[j].equals(((Map)list.get(i)).get("play"))){
					selectedCodes.add(playCodes[j]);
				}	
			}
		}
	}
		
	private void initViews() {
		titleText = (TextView) findViewById(R.id.k3_np_listnum_top_title);// 头部中间标题
		issueLabel = (TextView) findViewById(R.id.k3_np_listnum_top_issue);// 期号
		issueTimeText =(TextView) findViewById(R.id.k3_np_listnum_top_issuetime);// 截止时间
		winNumText = (TextView) findViewById(R.id.k3_np_listnum_winNum);// 中奖号
		returnLayout = (LinearLayout) findViewById(R.id.k3_np_listnum_top_return);// 返回上页
		addText = (TextView) findViewById(R.id.k3_listnum_layout_add);// 增加选号
		randomText = (TextView) findViewById(R.id.k3_listnum_layout_random);// 机选一注
		clearText = (TextView) findViewById(R.id.k3_listnum_layout_clear);// 投注清空
		issueAddButton = findViewById(R.id.k3_listnum_issueadd);// 增加期数
		issueReduceButton = findViewById(R.id.k3_listnum_issuereduce);// 减少期数
		issueEdit = (EditText) findViewById(R.id.k3_listnum_edit_issue);// 期数
		multiAddButton = findViewById(R.id.k3_listnum_multiadd);// 增加倍数
		multiReduceButton = findViewById(R.id.k3_listnum_multireduce);
		multiEdit = (EditText) findViewById(R.id.k3_listnum_edit_multi);
		investNumText = (TextView) findViewById(R.id.k3_listnum_newpage_InvestNum);	
		moneyText = (TextView) findViewById(R.id.k3_listnum_newpage_money);
		confirmText = (TextView) findViewById(R.id.k3_listnum_confirm);		
		issueHintText = (TextView) findViewById(R.id.knpln_txt);		
		issueHintText.setText("期号:");
		listView = (ListView) findViewById(R.id.k3_np_listnum_top_listView);
		// A null divider removes the separator line between bet rows.
		listView.setDivider(null);
		smartSelectText = (TextView) findViewById(R.id.list_number_znzh);
		layout01 = (LinearLayout) findViewById(R.id.layout_01_new);
		layout02 = (LinearLayout) findViewById(R.id.layout_02_new);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k3_newpage_listnumber);
		MyApplication.getInstance().addActivity(this);
		// Makes the first onResume after creation load the current issue.
		needsRefresh=true;
		// Keeps the soft keyboard closed when the screen opens, even though two EditTexts are
		// present.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		
		// Views must be found before listeners are bound, and handleIntent needs both, because
		// addItem refreshes the list and reads the two edit fields.
		initViews();
		bindListeners();
		
		handleIntent();
		
	}
	private void bindListeners() {
		 // Each view gets its own listener instance that holds this activity.
		 returnLayout.setOnClickListener(new ListNumClickListener(this));
		 addText.setOnClickListener(new ListNumClickListener(this));
		 clearText.setOnClickListener(new ListNumClickListener(this));
		randomText.setOnClickListener(new ListNumClickListener(this));
		issueAddButton.setOnClickListener(new ListNumClickListener(this));
		issueReduceButton.setOnClickListener(new ListNumClickListener(this));
		multiAddButton.setOnClickListener(new ListNumClickListener(this));
		multiReduceButton.setOnClickListener(new ListNumClickListener(this));		
		confirmText.setOnClickListener(new ListNumClickListener(this));//提交注单 底部
		smartSelectText.setOnClickListener(new ListNumClickListener(this));
		issueEdit.addTextChangedListener(new IssueEditWatcher(this));
		multiEdit.addTextChangedListener(new MultiEditWatcher(this));
	}
	/**
	 * 根据传递过来的值，加载注单或直接提交
	 */
	private void handleIntent() {
		Intent intent = getIntent();
		// With no extras, only the title is set and the list stays as it was.
		if(intent.getExtras()!=null){
			Bundle bundle = intent.getExtras();		
			String state = bundle.getString("state");		
			// A state of "1000" skips both the chase path and the row loading.
			if (!"1000".equals(state)) {
				boolean hasChaset = bundle.getBoolean("hasChaset");
				// 追号
				if (hasChaset) {
					// In debug mode a confirmation dialog is shown instead of submitting the chase
					// straight away.
					if(MyApplication.debugFlag){	
						new ConfirmDialog().show(this, new ChaseConfirmNotice(this));
					}else{
					//提交
						progressDialog=new ProgressDialog(Sex5_listNum.this);

						progressDialog.setMessage("正在提交，请稍后...");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
						// Set true on this path, whereas submit() sets it false before starting
						// the same ChaseTask.
						fromServer=true;
						new ChaseTask(this).execute(new String[0]);
					}
				} else {
					
					//默认的投注数
					String result = bundle.getString("result");
					String InvestNum = bundle.getString("InvestNum");
					String Money = bundle.getString("TotalMoney");
					// Used as an index into playNames below, so it must be within 0 to 19.
					playIndex = bundle.getInt("play");
					lotteryId = bundle.getInt("lotteryId");
					// 胆码的集合
					ylResults = bundle.getStringArrayList("result_yl");
					int investNum;
					// Dan-tuo case, example: InvestNum "5" with two 胆 entries gives two rows of 1
					// bet and 2 yuan each, then a 拖 row of 3 bets and 6 yuan, because the
					// remaining bets are priced at 2 yuan each.
					if (ylResults.size() > 0) {// 胆拖
						for (int i = 0; i < ylResults.size(); i++) {// 胆
							addItem(playNames[playIndex], (String) ylResults.get(i), "1", "2");
						}

						investNum = Integer.parseInt(bundle.getString("InvestNum"))
								- ylResults.size(); // 胆拖的话，投注数要减去胆的数量

						// An empty result string adds no 拖 row, leaving only the 胆 rows.
						if (!"".equals(bundle.getString("result"))) {// 拖
							addItem(playNames[playIndex], bundle.getString("result"), investNum + "",investNum * 2 + "");
						}
					} else {// 普通
						
						if (!"".equals(bundle.getString("result"))) {
							addItem(playNames[playIndex], bundle.getString("result"),InvestNum, Money);
						}
					}
					
					// The smart-select button and the play sub-layouts are shown only when rows
					// were loaded from the intent.
					smartSelectText.setVisibility(View.VISIBLE);
					layout01.setVisibility(View.VISIBLE);
					layout02.setVisibility(View.VISIBLE);
				}
			}
		}		
		titleText.setText("浙江快乐彩");	
	}

	/**
	 * Builds a new adapter over the same items list on each call, then recalculates the totals so
	 * the footer matches the rows.
	 */
	final void refreshList() {//刷新 新加注单的 列表
		ListNumAdapter adapter = new ListNumAdapter(this, this, items, R.layout.k3_np_listnumberitem,itemKeys, viewIds);
		listView.setAdapter(adapter);
		recalcTotals();//注数金额
	}
	
	/**
	 * An empty multiple or issue field falls back to its hint text, and non-numeric text makes
	 * parseInt throw.
	 */
	final void recalcTotals() {
		multiple = 0;
		issueCount = 0;
		if(!String.valueOf(multiEdit.getText()).equals(""))
			multiple=Integer.parseInt(multiEdit.getText()+"");
		else
			multiple=Integer.parseInt(multiEdit.getHint()+"");
		
		if(!String.valueOf(issueEdit.getText()).equals(""))
			issueCount=Integer.parseInt(issueEdit.getText()+"");
		else
			issueCount=Integer.parseInt(issueEdit.getHint()+"");
		// Each row stores its count and money as text that may end in 注 or 元, so the suffix is
		// stripped before parsing.
		moneySum = 0;
		int investSum = 0;
		// 算总注数与金额
		for (int i = 0; i < items.size(); i++) {
			Map item = (Map) items.get(i);
			//计算该条记录的投注数与花费
			int investNum = Integer.parseInt(item.get("InvestNum").toString()
					.replace("注", ""));

			investSum = investSum + investNum;
			
			int money = Integer.parseInt(item.get("Money").toString()
					.replace("元", ""));
			moneySum = moneySum + money;
		}

		this.investSum = investSum;
		// The bet count reads 0 when either the multiple or the issue count is 0, and the money
		// total then also comes to 0. Example: multiple 2, 3 issues and rows costing 2 and 6 yuan
		// give moneySum 8 and a total of 48 yuan; the bet count is not multiplied.
		if(multiple!=0&&issueCount!=0){
			investNumText.setText("共" + investSum + "注");						
		}else{
			investNumText.setText("共" + 0 + "注");
		}
		// 倍数 乘以 期数 乘以 单期金额
		totalAmount = multiple * issueCount * moneySum;
		moneyText.setText("共" + multiple * issueCount * moneySum + "元");
	}
	
	// 提交投注
	final void submit() {
		// Resets the submission flags before each send; issueCount comes from the last
		// recalcTotals call.
		canSubmit = true;
		
		progressDialog=new ProgressDialog(Sex5_listNum.this);
		
		progressDialog.setMessage("正在提交，请稍后...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		submitFlag = false;
		// More than one issue is sent as a chase through ChaseTask, and a single issue goes
		// through SubmitTask.
		if (issueCount > 1) {// 多期
			fromServer = false;
			new ChaseTask(Sex5_listNum.this).execute(new String[0]);
		} else {// 普通
			new SubmitTask(this).execute(0);
		}
	}
	
	final void randomFill() {
		// Each random row costs 1 bet and 2 yuan. The second pickNumbers argument is the ball
		// count of the play, and the second toBallText argument is the playNames index of the row
		// being added. A playIndex outside 0 to 19 adds nothing.
		int[] span = null;
		switch (playIndex) {
		case 0:
			span = LotteryNumbers.pickNumbers(12, 1);
			String ql1 =numberGenerator.toBallText(span,0);
			addItem(playNames[playIndex], ql1, "1", "2");
			break;
		case 1:
			span = LotteryNumbers.pickNumbers(12, 2);
			String ql =numberGenerator.toBallText(span,1);
			addItem(playNames[playIndex], ql, "1", "2");
			break;
		case 2:
			span = LotteryNumbers.pickNumbers(12, 3);
			String ql2 =numberGenerator.toBallText(span,2);
			addItem(playNames[playIndex], ql2, "1", "2");
			break;
		case 3:
			span = LotteryNumbers.pickNumbers(12, 4);
			String ql3 =numberGenerator.toBallText(span,3);
			addItem(playNames[playIndex], ql3, "1", "2");
			break;
		case 4:
			span = LotteryNumbers.pickNumbers(12, 5);
			String ql4 =numberGenerator.toBallText(span,4);
			addItem(playNames[playIndex], ql4, "1", "2");
			break;
		case 5:
			span = LotteryNumbers.pickNumbers(12, 6);
			String ql5 =numberGenerator.toBallText(span,5);
			addItem(playNames[playIndex], ql5, "1", "2");
			break;
		case 6:
			span = LotteryNumbers.pickNumbers(12, 7);
			String ql6 =numberGenerator.toBallText(span,6);
			addItem(playNames[playIndex], ql6, "1", "2");
			break;
		case 7:
			span = LotteryNumbers.pickNumbers(12, 8);
			String ql7 =numberGenerator.toBallText(span,7);
			addItem(playNames[playIndex], ql7, "1", "2");
			break;
		case 8:
			span = LotteryNumbers.pickNumbers(12, 3);
			String ql8 =numberGenerator.toBallText(span,8);
			addItem(playNames[playIndex], ql8, "1", "2");
			break;
		case 9:
			span = LotteryNumbers.pickNumbers(12, 3);
			String ql9 =numberGenerator.toBallText(span,9);
			addItem(playNames[playIndex], ql9, "1", "2");
			break;
		case 10:
			span = LotteryNumbers.pickNumbers(12, 2);
			String ql10 =numberGenerator.toBallText(span,10);
			addItem(playNames[playIndex], ql10, "1", "2");
			break;
		case 11:
			span = LotteryNumbers.pickNumbers(12, 2);
			String ql11 =numberGenerator.toBallText(span,11);
			addItem(playNames[playIndex], ql11, "1", "2");
			break;
			
		// For the 胆拖 plays 12 to 19, the random row is filed under the matching plain play (for
		// example 12 under 任选二, 18 under 前二组选, 19 under 前三组选), not under the 胆拖 name.
		case 12:// 胆拖
			span = LotteryNumbers.pickNumbers(12, 2);
			String ql12 =numberGenerator.toBallText(span,1);
			addItem(playNames[1], ql12, "1", "2");
			break;
		case 13:// 胆拖
			span = LotteryNumbers.pickNumbers(12, 3);
			String ql13 =numberGenerator.toBallText(span,2);
			addItem(playNames[2], ql13, "1", "2");
			break;
		case 14:// 胆拖
			span = LotteryNumbers.pickNumbers(12, 4);
			String ql14 =numberGenerator.toBallText(span,3);
			addItem(playNames[3], ql14, "1", "2");
			break;
		case 15:// 胆拖
			span = LotteryNumbers.pickNumbers(12, 5);
			String ql15 =numberGenerator.toBallText(span,4);
			addItem(playNames[4], ql15, "1", "2");
			break;
		case 16:// 胆拖
			span = LotteryNumbers.pickNumbers(12, 6);
			String ql16 =numberGenerator.toBallText(span,5);
			addItem(playNames[5], ql16, "1", "2");
			break;
		case 17:// 胆拖
			span = LotteryNumbers.pickNumbers(12, 7);
			String ql17 =numberGenerator.toBallText(span,6);
			addItem(playNames[6], ql17, "1", "2");
			break;
		case 18:// 胆拖
			span = LotteryNumbers.pickNumbers(12, 2);
			String ql18 =numberGenerator.toBallText(span,11);
			addItem(playNames[11], ql18, "1", "2");
			break;
		case 19:// 胆拖
			span = LotteryNumbers.pickNumbers(12, 3);
			String ql19 =numberGenerator.toBallText(span,9);
			addItem(playNames[9], ql19, "1", "2");
			break;
		}
	}
	/**
	 * multiple, issueCount, moneySum, investSum and totalAmount are all rewritten by recalcTotals.
	 */
	int multiple = 0;// 倍数
	int issueCount = 0;// 期数
	int totalAmount = 0;// 总金额
	// 选号
	private BallPicker numberGenerator = new BallPicker();
	int moneySum = 0;
	int investSum = 0;
	/**
	 * The starting value holds only until handleIntent reads the play from the extras.
	 */
	int playIndex = 3;// 玩法索引
	boolean fromServer = false;
	boolean busy = false;
	boolean canSubmit = true;
	private List ylResults = new ArrayList();// 胆码的集合
	ConfirmDialog dialog = null;
	String statusText = "";
	boolean submitFlag = false;
	int pending = 0;
	String messageText = "";

	/**
	 * Set by encodeResult for each row; if a row's play matches no name, it keeps the index found
	 * for the previous row.
	 */
	int selectedPlay=3;
	/**
	 * 投注接口的拼接
	 */
	 
	public String encodeResult() {
		 resultBuilder=new StringBuilder();
		// Parallel to playNames, so codes[i] is sent for the play named playNames[i].
		int[] codes={8815,8801,8803,8805,8807,8809,8811,8813,8819,8820,8816,8817,
				8802,8804,8806,8808,8810,8812,8818,8821};		
		for(int c=0;c<items.size();c++){
			Map map=(Map)items.get(c);
			for(int i=0;i<playNames.length;i++){
				if(map.get("play").equals(playNames[i])){
					selectedPlay=i;
				}
			}
			String result=map.get("ball").toString();
			// 胆拖 text is reshaped by deleting "胆:" and turning "拖:" into "+", so "胆:01拖:02,03"
			// becomes "01+02,03".
			if(result.contains("胆")){
				result=map.get("ball").toString().replace("胆:","").replace("拖:","+").trim();
			}else{
				result=map.get("ball").toString().trim();
			}
			int investNum=Integer.parseInt(map.get("InvestNum").toString().replace("注", ""));
			// Each row becomes ball|code|count; for example a 任选二 row "01,02" with 1注 gives
			// "01,02|8801|1;".
			resultBuilder.append(result);
			resultBuilder.append("|");
			resultBuilder.append(codes[selectedPlay]);
			resultBuilder.append("|");
			
			resultBuilder.append(investNum);
			resultBuilder.append(";");
		}
		// Drops the trailing semicolon; with no rows the builder is empty and the method returns
		// an empty string.
		if (resultBuilder.length() > 1) {
			resultBuilder.replace(resultBuilder.length() - 1, resultBuilder.length(), "");
		}
		Log.i("getResult", resultBuilder.toString());
		// Uses the single-argument URLEncoder.encode, which encodes with the platform default
		// charset.
		return URLEncoder.encode(resultBuilder.toString());	
		}
	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// The issue is reloaded only when the network is up, no countdown timer exists and
		// needsRefresh is set.
		if (NetworkUtils.isNetworkAvailable(this)) {
			if(timer==null&&needsRefresh){
				new LoadIssueTask(this).execute(lotteryId);
				needsRefresh=false;
			}					
		}
		// Records this class as login's return target inside a WeakReference.
		login.returnTarget=new WeakReference<>(Sex5_listNum.class);
		super.onResume();
	}
	
	public int days = 0;
	public int hours = 0;
	public int minutes = 0;
	public int seconds = 0;
	CountdownTimer timer = null;
	DecimalFormat decimalFormat = new DecimalFormat("#");

	/**
	 * 计算服务器时间到截止时间的差值
	 */
	public void computeCountdown() {
		// SaleEndTime and NowTime are each parsed with the dash pattern when they contain "-" and
		// with the slash pattern otherwise.
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		SimpleDateFormat sim2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

		try {
			Date deadline, nowTime;
			
			/*
			 * 获取截止时间(日期)
			 */			
			if(currIssue.SaleEndTime.indexOf("-")>=0){
				deadline = sim.parse(currIssue.SaleEndTime);
			}else{
				deadline = sim2.parse(currIssue.SaleEndTime);
			}
			/*
			 * 获取服务器时间(日期)
			 */
			if(currIssue.NowTime.indexOf("-")>=0){
				nowTime = sim.parse(currIssue.NowTime);
			}else{
				nowTime = sim2.parse(currIssue.NowTime);
			}		
			
			// Each field is the plain difference of the two dates' fields, with borrowing below.
			// Example: deadline 10:05:10 and now 09:58:30 on the same day give hours 1 and minutes
			// -53, which becomes hours 0 and minutes 7; seconds -20 then becomes 40 and minutes 6,
			// for 6 minutes 40 seconds.
			this.days = deadline.getDate() - nowTime.getDate();
			// 根据月份
			if (this.days < 0) {
				// getMonth is zero-based, hence the +1; getYear is the deprecated years-since-1900
				// value.
				this.days = DateUtil.adjustDays(this.days, nowTime.getMonth() + 1,
						nowTime.getYear());
			}
			this.hours = deadline.getHours() - nowTime.getHours();
			// 根据天数
			if (this.hours < 0) {
				this.hours = DateUtil.adjustHours(this.hours, this.days);
			}
			this.minutes = deadline.getMinutes() - nowTime.getMinutes();
			if (this.minutes < 0) {
				if (this.hours > 0) {
					this.hours--;
					this.minutes = this.minutes + 60;
				} else if (this.hours <= 0 && this.days > 0) {
					this.days--;
					this.hours = 23;
					this.minutes = this.minutes + 60;
				}
			}
			// Negative seconds borrow a minute while there is one. A parse failure is only
			// logged and leaves the earlier fields unchanged.
			this.seconds = deadline.getSeconds() - nowTime.getSeconds();
			if (this.seconds < 0 && this.minutes > 0) { this.seconds += 60; this.minutes--; }
			else if (this.seconds < 0 && (this.hours > 0 || this.days > 0)) {
				this.seconds += 60;
				this.minutes = 59;
				if (this.hours > 0) { this.hours--; } else { this.days--; this.hours = 23; }
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * 单个投注项
	 */
	public void addItem(String play, String ball,
			String InvestNum, String Money) {
		// A fresh map is made for each row, so rows never share a map; every call redraws the list
		// and totals.
		currentItem = new HashMap();
		// ===================================列表中的内容
		currentItem.put("play", play);// 玩法
		currentItem.put("ball", ball);// 号码
		currentItem.put("InvestNum", InvestNum);// 注数
		currentItem.put("Money", Money);// 金额
		items.add(currentItem);
		refreshList();
	}
	/**
	 * 更新时间
	 * 
	 * @return 是否还未到截止时间
	 */
	public boolean tickCountdown() {
		boolean flag = true;
		// The text is shown before any rollover, so a tick from 1 second displays "00秒" and then
		// resets seconds to 60. Only minutes and seconds are displayed.
		this.seconds--;
		this.issueTimeText.setText(formatCountdown() + "");
		if (this.seconds <= 0) {
			this.seconds = this.seconds + 60;
		}
		else return true;
		// Once seconds wrap, a minute is taken, borrowing from hours or days when minutes are 0.
		// It returns false only when minutes, hours and days are all exhausted.
		if (this.minutes <= 0) {
			if (this.hours > 0) {
				this.hours--;
				this.minutes = this.minutes + 59;
			} else if (this.hours <= 0 && this.days > 0) {
				this.days--;
				this.hours = 23;
				this.minutes = 59;
			} else {
				flag = false;
			}
		} else {
			this.minutes--;
		}
		return flag;
	}

	public synchronized String formatCountdown() {
		// Pads single digits, so 5 minutes and 7 seconds become "05分07秒".
		String m = this.minutes >= 10 ? this.minutes + "" : "0"	+ this.minutes;
		String s = this.seconds >= 10 ? this.seconds + "" : "0"	+ this.seconds;
		return m + "分" + s + "秒";
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back with rows asks for confirmation first; back with no rows goes straight to
			// Sex5_mian. Either way the key is consumed.
			if (items.size()>0) {
				showExitDialog();
			} else {
				Intent  intent =new Intent(Sex5_listNum.this, Sex5_mian.class);
				finish();
				startActivity(intent);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	 
	public void showExitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("退出选号数据将不做保留，确定退出？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ExitConfirmListener(this));
		builder.setNegativeButton("取消", new ExitCancelListener(this));
		builder.create().show();
	}
	
	@Override
	protected void onRestart() {	
		//加入程序的内存集合
		MyApplication.getInstance().addActivity(this);
		super.onRestart();
	}
	@Override
	protected void onNewIntent(Intent intent) {	
		super.onNewIntent(intent);
		// Replacing the stored intent makes handleIntent read the new extras; new rows are
		// appended to the rows already listed.
		setIntent(intent);
		handleIntent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Cancelling the timer sets needsRefresh, so the next onResume reloads the issue; nothing
		// is flagged if no timer was running.
		if(timer!=null){
			timer.cancel();
			timer=null;
			needsRefresh=true;
		}
	}
}
