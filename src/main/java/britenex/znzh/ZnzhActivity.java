/*
 * Builds a chase-betting plan. For each issue, generateRecords picks the smallest multiple, never
 * lower than the previous issue's, whose win keeps the profit rate above 30%, and refreshList
 * shows those rows with the issue count and total cost. readIntent chooses between starting an
 * issue-state load and building a 10-issue plan from the intent's play parameters. A static timer
 * and the countdown fields, filled by computeCountdown and stepped by tick and formatCountdown,
 * track the time left until the current issue's sale ends. onPause cancels the timer, and onResume
 * reloads the issue after such a pause.
 */
package britenex.znzh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.CurrIssue;
import britenex.Model.btjsqItem;
import britenex.adapter.ZnzhItemAdapter;
import britenex.android.login;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;
import britenex.userInterface.FocusItemListView;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ZnzhActivity extends Activity  {
	
	
	
	
	/**
	 * Static, so the plan rows are shared by every instance of the activity and stay until the
	 * next generateRecords clears them.
	 */
	public static ArrayList items = new ArrayList();
	TextView issueText;
	TextView issueTimeText;
	CurrIssue currIssue;
	public ArrayList selectedItems;
	ZnzhItemAdapter adapter;
	FocusItemListView listView;
	double totalInput;
	double totalIncome;
	TextView issueFiveButton;
	TextView issueTenButton;
	private TextView commitButton;
	TextView issueCountText;
	TextView totalMoneyText;
	private LinearLayout settingLayout;
	public int maxCount=1000;
	int generatedCount=0;
	private int skipCount=0;
	int baseAmount=10;
	int playMoney = 2;
	double hadInput=0;
	private int maxLoop =2000;
	/**
	 * US symbols force '.' as the decimal separator, so Double.parseDouble can read the rounded
	 * rate back; for example, 66.6667 becomes 66.67.
	 */
	DecimalFormat ratioFormat=new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
	DecimalFormat integerFormat=new DecimalFormat("#");
	String playName="";
	String numbers="";
	String multiple="1";
	 /**
	  * Static, so it outlives a single activity instance; onCreate starts an issue load only when
	  * no timer exists.
	  */
	 static CountdownTimer timer = null;
	int oneBonusMoney=2;
	int id=0;
	String lotteryName="";
	public int days=0;
	public int hours=0;
	public int minutes=0;
	public int seconds=0;
	boolean isRunning=false;
	
	private String state = "";
	/**
	 * Set by onPause so that onResume knows the timer was cancelled and the issue must be
	 * reloaded.
	 */
	Boolean needRestart=false;
	

	void refreshList(int count)
	{
		this.generateRecords(count);
		adapter=new ZnzhItemAdapter(this, items,numbers,id);
		listView.setAdapter(adapter);
		
		listView.setDivider(null);
		
		issueCountText.setText(items.size()+"");
		if(items.size()>0)
		{
			// Total money is the last row's cumulative input minus hadInput; the four-row trace in
			// generateRecords gives 10.
			totalMoneyText.setText((((btjsqItem)items.get(items.size()-1)).totalInput-((btjsqItem)items.get(items.size()-1)).hadInput)+"");
		}
		
		
	}
	private void generateRecords(int count) {
		
		// Each call rebuilds from scratch: the rows and all running totals are reset.
		items.clear();
		
		generatedCount=0;
		totalInput=0;
		totalIncome=0;
		hadInput=0;
		// curMultiple is not reset between issues, so multiples never decrease along the plan.
		int curMultiple=1; //当前倍数
		int issue=1; //当前期
		boolean searching=true;
		totalInput+=hadInput;
		
		nextIssue:
		while (issue<=count && searching)
		{
			do
			{
				// Issues up to skipCount get all-zero rows and add nothing to the total input.
				if (issue<=skipCount)
				{
					btjsqItem item = new btjsqItem();
					item.issueNumber=issue-1;
					item.multiple=0;
					item.CurIssueInput=0;
					item.totalInput=0;
					item.CurIssueIncome=0;
					item.profitIncome=0;
					item.incomeRate=Double.parseDouble(ratioFormat.format(0));
					item.skip=skipCount;
					item.hadInput=hadInput;
					items.add(item);
					issue++;
					continue nextIssue;
				}
				
				int curInput=curMultiple*playMoney; //当期投入
				// Trace with playMoney 2, baseAmount 10 and hadInput 0. Issue 1 at multiple 1
				// gives profit 10-2=8, a rate of 400%. Issues 2 and 3 stay at multiple 1, with
				// rates of 150% and 66.67%. Issue 4 at multiple 1 gives 25% and fails. Multiple 2
				// then costs 4 and pays 20, for a profit of 20-(6+4)=10 and a rate of 100%, so
				// total input becomes 10.
				double income=baseAmount*curMultiple; //当期中奖金额
				double profit=income-(totalInput+curInput); //累积盈利
				double incomeRate=profit/(totalInput+curInput)*100; //盈利率
				
				if (isQualified(income,incomeRate,issue,curMultiple))
				{
					btjsqItem item = new btjsqItem();
					totalInput=totalInput+curInput;
					totalIncome=totalIncome+profit;
					// issueNumber is zero-based: the first issue is stored as 0.
					item.issueNumber=issue-1;
					item.multiple=curMultiple;
					item.CurIssueInput=curInput;
					item.totalInput=totalInput;
					item.CurIssueIncome=(int) income;
					item.profitIncome=profit;
					item.incomeRate=Double.parseDouble(ratioFormat.format(incomeRate));
					item.hadInput=hadInput;
					item.skip=skipCount;
					items.add(item);
					issue++;
					continue nextIssue;
				}
				
				curMultiple++;
				// Once the multiple passes maxLoop the whole search stops; rows built so far are
				// kept.
				if (generatedCount>maxCount && maxCount>1 || curMultiple>maxLoop && maxLoop>0)
				{
					searching=false;
					continue nextIssue;
				}
			}
			while (curMultiple<=2000);
			// 倍数超出上限时不再记录生成数
			return;
		}
		// Reached when all count issues are filled or the search has stopped; records the issue
		// where it ended.
		generatedCount=issue;
	}
	
	
	public void computeCountdown() {
		// 计算距截止时间的倒计时
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.getDefault());
		try {
			Date endTime = null;
			// Each time string may use '-' or '/' as the date separator; the presence of '-' picks
			// the parser.
			if(currIssue.SaleEndTime.indexOf("-")>=0){
				endTime = formatter.parse(currIssue.SaleEndTime);
			}else{
				endTime = formatter2.parse(currIssue.SaleEndTime);
			}
			
			Date curTime = null;
			if(currIssue.NowTime.indexOf("-")>=0){
				curTime= formatter.parse(currIssue.NowTime);
			}else{
				curTime= formatter2.parse(currIssue.NowTime);
			}
			// Field-by-field difference with borrowing. Example for the same day, end 20:05:10 and
			// now 19:58:30: hours 1, minutes -53 borrow to 0h 7m, then seconds -20 borrow to 6m
			// 40s.
			days=endTime.getDate()-curTime.getDate();
			
			if(days<0)days=DateUtil.fixDays(days, curTime.getMonth()+1, curTime.getYear());
			hours=endTime.getHours()-curTime.getHours();
			if(hours<0)
				hours=DateUtil.fixHours(hours,days);
			minutes=endTime.getMinutes()-curTime.getMinutes();
			if(minutes<0){
				if(hours>0){
					hours--;
					minutes+=60;
				}
				else if(hours<=0&&days>0){
					days--;
					hours=23;
					minutes+=60;
				}
			}
			seconds=endTime.getSeconds()-curTime.getSeconds();
			if(seconds<0&&minutes>0){seconds+=60;minutes--;}
			else if(seconds<0&&(hours>0||days>0)){
				seconds+=60;
				minutes=59;
				if(hours>0){hours--;}else{days--;hours=23;}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setItems(ArrayList items){
		// The plan length follows the number of items passed in; IssueListTask is then started
		// with 10.
		maxCount=items.size();
		selectedItems =new ArrayList();
		selectedItems.addAll(items);
		new IssueListTask(this).execute(10);
	}

	/**
	 * Qualifies when the prize at least covers hadInput and the profit rate is strictly above 30.
	 * total and multiple are not consulted, and a NaN rate fails.
	 */
	public boolean isQualified(double income, double rate, int total, int multiple){
		boolean qualified = true;
		if(income<hadInput) qualified = false;
		if(!(rate>30)) qualified = false;
		return qualified;
	}
	
	public boolean tick(){
		boolean isfinished = true;
		// The text is updated after the decrement but before any borrow, so a tick reaching zero
		// shows "00秒".
		seconds--;
		issueTimeText.setText(formatCountdown()+"");
		
		// Returns true without borrowing while seconds are still positive. It returns false only
		// when minutes, hours and days are all used up.
		if(seconds<=0){
			seconds+=60;
		}
		else return true;
		if(minutes<=0){
			if(hours>0){
				hours--;
				minutes+=59;
			}else if(hours<=0&&days>0){
				days--;
				hours=23;
				minutes=59;
			}else{
				isfinished = false;
			}
		}else{
			minutes--;
		}
	
		return isfinished;
	}
	
	public synchronized String formatCountdown() {
		String timeText = "";
		// Only minutes and seconds are shown, each padded to two digits; for example, 5 and 7 give
		// "05分07秒". Hours and days are not displayed.
		timeText+=(minutes>=10?String.valueOf(minutes):"0"+minutes)+"分";
		timeText+=(seconds>=10?String.valueOf(seconds):"0"+seconds)+"秒";
		return timeText;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.setContentView(R.layout.layout_znzh_main);
		MyApplication.getInstance().addActivity(this);
		this.initViews();
		// readIntent runs before bindListeners, so any plan it builds is in place before clicks
		// are handled.
		readIntent();
		this.bindListeners();
		if(timer == null){
			LoadIssueTask loadIssueTask = new LoadIssueTask(this);
			loadIssueTask.execute(id);
		}
		//设置按钮默认为10期
		maxCount = 10;
		issueTenButton.setSelected(true);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		readIntent();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if(timer!=null){
			// The shared timer is cancelled and dropped on every pause; needRestart tells onResume
			// to reload the issue.
			timer.cancel();
			timer = null;
		}
		needRestart = true;
	}
	
	@Override
	protected void onRestart() {
		MyApplication.getInstance().addActivity(this);
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		boolean hasNetwork = NetworkUtils.isNetworkAvailable(this);
		if (hasNetwork && timer==null) {
			// 如果程序从后台切换到前台时,初始化timer
			if (hasNetwork && needRestart) {
				LoadIssueTask loadIssueTask = new LoadIssueTask(this);
				loadIssueTask.execute(id);
				needRestart = false;
			}
		}
		// Every resume makes this screen the target that login returns to.
		login.returnTarget = new WeakReference(ZnzhActivity.class);
	}
	
	private void initViews(){
		listView = (FocusItemListView)this.findViewById(R.id.znzh_listview);
		issueFiveButton = (TextView)this.findViewById(R.id.znzh_issuefive);
		issueTenButton = (TextView)this.findViewById(R.id.znzh_issueten);
		settingLayout = (LinearLayout) this.findViewById(R.id.layout_znzh_setting);
		issueText = (TextView)this.findViewById(R.id.znzh_issue);
		issueTimeText = (TextView)this.findViewById(R.id.znzh_issueTime);
		commitButton = (TextView)this.findViewById(R.id.znzh_commit);
		issueCountText = (TextView)this.findViewById(R.id.znzh_issueCount);
		totalMoneyText = (TextView)this.findViewById(R.id.znzh_totalMoney);
		issueCountText.setText("0");
		totalMoneyText.setText("0");
	}
	
	/**
	 * 读取不同页面传过来的数据
	 */
	private void readIntent() {
		Intent intent = getIntent();
		if(intent!=null){
			// The extra defaults to true, so an intent without it takes the state branch.
			if(intent.getBooleanExtra("IsHasChasetCount",true)){
				state = intent.getStringExtra("state");
				// Only state "0000" starts IssueStateTask and deselects both issue-count buttons;
				// any other state does nothing here.
				if("0000".equals(state)){
					IssueStateTask isstTask = new IssueStateTask(this);
					isstTask.execute(0);
					issueFiveButton.setSelected(false);
					issueTenButton.setSelected(false);
				}
			}else{
				id = intent.getIntExtra("Id", 0);
				oneBonusMoney = intent.getIntExtra("oneBounsMoney", 0);
				playName = intent.getStringExtra("playName");
				multiple = intent.getStringExtra("multiple");
				playMoney = intent.getIntExtra("playMoney", 1);
				lotteryName = intent.getStringExtra("LotteryName");
				type = intent.getIntExtra("type", 0);
				// The prize per bet becomes the per-multiple income used by generateRecords.
				baseAmount=oneBonusMoney;
				if(Integer.parseInt(multiple)>1)
				{
					// Integer division: playMoney 6 with multiple 3 gives 2, and 7 with 3 also
					// gives 2.
					playMoney = playMoney/Integer.parseInt(multiple);				//当前投注总额除去倍数后的基数值
				}
				// Builds a 10-issue plan immediately from the values just read.
				refreshList(10);
			}
		}
	}
	int type = 0;
	/**
	 * 绑定事件
	 */
	private void bindListeners(){
		this.settingLayout.setOnClickListener(new SettingClickListener(this));
		this.issueFiveButton.setOnClickListener(new IssueFiveClickListener(this));
		this.issueTenButton.setOnClickListener(new IssueTenClickListener(this));
		this.commitButton.setOnClickListener(new CommitClickListener(this));
	}

}
