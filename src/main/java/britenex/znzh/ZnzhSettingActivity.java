/*
 * Screen where the user sets up a multi-issue betting plan: the number of issues, how many to
 * skip, the starting and maximum multiple, the rebate per multiple, the amount already spent, and
 * one of three profit rules. validateInput copies the form into static fields. buildPlan then
 * reads those statics, plus the skip and rebate fields, to fill the shared plans list with one
 * btjsqItem per issue, raising the multiple until shouldBet accepts it. Because the settings are
 * static they outlive the activity, and initData refills the form from them when isEdit is set.
 */
package britenex.znzh;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.btjsqItem;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ZnzhSettingActivity extends Activity {
	
    private LinearLayout returnLayout;
    private LinearLayout confirmLayout;
    EditText skipInput;
    EditText issueInput;
    TextView issueText;
    EditText startMultiInput;
    EditText maxMultiInput;
    EditText rebateInput;
    EditText hadInputField;
    RadioButton modeBtn1;
    RadioButton modeBtn2;
    RadioButton modeBtn3;
    EditText minProfitInput;
    EditText totalRateInput;
    EditText preCountInput;
    EditText preRateInput;
    EditText postRateInput;
    public static int currentIndex=0;
    /**
     * A maxMultiple of 0 means no limit in buildPlan, and a startMultiple of 0 lets any multiple
     * pass shouldBet.
     */
    private static int startMultiple=0;
    private static int maxMultiple=2000;
    private static int oneBonusMoney=0;
    private static double hadInput=0;
    private static double minProfit=0;
    private static double totalProfitRate=0;
    /**
     * A running cost across the whole plan, seeded with hadInput, so money already spent counts
     * against every later issue's profit.
     */
    private static double totalCost;
    private static int preCount=0;
    private static double preProfitRate=0;
    private static double postProfitRate=0;
    private double totalProfit;
    int playMoney=1;//默认每倍一块
    public  String playName="";// 每期托牌玩法名称
    public  String remark ="";
    /**
     * validateInput sets this to the issue count plus the skip count, capped at 1000; buildPlan
     * stops after this index.
     */
    public int maxIssues=1000;//理论上最大期数
    ProgressDialog progressDialog;
    DecimalFormat moneyFormat = new DecimalFormat("#");
    String issueName = "";
    
    /**
     * Selects the rule in shouldBet: 1 compares income with minProfit, 2 uses one rate for the
     * whole plan, and 3 switches rates after preCount issues.
     */
    static int profitMode=2;//默认选择全程收益率 
    private static int skipCount=0;
    private static int issueTotal=10;
    private String multipleText="1";
    static boolean isEdit=false;
    
    /**
     * Created while the activity is being constructed, before onCreate has bound any view.
     */
    ZnzhSettingHelper helper = new ZnzhSettingHelper(this);
    
    /**
     * 保存托牌的期数
     */
    private int savedIssueIndex =0;
    
    /**
     * Shared across instances; it is cleared in onCreate and at the start of each buildPlan, so it
     * holds only the latest plan.
     */
    public  static ArrayList plans= new ArrayList();
    
    
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_znzh_setting);
		MyApplication.getInstance().addActivity(this);// 加入队列
		bindViews();
		// Listeners are attached before initData, so the radio checks that initData may set reach
		// ModeCheckedListener.
		bindListeners();
		plans.clear();
        initData();
	}
	
	private void bindViews() {
		returnLayout = (LinearLayout)findViewById(R.id.layout_znzhsetting_return);
		confirmLayout = (LinearLayout)findViewById(R.id.znzh_setting_confirm);
		
		issueText = (TextView) findViewById(R.id.znzh_setting_issue);				// 开始期数
        issueInput = (EditText) findViewById(R.id.znzh_setting_zhIssue);        	// 托牌期数
        skipInput = (EditText) findViewById(R.id.znzh_setting_skipl);           	// 隔多少期开始追号
        startMultiInput = (EditText) findViewById(R.id.znzh_setting_startMulti); 	// 从多少倍开始追号
        maxMultiInput = (EditText) findViewById(R.id.znzh_setting_maxMutil);       	// 最高倍数限制
        
        rebateInput = (EditText) findViewById(R.id.znzh_setting_jianjin);			// 每倍奖金
        hadInputField = (EditText) findViewById(R.id.znzh_setting_yetInput);		// 已投金额
        modeBtn1 = (RadioButton) findViewById(R.id.znzh_setting_btn1);
        modeBtn2 = (RadioButton) findViewById(R.id.znzh_setting_btn2);
        modeBtn3 = (RadioButton) findViewById(R.id.znzh_setting_btn3);
        minProfitInput = (EditText) findViewById(R.id.znzh_setting_minsyMoney);
        totalRateInput = (EditText) findViewById(R.id.znzh_setting_syl);
        preCountInput = (EditText) findViewById(R.id.znzh_setting_issueCount);
        preRateInput = (EditText) findViewById(R.id.znzh_setting_qsyl);
        postRateInput = (EditText) findViewById(R.id.znzh_setting_hsyl);
        
        // These enabled states match profitMode's default of 2, where only the total-rate field is
        // read.
        minProfitInput.setEnabled(false);   // 最低收益输入框失效
        minProfitInput.setTextColor(Color.GRAY);   // 设置失效颜色为灰色
        totalRateInput.setEnabled(true);    // 默认选项可用
        totalRateInput.setTextColor(Color.BLACK);
        
        preCountInput.setEnabled(false);
        preCountInput.setTextColor(Color.GRAY);
        preRateInput.setEnabled(false);
        preRateInput.setTextColor(Color.GRAY);
        postRateInput.setEnabled(false);
        postRateInput.setTextColor(Color.GRAY);
        modeBtn1.setChecked(false);
        modeBtn3.setChecked(false);
	}

	private void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {
			playName = intent.getStringExtra("playName");
        	oneBonusMoney = intent.getIntExtra("oneBounsMoney", 0);
        	issueName = intent.getStringExtra("issueName");
        	multipleText = intent.getStringExtra("multiple");
        	playMoney = intent.getIntExtra("playMoney", 1);

        }
		// Values come from the statics written by the last validateInput. Rates are whole numbers
		// shown through moneyFormat; money values are shown as stored.
		if (isEdit) {
			issueText.setText(issueName);
			issueInput.setText(issueTotal+"");
			skipInput.setText(skipCount+"");
			startMultiInput.setText(startMultiple+"");
			rebateInput.setText(oneBonusMoney+"");
			hadInputField.setText(hadInput+"");
			maxMultiInput.setText(maxMultiple+"");
			totalRateInput.setText(moneyFormat.format(totalProfitRate)+"");
			minProfitInput.setText(minProfit+"");
			preCountInput.setText(preCount+"");
			preRateInput.setText(moneyFormat.format(preProfitRate)+"");
			postRateInput.setText(moneyFormat.format(postProfitRate)+"");
			if (profitMode == 1) {
				modeBtn1.setChecked(true);
			} else if (profitMode == 3) {
				modeBtn3.setChecked(true);
			}
			
		}else {  // 否则初始化赋值
			
			issueText.setText(issueName);
			issueInput.setText("10");
			skipInput.setText("0");
			startMultiInput.setText(multipleText);
			rebateInput.setText(oneBonusMoney+"");
			hadInputField.setText("0");
		}
		
	}
	
	private void bindListeners() {
        modeBtn1.setOnCheckedChangeListener(new ModeCheckedListener(this));
        modeBtn2.setOnCheckedChangeListener(new ModeCheckedListener(this));
        modeBtn3.setOnCheckedChangeListener(new ModeCheckedListener(this));
        
        returnLayout.setOnClickListener(new ReturnClickListener(this));
        confirmLayout.setOnClickListener(new ConfirmClickListener(this));
	}
	
	/**
	 * Requires validateInput first, because it reads maxIssues, hadInput and the profit settings
	 * from the statics. Each issue is priced at the current multiple; if shouldBet rejects it, the
	 * same issue is retried one multiple higher. Example with playMoney 1, rebate 2 and mode 2 at
	 * 10%: issue 1 takes multiple 1 (income 2, cost 1, rate 100%). Issue 2 fails at 1 (profit 0)
	 * and takes 2 (income 4, cost 3, rate 33.3%). Issue 3 fails at 2 and 3, then takes 4 (income
	 * 8, cost 7, rate 14.29%).
	 */
	public void buildPlan() {
        plans.clear();
        totalCost = 0;
        totalProfit = 0;
        int multiple = 1;//倍数，默认1倍
        int issueIndex = 1;//期数
        int flag = 1;
        totalCost+=hadInput;						// 总投入
        while (issueIndex <= maxIssues && flag != 0) {
    		// The first skip-count issues get all-zero rows and use no multiple. An empty skip
    		// field means no skipping.
    		if(!skipInput.getText().toString().equals("")&&issueIndex<=Integer.parseInt(skipInput.getText().toString())) {
    			skipCount = Integer.parseInt(skipInput.getText().toString());
    			btjsqItem item = new btjsqItem();
    			item.issueNumber = issueIndex - 1;      // 或得期数
    			item.multiple=0;         // 倍数
    			item.CurIssueInput = 0;    // 本期投入
    			item.totalInput = 0;       // 全程累计投入
    			item.CurIssueIncome = 0;   // 当期收益
    			item.profitIncome = 0;     // 全程收益
    			item.incomeRate = 0;
    			item.skip = Integer.parseInt(skipInput.getText().toString());
    			item.hadInput=hadInput;						// 已投入
    			plans.add(item);
    			++issueIndex;
    			continue;
    		}
        	
        	int curInput = multiple*playMoney;
        	
        	// The rebate field is parsed on every pass; an empty field counts as 0.
        	String rebateText = rebateInput.getText().toString();
        	double curIncome = (rebateText.length() > 0 ? Double.parseDouble(rebateText) : 0)*multiple;
        	
        	// Profit and rate are measured against everything spent so far plus this issue's
        	// stake, not against this issue alone.
        	double curProfit = curIncome - (totalCost + curInput);//盈利
        	
        	double rate = curProfit / (totalCost + curInput) * 100;
        	
            
            // 判断从哪一期开始追号
        	if (shouldBet(curIncome, rate, issueIndex, multiple)) {
        		
        		btjsqItem item = new btjsqItem();
        		
                totalCost += curInput;		// 累加投入
                totalProfit += curProfit;	// 累加利润
                item.issueNumber = issueIndex - 1;      // 或得期数
                item.multiple=multiple;         // 倍数
                item.CurIssueInput = curInput;    // 本期投入
                item.totalInput = totalCost;       // 全程累计投入
                item.CurIssueIncome = curIncome;   // 当期收益
                item.profitIncome = curProfit;     // 全程收益
                item.hadInput=hadInput;
                // Keeps two decimals, e.g. 14.2857 becomes 1428.57, rounds to 1429, and gives
                // 14.29.
                item.incomeRate = Math.round(rate * 100) / 100.0;
                item.skip = Integer.parseInt(skipInput.getText().toString());
                
                plans.add(item);
                ++issueIndex;
                continue;
            }
        	// 没有收益情况下增加1倍
        	multiple+=1;
        	
        	// issueIndex here is the issue of the current build being priced. A maxMultiple of
        	// 0 means no user limit.
        	if ((issueIndex>maxIssues&&maxIssues>1)||(multiple>maxMultiple&&maxMultiple>0)) {
                flag = 0;
            } else if (multiple>2000) {
        		return;
        	}
        }
        savedIssueIndex = issueIndex;
        
    }
	
	/**
	 * Accepts a multiple only when income covers hadInput and the multiple has reached
	 * startMultiple; then the profitMode rule decides. Mode 1 compares income itself, not profit,
	 * with minProfit.
	 */
	public boolean shouldBet(double curIncome, double curProfitRatio,
			int curIssueIndex, int multiple) {

		boolean ret = false;

		// 判断是否大于等于已投入，同时大于等于投注开始倍数
		if ((curIncome >= hadInput) && (startMultiple <= multiple)) {
			if ((profitMode == 1) && (curIncome > minProfit)) {// 最低收益
				ret = true;
			} else if ((profitMode == 2) && (curProfitRatio >= totalProfitRate)) {// 全程收益
				ret = true;
			} else if ((profitMode == 3)// 收益周期
					&& ((curIssueIndex <= preCount) && (curProfitRatio > preProfitRate) || (curIssueIndex > preCount) && (curProfitRatio > postProfitRate))) {
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Returns false after a toast when the field for the chosen mode is empty or the plan would
	 * exceed 1000 issues. Otherwise it copies every field into the statics, with empty fields
	 * becoming 0.
	 */
	public boolean validateInput() {

        // 判断每选项输入框是否填写
        if (profitMode == 1 && minProfitInput.getText().length() == 0) {
            Toast.makeText(this, "\u8bf7\u586b\u5199\u6700\u4f4e\u6536\u76ca", Toast.LENGTH_SHORT).show();
            return false;
        } else if (profitMode == 2 && totalRateInput.getText().length() == 0) {
            Toast.makeText(this, "\u8bf7\u586b\u5199\u5168\u7a0b\u6536\u76ca\u7387", Toast.LENGTH_SHORT).show();
            return false;
        } else if (profitMode == 3) {
            if (preCountInput.getText().length() == 0) {
                Toast.makeText(this, "\u8bf7\u586b\u5199\u524d\u591a\u5c11\u671f", Toast.LENGTH_SHORT).show();
                return false;
            } else if (preRateInput.getText().length() == 0) {
                Toast.makeText(this, "\u8bf7\u586b\u5199\u524d\u591a\u5c11\u671f\u6536\u76ca\u7387", Toast.LENGTH_SHORT).show();
                return false;
            } else if (postRateInput.getText().length() == 0) {
                Toast.makeText(this, "\u8bf7\u586b\u5199\u540e\u591a\u5c11\u671f\u6536\u76ca\u7387", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        
        	// An empty skip field is rewritten to "0" so that both this sum and buildPlan's later
        	// parsing of it see a number. For example, 10 issues and 3 skipped give maxIssues 13.
        	if (issueInput.getText().length() > 0) {
        		if(skipInput.getText().toString().equals("")){
            		skipInput.setText("0");
            	}
        		issueTotal=Integer.parseInt(issueInput.getText().toString());
            	maxIssues = Integer.parseInt(issueInput.getText().toString())+Integer.parseInt(skipInput.getText().toString());
            	
            } else {
            	// With no issue count the plan runs up to the 1000-issue cap.
            	maxIssues = 1000;
            }
            
            if (maxIssues>1000) {
            	Toast.makeText(this, "\u6700\u591a\u53ef\u8ffd1000\u671f", Toast.LENGTH_SHORT).show();
            	return false;
			}
            
            if (startMultiInput.getText().length() > 0) {
				startMultiple =  Integer.parseInt(startMultiInput.getText().toString());
			}else {
				startMultiple = 0;
			}
            if (maxMultiInput.getText().length() > 0) {
            	maxMultiple = Integer.parseInt(maxMultiInput.getText().toString());
            }else {
				maxMultiple = 0;
			}
            if (hadInputField.getText().length() > 0) {
            	hadInput = Double.parseDouble(hadInputField.getText().toString());
            }else {
				hadInput = 0;
			}
            if (minProfitInput.getText().length() > 0) {
            	minProfit = Double.parseDouble(minProfitInput.getText().toString());
            }else {
				minProfit = 0;
			}
            // The rate fields go through Integer.parseInt, so they must hold whole numbers; text
            // such as 5.5 throws NumberFormatException.
            if (totalRateInput.getText().length() > 0) {
            	totalProfitRate = Integer.parseInt(totalRateInput.getText().toString());
            }else {
				totalProfitRate = 0;
			}
            if (preCountInput.getText().length() > 0) {
            	preCount = Integer.parseInt(preCountInput.getText().toString());
            }else {
				preCount = 0;
			}
            if (preRateInput.getText().length() > 0) {
            	preProfitRate = Integer.parseInt(preRateInput.getText().toString());
            }else {
				preProfitRate = 0;
			}
            if (postRateInput.getText().length() > 0) {
            	postProfitRate = Integer.parseInt(postRateInput.getText().toString());
            }else {
				postProfitRate = 0;
			}
        
        return true;
    }

	@Override
	protected void onResume() {

		super.onResume();
		// Reports this screen's resume and pause to the analytics agent so its session is tracked.
		MobclickAgent.onResume(this);
		
	}

	@Override
	protected void onPause() {

		super.onPause();
		MobclickAgent.onPause(this);
		
	}
	
	
}
