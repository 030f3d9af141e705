/*
 * Expands a sports-lottery bet into single tickets, lets the user tune each ticket's multiple,
 * then serializes the chosen tickets for submission. onCreate runs initViews, initData and
 * initMoney in that order: the adapter must exist before buildOptimizations hands it data, and
 * multiples can only be filled once the tickets exist. initData reads the play types and the match
 * list. buildCombinations and generateCombinations turn them into dash-joined match-index strings,
 * and buildOptimizations expands each string into one Optimization per selection combination. The
 * list optimizations and the static totalMoney are shared state; fillToAmount, the two balance
 * methods and updateSummary rewrite them at 2 per multiple, and buildCommitCode encodes the
 * selected entries through buildJczqSelect or buildJclqSelect.
 */
package britenex.optimization;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.Optimization;
import britenex.adapter.OptimizationAdapter;
import britenex.android.login;
import britenex.bet.BetCalculator2;
import britenex.util.DateUtils2;
import britenex.lotteryPage.Jclq_listNumber_ht;
import britenex.lotteryPage.Jczq_listNumber_hhtz;
import britenex.myClass.MyApplication;
import britenex.myClass.PlayOptions;
import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Prize_Optimization extends Activity{

	private LinearLayout topReturnLayout;//返回键
	private TextView titleText;//标题文字
	private ListView optimizeList;
	private LinearLayout prizeLayout;
	private LinearLayout checkPrizeLayout;
	private LinearLayout checkMoneyLayout;
	private CheckBox prizeCheckBox;
	private CheckBox moneyCheckBox;
	private TextView investNumText;
	EditText moneyEdit;
	private TextView optimizeCommitText;
	TextView avgText;
	TextView hotText;
	TextView coldText;
	private TextView commitText;
	private TextView jointBuyText;
	
	/**
	 * 72 selects the football match list and code format; initData sends every other value to the
	 * basketball list, and buildCommitCode emits basketball codes only for 73.
	 */
	int lotteryType;
	/** 投注总金额 */
	public static double totalMoney;
	
	/**
	 * Created in initViews; every method that changes multiples or order ends by passing
	 * optimizations back to it with setData.
	 */
	private OptimizationAdapter adapter;
	public ProgressDialog progressDialog;
	
	private int betCount;//投注注数
	/**
	 * Read with betCount from the "money" and "number" extras; betMoney seeds moneyEdit and the
	 * first fill target in initMoney.
	 */
	private int betMoney;//投注金额
	
	/**
	 * Assigned, not copied, from the selection page's static list, so it is that same list object;
	 * each element is a Map read by keys IssueName, MatchNumber, MatchID, SelectShow, SelectSp,
	 * SelectValue and bile.
	 */
	private List matchList = new ArrayList();
	
	/**
	 * Play types from the "plays" extra; BetCalculator2.getPassCounts turns them into the match
	 * counts each ticket spans.
	 */
	private List playList = new ArrayList();
	/** 所有组合集的集合 */
	private List combinations = new ArrayList();
	
	/**
	 * One Optimization per ticket; both comparators reorder it, and index 0 is the entry that
	 * fillToAmount and the balance methods raise.
	 */
	List optimizations = new ArrayList();
	/** 奖金优化还是金额优化 */
	int mode = 0;
	
	/** 格式化成两位小数 */
	private DecimalFormat decimalFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
	
	/** 竞彩足球的胜平负投注选项 */
	private List spfCodes = new ArrayList();
	/** 竞彩足球的让球胜平负投注选项 */
	private List rqspfCodes = new ArrayList();
	/** 半全场 */
	private List bqcCodes = new ArrayList();
	/** 比分  */
	private List bfCodes = new ArrayList();
	/** 总进球  */
	private List zjqCodes = new ArrayList();
	String extraParams = "";
	
	boolean selectionFlag = false;
	
	/** 胜负 */
	private List sfCodes = new ArrayList();
	/**让球胜负 */
	private List rfsfCodes = new ArrayList();
	/**大小分  */
	private List dxfCodes = new ArrayList();
	/**胜分差  */
	private List sfcCodes = new ArrayList();
	
	
	/**
	 * 构造竞彩足球的投注参数
	 * @param selectShow 投注选项的显示文字
	 * @param selectValue  投注选项的值
	 * @return
	 */
	private String buildJczqSelect(String selectShow, String selectValue) {
		
		// classifyJczq adds at most one code to one of the five lists per call, so clearing them
		// first keeps earlier selections out and the result holds a single field=code pair.
		// Example: text equal to Const.JCZQ_rqspf[2] gives rqspfCodes ["2"], rqspfResult
		// "7201=2&", and the returned "7201=2".
		spfCodes.clear();
		bfCodes.clear();
		bqcCodes.clear();
		zjqCodes.clear();
		rqspfCodes.clear();
		
		String spfResult = "";
		String rqspfResult = "";
		String bqcResult = "";
		String zjqResult = "";
		
		String result;
		classifyJczq(selectShow, selectValue);

       if(spfCodes.size()>0){
		   spfResult += "7206=";

		   for (int j = 0; j < spfCodes.size(); j++) {
			   if (j + 1 != spfCodes.size()) {
				   spfResult += spfCodes.get(j) + ",";
			   } else {
				   spfResult += spfCodes.get(j) + "&";
			   }
		   }
	   }
		/** 竞彩让球胜平负 */
     if(rqspfCodes.size()>0){
		 rqspfResult += "7201=";
		 for(int j=0;j<rqspfCodes.size();j++){
			 if(j+1!=rqspfCodes.size()){
				 rqspfResult += rqspfCodes.get(j)+ ",";
			 }else{
				 rqspfResult += rqspfCodes.get(j)+"&";
			 }
		 }
	   }
		/** 竞彩半全场 */
    if(bqcCodes.size()>0){
		bqcResult += "7204=";
		for(int j=0;j<bqcCodes.size();j++){
			if(j+1!=bqcCodes.size()){
				bqcResult += bqcCodes.get(j)+ ",";
			}else{
				bqcResult += bqcCodes.get(j)+"&";
			}
		}
	}
		/** 竞彩总进球 */
    if(zjqCodes.size()>0){
		zjqResult += "7203=";
		for(int j=0;j<zjqCodes.size();j++){
			if(j+1!=zjqCodes.size()){
				zjqResult+=zjqCodes.get(j)+ ",";
			}else{
				zjqResult += zjqCodes.get(j)+"&";
			}
		}
	}
		/** 竞彩比分 */
		if(bfCodes.size()>0){
			String bfResult = "";
			bfResult += "7202=";	
			for(int j=0;j<bfCodes.size();j++){
				if(j+1!=bfCodes.size()){
					bfResult += bfCodes.get(j)+ ",";
				}else{
					bfResult += bfCodes.get(j)+"&";
				}
			}
			// Pieces join in the order spf, rqspf, zjq, bqc, bf, which differs from the order they
			// are built above.
			result = spfResult + rqspfResult + zjqResult +bqcResult +bfResult;
			
		}else{
			result = spfResult + rqspfResult + zjqResult+bqcResult;
		}
		
		// Drops the trailing &; the guard keeps text that matched no constant, which leaves every
		// list empty, from reaching substring(0, -1).
		if(result.length()>0)
			result = result.substring(0, result.length()-1);
		return result;
	}
	/**
	 * Without extras, playList stays empty and lotteryType stays 0, which takes the basketball
	 * branch; both branches run the same buildCombinations over a different source list.
	 */
	private void initData(){
		if(this.getIntent().getExtras()!=null){
			playList = getIntent().getExtras().getStringArrayList("plays");
			lotteryType = getIntent().getExtras().getInt("Lottery");
			betCount = getIntent().getExtras().getInt("number");
			betMoney = getIntent().getExtras().getInt("money");
		}

		if(lotteryType == 72){
			matchList = Jczq_listNumber_hhtz.matches;
			buildCombinations();
		}else{
			matchList = Jclq_listNumber_ht.selectedMatches;
			buildCombinations();
		}
		// Runs after combinations is filled and relies on the adapter from initViews, since it
		// ends with adapter.setData.
		buildOptimizations();
	}
	
	/**
	 * Each combination string is split into match indices; for each match the comma-separated
	 * SelectShow, SelectSp and SelectValue are crossed with the entries built so far, keeping the
	 * three lists aligned by index. Example: a match with a1,a2 then one with b1,b2,b3 gives
	 * optimizeNum 2*3=6 entries ordered "a1,b1", "a1,b2", "a1,b3", "a2,b1" and so on.
	 */
	private void buildOptimizations(){
		for(int i=0;i<combinations.size();i++){
			String grop=(String) combinations.get(i);
			String s[] = grop.split("-");
			// generateCombinations writes a null prefix as the text "null" when there are no
			// bankers and one match per ticket, as in "null-3"; only the index after it is kept.
			if(s[0] == null||"null".equals(s[0])){
				String tmp[] = new String[1];
				tmp[0] = s[1];
				s = tmp;
			}

			int optimizeNum = 1;
			List teamSelect = new ArrayList();
			List teamSp = new ArrayList();
			List selectValue3 = new ArrayList();
			List teamName = new ArrayList();
			 /** 发起投注时传递的每场赛事信息  */
			String issueStr = "";
			for(int j=0;j<s.length;j++){
				int index = Integer.parseInt(s[j]);
				String IssueName = ((Map) matchList.get(index)).get("IssueName").toString();
				String MatchNumber = ((Map) matchList.get(index)).get("MatchNumber").toString();
				String MarchID = ((Map) matchList.get(index)).get("MatchID").toString();
				String issueDate = DateUtils2.formatIssue(IssueName);//格式化期号
				
				teamName.add(issueDate+MatchNumber);
				String[] SelectShow=((Map) matchList.get(index)).get("SelectShow").toString().split(",");
				String selectsp=((Map) matchList.get(index)).get("SelectSp").toString();
				// Brackets are stripped so the odds split into plain numbers aligned with
				// SelectShow by position.
				selectsp=selectsp.replace("[", "").replace("]", "");
				String[] SelectSp=selectsp.split(",");
				String SelectValue=((Map) matchList.get(index)).get("SelectValue").toString();
				String[] SelectValueArray=SelectValue.split(",");
				
				// Each match adds "IssueName,MatchNumber,MatchID:&"; the last & is cut at
				// setIssueStr, and buildCommitCode splits on & to get one segment per match in
				// selection order.
				issueStr = issueStr+IssueName+","+MatchNumber+","+MarchID+":&";
				optimizeNum = optimizeNum*SelectShow.length;
				
				// The first match seeds the three lists; each later match replaces them with their
				// cross product.
				if(teamSelect.size() == 0){
					for(int k = 0;k<SelectShow.length;k++){
						teamSelect.add(SelectShow[k]);
						teamSp.add(SelectSp[k]);
						selectValue3.add(SelectValueArray[k]);
					}
				}else{
					List temp1 = new ArrayList();
					List temp2 = new ArrayList();
					List temp3 = new ArrayList();
					
					for(int m=0;m<teamSelect.size();m++){
						String el1 = (String) teamSelect.get(m);
						String el2 = (String) teamSp.get(m);
						String el3 = (String) selectValue3.get(m);
						
						for(int n=0;n<SelectShow.length;n++){
							String in1 = SelectShow[n];
							String in2 = SelectSp[n];
							String in3 = SelectValueArray[n];
							
							in1 = el1 + ","+in1;
							in2 = el2 + ","+in2;
							in3 = el3 + ","+in3;
							
							temp1.add(in1);
							temp2.add(in2);
							temp3.add(in3);
						}
					}
					
					teamSelect.clear();
					teamSp.clear();
					selectValue3.clear();
					
					teamSelect.addAll(temp1);
					teamSp.addAll(temp2);
					selectValue3.addAll(temp3);
				}
			}
			for(int k=0;k<optimizeNum;k++){
				Optimization op = new Optimization();
				op.setPlays(PlayOptions.toPlayName(s.length));
				op.setTeamSelect((String) teamSelect.get(k));
				op.setTeamSp((String) teamSp.get(k));
				op.setMulitpe(1);
				op.setSelectValue((String) selectValue3.get(k));
				op.setIssueStr(issueStr.substring(0, issueStr.length()-1));
				op.setTeam(teamName);
				op.setSelect(true);
				// Prize is 2 times the product of the entry's odds. Example: odds 1.85 and 2.10
				// give 3.885, times 2 is 7.77. Formatting with Locale.US keeps the "." separator
				// so parseDouble reads the rounded text back on any device locale.
				String[] keyHomeWin = ((String) teamSp.get(k)).split(",");
				double prizeD = 1.00;
				for(int b=0;b<keyHomeWin.length;b++){
					prizeD = prizeD*Double.parseDouble(keyHomeWin[b].trim()); 
				}
				double prize = 2.00*prizeD;
				double prize2 = Double.parseDouble( decimalFormat.format(prize) );
				op.setTotal_prize(prize2);
				optimizations.add(op);
			}
		}
		// An Optimization instance doubles as the Comparator; its order decides which entry sits
		// at index 0.
		Collections.sort(optimizations, new Optimization()); 
		adapter.setData(optimizations);
	}
	
	/** 奖金排序
	 * 
	 * @param params
	 */
	void selectSortType(int params){
		// Clears all three sort tabs, resets every multiple to 1 and re-sorts; params 0, 1 and 2
		// mark the avg, cold and hot tab, any other value marks none. Multiples are not
		// redistributed here.
		avgText.setSelected(false);
		coldText.setSelected(false);
		hotText.setSelected(false);
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			op.setMulitpe(1);
		}
		Collections.sort(optimizations, new Optimization());
		switch (params) {
		case 0:
			avgText.setSelected(true);
			break;
		case 1:
			coldText.setSelected(true);
			break;
		case 2:
			hotText.setSelected(true);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 分类竞彩足球单场投注
	 * @param selectShow
	 * @param selectValue
	 */
	private void classifyJczq(String selectShow, String selectValue) {
		// Checks run in a fixed order and the first equal constant wins; only text matching none
		// of the spf, rqspf, bqc or zjq constants is looked up in JCZQ_bf, whose array index
		// becomes the code, and text matching nothing adds no code.
		if (Const.JCZQ_spf[0].equals(selectShow)) {
			spfCodes.add("0");// 胜
		} else if (Const.JCZQ_spf[1].equals(selectShow)) {
			spfCodes.add("1");// 平
		} else if (Const.JCZQ_spf[2].equals(selectShow)) {
			spfCodes.add("2");// 负
		} else if (Const.JCZQ_rqspf[0].equals(selectShow)) {
			rqspfCodes.add("0");//让 胜
		} else if (Const.JCZQ_rqspf[1].equals(selectShow)) {
			rqspfCodes.add("1");//让平
		} else if (Const.JCZQ_rqspf[2].equals(selectShow)) {
			rqspfCodes.add("2");//让负
		} else if (Const.JCZQ_bqc[0].equals(selectShow)) {
			bqcCodes.add("0");// 胜胜
		} else if (Const.JCZQ_bqc[1].equals(selectShow)) {
			bqcCodes.add("1");// 胜平
		} else if (Const.JCZQ_bqc[2].equals(selectShow)) {
			bqcCodes.add("2");// 胜负
		} else if (Const.JCZQ_bqc[3].equals(selectShow)) {
			bqcCodes.add("3");// 平胜
		} else if (Const.JCZQ_bqc[4].equals(selectShow)) {
			bqcCodes.add("4");// 平平
		} else if (Const.JCZQ_bqc[5].equals(selectShow)) {
			bqcCodes.add("5");// 平负
		} else if (Const.JCZQ_bqc[6].equals(selectShow)) {
			bqcCodes.add("6");// 负胜
		}  else if (Const.JCZQ_bqc[7].equals(selectShow)) {
			bqcCodes.add("7");// 负平
		} else if (Const.JCZQ_bqc[8].equals(selectShow)) {
			bqcCodes.add("8");// 负负
		} else if (Const.JCZQ_zjq[0].equals(selectShow)) {
			zjqCodes.add("0");// 0
		} else if (Const.JCZQ_zjq[1].equals(selectShow)) {
			zjqCodes.add("1");// 1
		} else if (Const.JCZQ_zjq[2].equals(selectShow)) {
			zjqCodes.add("2");// 2
		} else if (Const.JCZQ_zjq[3].equals(selectShow)) {
			zjqCodes.add("3");// 3
		} else if (Const.JCZQ_zjq[4].equals(selectShow)) {
			zjqCodes.add("4");// 4
		} else if (Const.JCZQ_zjq[5].equals(selectShow)) {
			zjqCodes.add("5");// 5
		} else if (Const.JCZQ_zjq[6].equals(selectShow)) {
			zjqCodes.add("6");// 6
		}  else if (Const.JCZQ_zjq[7].equals(selectShow)) {
			zjqCodes.add("7");// 7
		} else {
			for (int j = 0; j < Const.JCZQ_bf.length; j++) {
				if (Const.JCZQ_bf[j].equals(selectShow)) {
					bfCodes.add(j + "");
					return;
				}
			}
		}
	}
	
	
	/**
	 * 构造竞彩篮球的投注参数
	 * @param selectShow 投注选项的显示文字
	 * @param selectValue  投注选项的值
	 * @return
	 */
	private String buildJclqSelect(String selectShow, String selectValue) {
		
		// Same scheme as buildJczqSelect with basketball fields 7301, 7302, 7304 and 7303, joined
		// sf, rfsf, dxf, sfc. Example: text equal to Const.JCLQ_dxf[1] gives "7304=1".
		sfCodes.clear();
		sfcCodes.clear();
		dxfCodes.clear();
		rfsfCodes.clear();
		
		String sfResult = "";
		String sfcResult = "";
		String dxfResult = "";
		String rfsfResult = "";
		
		classifyJclq(selectShow, selectValue);
		/** 竞彩篮球  胜负 */
		if(sfCodes.size()>0){
			sfResult += "7301=";
			for(int j=0;j<sfCodes.size();j++){
				if(j+1!=sfCodes.size()){
					sfResult += sfCodes.get(j) + ",";
				}else{
					sfResult += sfCodes.get(j)+"&";
				}
			}
		}
		/** 竞彩篮球  让分胜负 */
		if(rfsfCodes.size()>0){
			rfsfResult += "7302=";		
			for(int j=0;j<rfsfCodes.size();j++){
				if(j+1!=rfsfCodes.size()){
					rfsfResult += rfsfCodes.get(j) + ",";
				}else{
					rfsfResult += rfsfCodes.get(j)+"&";
				}
			}
		}
		/** 竞彩篮球 大小分 */
		if(dxfCodes.size()>0){
			dxfResult += "7304=";
			
			for(int j=0;j<dxfCodes.size();j++){
				if(j+1!=dxfCodes.size()){
					dxfResult += dxfCodes.get(j) + ",";
				}else{
					dxfResult += dxfCodes.get(j)+"&";
				}
			}
		}
		/** 胜分差 */
		if(sfcCodes.size()>0){
			sfcResult += "7303=";

			for(int j=0;j<sfcCodes.size();j++){
				if(j+1!=sfcCodes.size()){
					sfcResult += sfcCodes.get(j) + ",";
				}else{
					sfcResult += sfcCodes.get(j)+"&";
				}
			}
		}
		String result = sfResult + rfsfResult +dxfResult+ sfcResult;
		return result.substring(0, result.length()-1);
	}
	
	
	/**
	 * For each pass count, every match whose bile is not "0" is a banker placed in every ticket,
	 * and the rest fill the remaining count-minus-bankers slots; a missing bile key becomes the
	 * text "null" and counts as a banker. Example: four matches, match 1 a banker, pass count 3
	 * give prefix "1", pool ["0","2","3"], k 2, and "1-0-2", "1-0-3", "1-2-3".
	 */
	private void buildCombinations(){
		
		List grops=new ArrayList();
		grops=BetCalculator2.getPassCounts(playList);
		/** 是否存在胆 */
		String danString = null;
		for (int m = 0; m < grops.size(); m++) {
			danString = null;//是否存在胆
			int bileNumcount = 0;//胆的个数
			
			for (int i = 0; i < matchList.size(); i++) {
				String bile = "" + ((Map) matchList.get(i)).get("bile");
				/** 该场次是设胆  */
				if (!"0".equals(bile)) {
					bileNumcount++;
					if (danString == null)
						danString = i + "-";
					else
						danString += i + "-";
				}
			}
			if (danString != null) {
				danString = danString.substring(0, danString.length() - 1);
			}
			// Sized to the non-banker count; the loop below fills it in match order with the same
			// bile test.
			String[] s1 = new String[matchList.size() - bileNumcount];
			
			int j = 0;
			for (int i = 0; i < matchList.size(); i++) {
				String bile = "" + ((Map) matchList.get(i)).get("bile");
				if ("0".equals(bile)) {
					s1[j] = i + "";
					j++;
				}
			}
			generateCombinations(danString, s1, (Integer) grops.get(m) - bileNumcount);
		}
		
	}
	
	/**
	 * setText also notifies the MoneyTextWatcher attached in bindListeners. selectSortType(0)
	 * resets every multiple to 1 before fillToAmount raises them toward the amount now in
	 * moneyEdit.
	 */
	private void initMoney(){
		moneyEdit.setText(""+betMoney);
		totalMoney = betMoney;
		moneyEdit.setSelection(moneyEdit.getText().length());
		
		selectSortType(0);
		mode = 0;
		updateModeLayout();
		fillToAmount(Double.parseDouble(moneyEdit.getText().toString()));
		investNumText.setText(""+betCount+"注"+betMoney+"元");
	}
	
	/**
	 * 根据 共投注的金额数量 来分配每注投注的倍数
	 * 确保每个优化都分配总金额
	 * @param amount ：总金额
	 */
	final void distributeMultiples(double amount){
		// For each entry, finds the smallest multiple whose prize reaches amount, then keeps it or
		// the one below, whichever prize is nearer; ties keep the larger. Example: prize 7.77,
		// amount 100: 12 gives 93.24 and 13 gives 101.01, and 1.01 is nearer than 6.76, so 13
		// stays. Entries whose prize already reaches amount keep 1.
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			op.setMulitpe(1);
		}
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			int multiple = op.getMulitpe();
			while(multiple*op.getTotal_prize()<amount){
				multiple++;
			}
			if(multiple>1){
				if(Math.abs(op.getTotal_prize()*multiple - amount)>Math.abs(amount - op.getTotal_prize()*(multiple-1))){
					op.setMulitpe(multiple-1);
				}else{
					op.setMulitpe(multiple);
				}
			}
		}
		// totalMoney takes the typed amount rather than a sum of multiples; text that does not
		// parse is caught and leaves totalMoney as it was.
		try{
			if(moneyEdit.getText().length()>0){
				totalMoney = Double.parseDouble(moneyEdit.getText().toString());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		adapter.setData(optimizations);
	}
	
	
	/**
	 * 分类竞彩篮球单场投注
	 * @param selectShow
	 * @param selectValue
	 */
	private void classifyJclq(String selectShow, String selectValue) {
		
		// Unlike classifyJczq, the fallback loop does not return on a match, so every index j
		// where JCLQ_sfc2[j] equals the text is added.
		if (Const.JCLQ_sf[0].equals(selectShow)) {
			sfCodes.add("0");// 胜
		} else if (Const.JCLQ_sf[1].equals(selectShow)) {
			sfCodes.add("1");// 负
		} else if (Const.JCLQ_rfsf[0].equals(selectShow)) {
			rfsfCodes.add("0");// 让胜
		} else if (Const.JCLQ_rfsf[1].equals(selectShow)) {
			rfsfCodes.add("1");// 让负
		} else if (Const.JCLQ_dxf[0].equals(selectShow)) {
			dxfCodes.add("0");// 大
		} else if (Const.JCLQ_dxf[1].equals(selectShow)) {
			dxfCodes.add("1");// 小
		} else {
			for (int j = 0; j < Const.JCLQ_sfc.length; j++) {
				if (Const.JCLQ_sfc2[j]
						.equals(selectShow)) {
					sfcCodes.add(j + "");
				}
			}
		}

	}
	
	
	/**
	 * Creates the adapter that initData later feeds, so it must run first; the summary reads
	 * "0注0元" until initMoney replaces it.
	 */
	private void initViews() {
		
		topReturnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		String result = getResources().getString(R.string.prize_optim);
		
		titleText = (TextView) findViewById(R.id.top_pay_tv_title);
		titleText.setText(""+result);
		optimizeList = (ListView) findViewById(R.id.list_optimi);
		prizeLayout = (LinearLayout) findViewById(R.id.prize_opz_layout);
		checkPrizeLayout = (LinearLayout) findViewById(R.id.opz_check_prize);
		checkMoneyLayout = (LinearLayout) findViewById(R.id.opz_check_money);
		moneyCheckBox =  (CheckBox) findViewById(R.id.cb_money);
		prizeCheckBox =  (CheckBox) findViewById(R.id.cb_prize);
		investNumText = (TextView) findViewById(R.id.opz_invertnum);
		moneyEdit = (EditText) findViewById(R.id.optimiza_edit_money);
		optimizeCommitText = (TextView) findViewById(R.id.optimiza_text_commit);
		avgText = (TextView) findViewById(R.id.optimiza_text_avg);
		hotText = (TextView) findViewById(R.id.optimiza_text_hot);
		coldText = (TextView) findViewById(R.id.optimiza_text_cold);
		commitText = (TextView) findViewById(R.id.opz_commit);
		jointBuyText = (TextView) findViewById(R.id.opz_hemai);
		adapter = new OptimizationAdapter(Prize_Optimization.this);
		optimizeList.setAdapter(adapter);
		//去掉ListView的间距
		optimizeList.setDivider(null);
		updateModeLayout();
		bindListeners();
		investNumText.setText("0注0元");
	}
	/**
	 * 根据模式来切换相关的布局和界面
	 */
	final void updateModeLayout(){
		// mode 1 marks checkPrizeLayout, hides prizeLayout and shows optimizeCommitText; any other
		// value, including the 0 set in initMoney, does the reverse.
		if(mode == 1){
			checkPrizeLayout.setSelected(true);
			checkMoneyLayout.setSelected(false);
			prizeLayout.setVisibility(View.GONE);
			optimizeCommitText.setVisibility(View.VISIBLE);
		}else{
			prizeLayout.setVisibility(View.VISIBLE);
			optimizeCommitText.setVisibility(View.GONE);
			checkMoneyLayout.setSelected(true);
			checkPrizeLayout.setSelected(false);
		}
	}
	
	/**
	 * Each view gets its own ButtonClickListener holding this activity. The watcher is registered
	 * before initMoney runs, so initMoney's setText already reaches it.
	 */
	private void bindListeners() {
		topReturnLayout.setOnClickListener(new ButtonClickListener(this));
		moneyCheckBox.setOnClickListener(new ButtonClickListener(this));
		prizeCheckBox.setOnClickListener(new ButtonClickListener(this));
		checkPrizeLayout.setOnClickListener(new ButtonClickListener(this));
		checkMoneyLayout.setOnClickListener(new ButtonClickListener(this));
		optimizeCommitText.setOnClickListener(new ButtonClickListener(this));
		avgText.setOnClickListener(new ButtonClickListener(this));
		hotText.setOnClickListener(new ButtonClickListener(this));
		coldText.setOnClickListener(new ButtonClickListener(this));
		commitText.setOnClickListener(new ButtonClickListener(this));
		jointBuyText.setOnClickListener(new ButtonClickListener(this));
		moneyEdit.addTextChangedListener(new MoneyTextWatcher(this));
		
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avtivity_optimization);
		initViews();
		initData();
		initMoney();
	}
	
	
	/**
	 * Each selected entry becomes type code, play code and multiple separated by ";", then one
	 * "issue,number,id:field=code" segment per match joined by "|"; entries are joined by "$".
	 * Example: a two-match football entry with multiple 3 reads
	 * "7205;P;3;I1,N1,ID1:7206=0|I2,N2,ID2:7201=2". Unselected entries are skipped, and types
	 * other than 72 and 73 give an empty string.
	 */
	final String buildCommitCode(){
		StringBuilder sb = new StringBuilder();
		String codes;
		if(lotteryType==72){
			for(int i=0;i<optimizations.size();i++){
				if(((Optimization) optimizations.get(i)).isSelect()){
					sb.append("7205;");
					Optimization o = (Optimization) optimizations.get(i);
					String Plays = PlayOptions.toCode(o.getPlays());
					sb.append(Plays+";");
					sb.append(o.getMulitpe()+";");
					String[] teamSelects = o.getTeamSelect().split(",");
					String[] selectValues = o.getSelectValue().split(",");
					String[] IssueStr = o.getIssueStr().split("&");
					
					// teamSelects, selectValues and IssueStr share one index per match because
					// buildOptimizations built all three in the same match order.
					for(int j = 0;j<teamSelects.length;j++){
						sb.append(IssueStr[j]);
						sb.append(buildJczqSelect(teamSelects[j], selectValues[j]));
						sb.append("|");
					}
					sb.setLength(sb.length()-1);//去除最后的 | 号
					sb.append("$");
				}
			}
			if (sb.length() > 0) {
				sb.setLength(sb.length() - 1);// 去除最后的 $号
			}
		}else if(lotteryType==73){
			for(int i=0;i<optimizations.size();i++){
				if(((Optimization) optimizations.get(i)).isSelect()){
					sb.append("7305;");
					Optimization o = (Optimization) optimizations.get(i);
					String Plays = PlayOptions.toCode(o.getPlays());
					sb.append(Plays+";");
					sb.append(o.getMulitpe()+";");
					String[] teamSelects = o.getTeamSelect().split(",");
					String[] selectValues = o.getSelectValue().split(",");
					String[] IssueStr = o.getIssueStr().split("&");
					for(int j = 0;j<teamSelects.length;j++){
						sb.append(IssueStr[j]);
						sb.append(buildJclqSelect(teamSelects[j], selectValues[j]));
						sb.append("|");
					}
					sb.setLength(sb.length()-1);
					sb.append("$");
				}
			}
			if (sb.length() > 0) {
				sb.setLength(sb.length() - 1);// 去除最后的 $号
			}
		}
		codes = sb.toString();
		
		Log.i("getCommitStr", codes);
		
		// The one-argument URLEncoder.encode uses the platform default charset.
		codes = URLEncoder.encode(codes);
		
		return codes;
	}
	
	
	/**
	 * Bets cost 2 per multiple, so it raises the index-0 entry by one and re-sorts until twice the
	 * total multiple reaches toAmount. Example: six entries at 1 and toAmount 20 need four raises
	 * to reach 10; toAmount 21 stops at 11, that is 22. Index 0 is read whenever the loop runs, so
	 * the list must not be empty then.
	 */
	public void fillToAmount(double toAmount){
		int totalNum = 0;
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			totalNum = totalNum+op.getMulitpe();
		}
		while((double)totalNum*2<toAmount){
			Optimization op = (Optimization) optimizations.get(0);
			op.setMulitpe(op.getMulitpe()+1);
			Collections.sort(optimizations, new Optimization());
			totalNum = 0;
			for(int i=0;i<optimizations.size();i++){
				Optimization o = (Optimization) optimizations.get(i);
				totalNum = totalNum+o.getMulitpe();
			}
		}
		// The final sort uses OptimizationComparator for display, not the Optimization order used
		// while filling; totalMoney is then recomputed from the multiples.
		Collections.sort(optimizations, new OptimizationComparator(this));
		int totalNum2 = 0;
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			totalNum2 = totalNum2+op.getMulitpe();
		}
		totalMoney = 2*totalNum2;
		adapter.setData(optimizations);
	}
	
	/**
	 * 根据选中的投注更新注数和金额统计信息
	 */
	public void updateSummary(int params){
		// Only selected entries count. A non-zero params writes twice that count into moneyEdit,
		// which notifies the money watcher, and clears the sort tabs; zero only refreshes the
		// label, where Html.fromHtml greys the units.
		int moneyCount = 0;
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			if(op.isSelect()){
				moneyCount = moneyCount+op.getMulitpe();
			}
		}
		if(params!=0){
			moneyEdit.setText(2*moneyCount+"");
			totalMoney = 2*moneyCount;
			moneyEdit.setSelection(moneyEdit.getText().length());
			avgText.setSelected(false);
			coldText.setSelected(false);
			hotText.setSelected(false);
		}
		String amount = moneyCount+"<font color='#666666'>"+"注"+"</font>"+(2*moneyCount)+"<font color='#666666'>元</font>";
		investNumText.setText(Html.fromHtml(amount));
	}

	
	/**
	 * Picks k indices from s1 in their given order: each index that can still start a k-long run
	 * joins the prefix and the rest of the array recurses with k-1. Example: str null, s1
	 * ["0","1","2"], k 2 yield "0-1", "0-2", "1-2". Any k below 2 takes the last-level branch,
	 * which prefixes str even when it is null.
	 */
	public void generateCombinations(String str, String[] s1, int k) {// str：已选的场次前缀，s1：从中选取k场的场次下标数组
		if (k > 1) {
			for (int i = 0; i < s1.length - k + 1; i++) {
				String newStr = s1[i];
				String[] s2 = Arrays.copyOfRange(s1, i + 1, s1.length);
				if (str != null)
					newStr = str + "-" + newStr;
				generateCombinations(newStr, s2, k - 1);
			}
		} else {// k=1
			for (int i = 0; i < s1.length; i++) {
				combinations.add(str + "-" + s1[i]);
			}
		}
	}
	
	
	/**
	 * Same fill as fillToAmount, but before each raise it checks whether one more multiple on the
	 * index-0 entry moves its prize further from toAmount. If so, it adds the whole remaining
	 * count to the entry with the highest prize, the first one on ties, and stops.
	 */
	public void balanceToAmountHigh(double toAmount){
		int totalNum = 0;
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			totalNum = totalNum+op.getMulitpe();
		}
		while((double)totalNum*2<toAmount){
			double tempAmount = (double) ((Optimization) optimizations.get(0)).getMulitpe()+1;
			double diff1 = Math.abs(tempAmount*((Optimization) optimizations.get(0)).getTotal_prize()-toAmount);
			double diff2 = Math.abs(((double)((Optimization) optimizations.get(0)).getMulitpe())*((Optimization) optimizations.get(0)).getTotal_prize() - toAmount);
			// Example: prize 7.77, toAmount 20: at multiple 2 the gaps are 3.31 against 4.46, so
			// it raises; at multiple 3 they are 11.08 against 3.31, so the remainder goes to the
			// top-prize entry.
			if(diff1>diff2){
				int tempTotal = 0;
				int toAddLast = 0;;
				double mostPrize = 0.0;
				int index = 0;
				for(int i=0;i<optimizations.size();i++){
					tempTotal = tempTotal + ((Optimization) optimizations.get(i)).getMulitpe();
					if(i==0){
						mostPrize = ((Optimization) optimizations.get(i)).getTotal_prize();
					}else if(mostPrize<((Optimization) optimizations.get(i)).getTotal_prize()){
						mostPrize = ((Optimization) optimizations.get(i)).getTotal_prize();
						index = i;
					}
				}
				// (int)toAmount/2 drops an odd unit, so 21 gives 10; nothing is added if the total
				// already reaches it.
				if(((int)toAmount)/2 - tempTotal > 0){
					toAddLast = ((int)toAmount)/2 - tempTotal;
					Optimization op = (Optimization) optimizations.get(index);
					op.setMulitpe(toAddLast+op.getMulitpe());
				}
				break;
			}
			Optimization op = (Optimization) optimizations.get(0);
			op.setMulitpe(op.getMulitpe()+1);
			Collections.sort(optimizations, new Optimization());
			totalNum = 0;
			for(int i=0;i<optimizations.size();i++){
				Optimization o = (Optimization) optimizations.get(i);
				totalNum = totalNum+o.getMulitpe();
			}
		}
		Collections.sort(optimizations, new OptimizationComparator(this));
		int totalNum2 = 0;
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			totalNum2 = totalNum2+op.getMulitpe();
		}
		totalMoney = 2*totalNum2;
		adapter.setData(optimizations);
	}
	
	
	/**
	 * Mirror of balanceToAmountHigh that sends the remaining count to the entry with the lowest
	 * prize.
	 */
	public void balanceToAmountLow(double toAmount){
		int totalNum = 0;
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			totalNum = totalNum+op.getMulitpe();
		}
		while((double)totalNum*2<toAmount){
			double tempAmount = (double) ((Optimization) optimizations.get(0)).getMulitpe()+1;
			double diff1 = Math.abs(tempAmount*((Optimization) optimizations.get(0)).getTotal_prize()-toAmount);
			double diff2 = Math.abs(((double)((Optimization) optimizations.get(0)).getMulitpe())*((Optimization) optimizations.get(0)).getTotal_prize() - toAmount);
			if(diff1>diff2){
				int tempTotal = 0;
				int toAddLast = 0;;
				double leastPrize = 0.0;
				int index = 0;
				for(int i=0;i<optimizations.size();i++){
					tempTotal = tempTotal + ((Optimization) optimizations.get(i)).getMulitpe();
					if(i==0){
						leastPrize = ((Optimization) optimizations.get(i)).getTotal_prize();
					}else if(!(leastPrize<((Optimization) optimizations.get(i)).getTotal_prize())){
						leastPrize = ((Optimization) optimizations.get(i)).getTotal_prize();
						index = i;
					}
				}
				if(((int)toAmount)/2 - tempTotal > 0){
					toAddLast = ((int)toAmount)/2 - tempTotal;
					Optimization op = (Optimization) optimizations.get(index);
					op.setMulitpe(toAddLast+op.getMulitpe());
				}
				break;
			}
			Optimization op = (Optimization) optimizations.get(0);
			op.setMulitpe(op.getMulitpe()+1);
			Collections.sort(optimizations, new Optimization());
			totalNum = 0;
			for(int i=0;i<optimizations.size();i++){
				Optimization o = (Optimization) optimizations.get(i);
				totalNum = totalNum+o.getMulitpe();
			}
		}
		Collections.sort(optimizations, new OptimizationComparator(this));
		int totalNum2 = 0;
		for(int i=0;i<optimizations.size();i++){
			Optimization op = (Optimization) optimizations.get(i);
			totalNum2 = totalNum2+op.getMulitpe();
		}
		totalMoney = 2*totalNum2;
		adapter.setData(optimizations);
	}
	
	/**
	 * Pairs with MobclickAgent.onResume for analytics session tracking.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only at creation.
		MyApplication.getInstance().addActivity(this);
		// Stores the class object, not this instance, in login.returnTarget.
		login.returnTarget = new WeakReference<>(Prize_Optimization.class);
		MobclickAgent.onResume(this);
	}
}
