/*
 * Lists the matches picked for a single-match lottery play, shows the bet count, cost and prize
 * range, and builds the encoded order string. onCreate binds views and listeners, then readIntent
 * copies the picked matches from Bjdc_main.groupList into selectedMatches as string-keyed maps and
 * installs an adapter. collectAmounts splits each match's choice count and odds into Dt and normal
 * lists. refreshOptions then picks the pass types from PlayOptions.passTypes, and updateSummary
 * feeds those lists and checkedOptions to BetCalculator2. The commit builders lay out the Dt
 * matches, a "+", then the other matches, and URL-encode the result; buildCommitParams serves
 * playWay 0 and buildOtherCommitParams serves the other play types.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.Const;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.android.login;
import britenex.bet.BetCalculator2;
import britenex.odds.OddsUtil;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.myClass.PlayOptions;
import britenex.tc.R;
import britenex.userInterface.ConfirmDialog;
import britenex.userInterface.WheelViewActivity;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bjdc_listNumber extends Activity{
	/**
	 * Read from the "IssueID" extra in readIntent.
	 */
	int issueId;
	private TextView titleView;    //改变题目
	private LinearLayout jcSelectLayout;
	TextView playWayView ;   
	private LinearLayout playWayLayout;
	private LinearLayout returnLayout;    //返回按钮
	TextView gameNumberView;   //选择场数
	TextView investNumView;           //共**注
	TextView countMoneyView;           //共**元
	TextView expectBundleView;    //预计中奖奖金
	
	EditText multipleEdit;           //倍数编辑框
	private LinearLayout multipleLeftView;
	private LinearLayout multipleRightView;
	private ListView listView;   //投注列表
	private TextView confirmView;   //投注   
	private TextView timerView;      //时间
	private LinearLayout multipleLayout;  //倍数背景
	private TextView hemaiView;      //合买
	public ProgressDialog progressDialog;
	private ConfirmDialog orderDialog = null;   
	private String playName;
	/**
	 * Index into selectedMatches of the match whose stop-sell time is shown, as chosen by
	 * DateUtil.getNearestIndex.
	 */
	private int currentIndex = 0;
	/**
	 * 0 means each match carries win/tie/lose flags; any other value selects the select-item path
	 * and indexes playCodes, so playWay 2 maps to 4504.
	 */
	int playWay = 0;
	 /**
	  * The number of picked matches and the extra cap together choose the row of
	  * PlayOptions.passTypes; the smaller of the two is used.
	  */
	 int gamesNumber = 0;
	 int maxNumber = 0;
	 /**
	  * Each entry is a HashMap. With playWay 0 it holds flag keys (winFlag, tieFlag, loseFlag);
	  * otherwise it holds ItemCount, SelectShow and SelectValue.
	  */
	 List selectedMatches = new ArrayList();      //选择的比赛；
	 /**
	  * Two fixed decimals with an optional integer part, so 10.4 prints as "10.40" and 0.5 as
	  * ".50".
	  */
	 DecimalFormat priceFormat = new DecimalFormat("#.00");
	@SuppressWarnings("unchecked")
	private ArrayList normalCounts = new ArrayList();  //串法
	@SuppressWarnings("unchecked")
	private ArrayList dtCounts = new ArrayList();  //单（胆拖）
	private BetCalculator2 calculator = new BetCalculator2();
	public Map matchMap = null ;
	ResultAdapter2 resultAdapter = null;
	SelectAdapter selectAdapter = null;
	/**
	 * Indexed by playWay; buildOtherCommitParams writes playCodes[playWay] as the play code, while
	 * buildCommitParams writes 4501 literally.
	 */
	private int[] playCodes = {4501,4502,4504,4505,4503};
	private PayResultReceiver payReceiver = null;
    
    /**
     * The pass-type labels offered for the current match count; rebuilt by refreshOptions.
     */
    String[] options;
    /**
     * Parallel to options: checkedFlags[i] is true when options[i] is in checkedOptions.
     */
    boolean[] checkedFlags;
    /**
     * The chosen pass-type labels, such as "2串1"; more than one makes the play label show "组合玩法".
     */
    List checkedOptions = new ArrayList();
    String playString;    //过关方式拆分提交所需要
	/**
	 * Number of leading pass types in the passTypes row that refreshOptions drops from options.
	 */
	int skipCount = 0;
	

	// 奖金范围
	private List dtMaxOdds = new ArrayList();  //单（胆拖） 最大值
	private List normalMaxOdds = new ArrayList(); //串法 最大值
	private List dtMinOdds = new ArrayList();  //单（胆拖） 最小值
	private List normalMinOdds = new ArrayList(); //串法 最小值


	/**
	 * While true, submitOrder shows a toast instead of opening a second confirmation.
	 */
	boolean submitting = false;
	String tempText = "";
	TextWatcher multipleWatcher = new MultipleTextWatcher(this);
	DialogInterface.OnMultiChoiceClickListener multiChoiceListener = new MultiChoiceListener(this);
    
	/**
	 * Converts a comma-separated list of display labels into their positions in the Const table
	 * for playCode, for example labels found at positions 0 and 5 give "0,5". Labels missing from
	 * the table add nothing. A label listed twice in a table adds both positions. Codes without a
	 * table, such as 4501, give "".
	 */
	private String toIndexString(String selectShow,int playCode){
		String result = "";
		String items[] = selectShow.split(",");
		Log.i("selectIndex", "");
		if(playCode == 4504){
			for(int i = 0; i < items.length; i++){
				 for(int j = 0; j < Const.BJDC_bf.length; j++){
					if(Const.BJDC_bf[j].equals(items[i])){
						Log.i("getBjdcIndex", j + "");						
						result += j + ",";
					}             			
				} 
			}     		
		}
		else if(playCode == 4505){
			for(int i = 0; i < items.length; i++){
				 for(int j = 0; j < Const.BJDC_bqc.length; j++){
					if(Const.BJDC_bqc[j].equals(items[i])){
						result += j + ",";
					}             			
				} 
			}
		}
		else if(playCode == 4502){
			for(int i = 0; i < items.length; i++){
				 for(int j = 0; j < Const.BJDC_jq.length; j++){
					if(Const.BJDC_jq[j].equals(items[i])){
						result += j + ",";
					}             			
				} 
			}
		}
		else if(playCode == 4503){
			for(int i = 0; i < items.length; i++){
				 for(int j = 0; j < Const.BJDC_sxds.length; j++){
					if(Const.BJDC_sxds[j].equals(items[i])){
						result += j + ",";
					}             			
				} 
			}
		}
		// Drops the trailing comma, so "3," becomes "3"; an empty result stays "".
		return result.length() > 1 ? result.substring(0, result.length() - 1) : result; 
	}
	
	
	
	/**
	 * Turns the "index" of each selected item into the submitted value and joins them with commas.
	 * It is called only from loadSelectedMatches, after a check that the list is not empty.
	 */
	private String toSelectValue(List something){
		StringBuilder result = new StringBuilder();
		for(Object item : something){
			int temp = Integer.parseInt(((Map)item).get("index").toString());
			// For playWay 2, only indices 0, 13 and 18 are remapped, to 13, 18 and 31; the else-if
			// chain stops after the first match, so 0 becomes 13 and is not remapped again. Other
			// indices pass through unchanged.
			if(playWay == 2){
				if(temp == 0){
					temp = 13;
				}
				else if(temp == 13){
					temp = 18;
				}
				else if(temp == 18){
					temp = 31;
				}
			}
			else{
				// Every other play type shifts the index up by one, so index 4 becomes 5.
				temp += 1;
			}
			result.append(temp);
			result.append(",");
		}
		return result.toString().substring(0, result.toString().length() - 1);
	}

	/**
	 * Returns the largest odd among the outcomes whose flag is nonzero. Unselected odds are set to
	 * 0 first. Example: flags (1,0,3) with odds 1.8, 3.2, 4.5 zero the 3.2 and return 4.5. When
	 * all flags are 0 the result is 0.
	 */
	final double maxOdds(int flag1, int flag2, int flag3,
	        double odd1, double odd2, double odd3)
	{
	    if (flag1 == 0)
	    {
	        odd1 = 0;
	    }
	    if (flag2 == 0)
	    {
	        odd2 = 0;
	    }
	    if (flag3 == 0)
	    {
	        odd3 = 0;
	    }
	    if (odd1 > odd2)
	    {
	        if (odd1 > odd3)
	        {
	            return odd1;
	        }
	        else
	        {
	            return odd3;
	        }
	    }
	    else
	    {
	        if (odd2 > odd3)
	        {
	            return odd2;
	        }
	        else
	        {
	            return odd3;
	        }
	    }
	}
	/**
	 * Returns the smallest positive odd among the selected outcomes. Odds whose flag is 0 stay
	 * 0.0, the three values are sorted ascending, and the first positive one wins. Example: flags
	 * (1,2,0) with odds 2.1, 3.0, 1.5 sort to [0, 2.1, 3.0] and give 2.1. The result is 0.0 when
	 * nothing is selected.
	 */
	final double minPositiveOdds(int flag1, int flag2, int flag3,
		      double odd1, double odd2, double odd3) {
		  double d1 = 0.0, d2 = 0.0, d3 = 0.0;
		    
		    if (flag1 != 0) {
		    	d1 = odd1;
		    }
		    
		    if (flag2 != 0) {
		    	d2 = odd2;
		    }
		    
		    if (flag3 != 0) {
		    	d3 = odd3;
		    }
		    
		    List list = new ArrayList();
		    list.add(d1);
		    list.add(d2);
		    list.add(d3);
		    
		    java.util.Collections.sort(list);
		    
		    for (int i = 0; i < list.size(); i++) {
		        if ((Double)list.get(i) > 0) {
		            return  (Double)list.get(i);
		        }
		    }
		    return 0.0;
		}
	/**
	 * Keeps characters 5 to 15, so a "yyyy-MM-dd HH:mm:ss" string gives "MM-dd HH:mm"; strings
	 * shorter than 16 characters give "".
	 */
	private static String extractTime(String time) {
		return time.length() >= 16 ? time.substring(5, 16) : "";
	}

	/**
	 * Must run before bindListeners and readIntent, which use every field assigned here.
	 */
	private void bindViews() {
		multipleLayout = (LinearLayout)this.findViewById(R.id.jczq_listnumber_layout_multiple);
		jcSelectLayout = (LinearLayout)this.findViewById(R.id.jczq_listnumber_txt_jcselect);
		listView = (ListView)this.findViewById(R.id.jczq_listnumber_list);
		gameNumberView = (TextView)this.findViewById(R.id.jczq_listNumber_txt_GameNumber);   //显示选择场数
		investNumView = (TextView)this.findViewById(R.id.jczq_ListNumber_Txt_InvestNum);
		countMoneyView = (TextView)this.findViewById(R.id.jczq_ListNumber_Txt_CountMoney);
		playWayView = (TextView)this.findViewById(R.id.jczq_listnumber_playway);    //玩法
		playWayLayout = (LinearLayout)this.findViewById(R.id.jczq_listnumber_playway_layout);    //玩法
		multipleLeftView = (LinearLayout)this.findViewById(R.id.jczq_listnumber_Txt_multipleLeft);
		multipleRightView = (LinearLayout)this.findViewById(R.id.jczq_listnumber_Txt_multipleRight);
		multipleEdit = (EditText)this.findViewById(R.id.jczq_listnumber_Edt_multiple);
		// TYPE_NULL keeps the soft keyboard from editing the multiple. Changes reach the summary
		// through multipleWatcher, added in bindListeners.
		multipleEdit.setInputType(InputType.TYPE_NULL);
		timerView = (TextView)this.findViewById(R.id.jczq_listnumber_Txt_Timer);
		confirmView = (TextView)this.findViewById(R.id.jczq_listnumber_Txt_Confirm);
		hemaiView = (TextView)this.findViewById(R.id.jczq_listnumber_Txt_hemai);
		expectBundleView = (TextView)this.findViewById(R.id.jczq_listnumber_txt_expectBoundle);
		returnLayout = (LinearLayout)this.findViewById(R.id.top_ct_return);
		titleView = (TextView)this.findViewById(R.id.top_ct_title);
	}
	/**
	 * Each clickable view gets its own MatchClickListener bound to this activity; the text watcher
	 * is the shared field created at construction.
	 */
	private void bindListeners() {
		returnLayout.setOnClickListener(new MatchClickListener(this));
		multipleLayout.setOnClickListener(new MatchClickListener(this));
		confirmView.setOnClickListener(new MatchClickListener(this));
		multipleLeftView.setOnClickListener(new MatchClickListener(this));
		multipleRightView.setOnClickListener(new MatchClickListener(this));
		hemaiView.setOnClickListener(new MatchClickListener(this));
		jcSelectLayout.setOnClickListener(new MatchClickListener(this));
		multipleEdit.setOnClickListener(new MatchClickListener(this)); 
		playWayView.setOnClickListener(new MatchClickListener(this));
		playWayLayout.setOnClickListener(new MatchClickListener(this));
		multipleEdit.addTextChangedListener(multipleWatcher);
		
	}

    /**
     * Picks pass-type options from row min(gamesNumber, maxNumber) - 1 and skips the first
     * skipCount entries. Example: gamesNumber 5, maxNumber 3 and skipCount 1 use row 2 from its
     * second entry on. Tag 0 resets the choice to the last option. Tag 1 keeps earlier choices
     * that are still offered and falls back to the first option when none are. After that, the
     * label and totals are refreshed.
     */
    void refreshOptions(int tag){
    	if(gamesNumber > maxNumber){
        	if(skipCount >= 1){
        		String[] tempOptions = PlayOptions.passTypes[maxNumber - 1];
        		options = new String[tempOptions.length - skipCount];
        		for(int i = skipCount; i < tempOptions.length; i++){
        			options[i - skipCount] = tempOptions[i];
        		}
        	}
        	else{
            	options = PlayOptions.passTypes[maxNumber - 1];
        	}
        }
        else{
        	if(skipCount >= 1){
        		String[] tempOptions = PlayOptions.passTypes[gamesNumber - 1];
        		options = new String[tempOptions.length - skipCount];
        		for(int i = skipCount; i < tempOptions.length; i++){
        			options[i - skipCount] = tempOptions[i];
        		}
        	}
        	else{
            	options = PlayOptions.passTypes[gamesNumber - 1];
        	}
        }
        // A fresh array clears every flag before the tag branch sets the checked ones again.
        checkedFlags = new boolean[options.length];
		if(tag == 0){
			checkedOptions.clear();
			checkedOptions.add(options[options.length - 1]);
			checkedFlags[options.length - 1]=true;
		}
		else if(tag == 1){
			// Copies the old choices, so labels no longer in options are dropped when the list is
			// rebuilt.
			List temp = new ArrayList();
			temp.addAll(checkedOptions);
			checkedOptions.clear();
			for(int i = 0; i < options.length; i++ ){
				if(temp.contains(options[i])){
					Log.i("checked_listed", temp.toString() + "***" + options[i]);			
					checkedFlags[i] = true;
					checkedOptions.add(options[i]);
				}
				else{
					checkedFlags[i] = false;
				}
			}
			if(checkedOptions.size() == 0){
				checkedOptions.add(options[0]);
				checkedFlags[0] = true;
			}
		}
		
		if(checkedOptions.size() > 1){
			playWayView.setText("组合玩法");
		}
		else{
			playWayView.setText(checkedOptions.get(0).toString());
		}
		updateSummary(checkedOptions);
    }
    
	/**
	 * The bet count comes from calculator.countBets over the normal and Dt choice counts. The
	 * money shown is bets × 2 × multiple, so 6 bets at multiple 3 gives 36. The prize range is
	 * calcBonus over the min and max odds lists × multiple × 2 × 0.65; a bonus of 4.0 at multiple
	 * 2 gives 4.0 × 2 × 2 × 0.65 = "10.40". The multiple text must parse as an int.
	 */
	void updateSummary(List checkedOptions){
		int betCount = calculator.countBets(checkedOptions, normalCounts, dtCounts);
		//注数
		investNumView.setText("" + betCount);
		//总金额
		countMoneyView.setText(""+Integer.parseInt(investNumView.getText().toString().trim())*2*Integer.parseInt(multipleEdit.getText().toString()));

		//预计中奖奖金
		String minPrice = priceFormat.format(calculator.calcBonus(dtMinOdds, normalMinOdds, checkedOptions)*Integer.parseInt(multipleEdit.getText().toString())*2*0.65);
		expectBundleView.setText("￥"+minPrice+"-"+
				priceFormat.format(calculator.calcBonus(dtMaxOdds, normalMaxOdds, checkedOptions)*Integer.parseInt(multipleEdit.getText().toString())*2* 0.65));
		
	}
    
    /**
     * Turns pass-type labels into the submitted form: "单关" becomes "1*1" and "串" is replaced by
     * "*", so ["单关", "2串1"] gives "1*1,2*1". The trailing comma is removed, and an empty list
     * gives "". The playString field is left holding the last converted label.
     */
    private String buildPlayString(List checkedOptions){
    	StringBuilder playWayBuilder = new StringBuilder();
    	playString = "";
		 for(int i = 0; i < checkedOptions.size(); i++){
			 if(checkedOptions.get(i).equals("单关")){
				 playString = "1*1" ;
         		 playWayBuilder.append(playString);
         		 playWayBuilder.append(",");
			 }
			 else{
				 playString = ((String)(checkedOptions.get(i))).replaceAll("串", "*");
         		 playWayBuilder.append(playString);
         		 playWayBuilder.append(",");
			 }
		 }
		 if(playWayBuilder.length() > 0){
        	 playWayBuilder.replace(playWayBuilder.length()-1,playWayBuilder.length(),"");
         }
		 return playWayBuilder.toString();
    }
    
	/**
	 * playWay is read first because it decides which loader fills selectedMatches. Without extras,
	 * the fields keep their defaults and the screen is still refreshed.
	 */
	private void readIntent() {
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		if(intent.getExtras() != null) {
			bundle = intent.getExtras();
			playWay = bundle.getInt("playWay");
			if(playWay == 0){
				loadResultMatches();
			}
			else{
				loadSelectedMatches();
			}
			playName = bundle.getString("playName");
			gamesNumber = Integer.parseInt(bundle.getString("GamesNumber")) ;
			maxNumber = bundle.getInt("maxNumber");
			gameNumberView.setText(gamesNumber+"");
			issueId = bundle.getInt("IssueID");
			
		}
		// refreshAdapter runs collectAmounts, which must fill the count and odds lists before
		// refreshOptions calls updateSummary. Tag 0 for both means new adapters and the default
		// pass type.
		refreshAdapter(0);
		refreshOptions(0);
		// Uses the first selectedMatches entry chosen by DateUtil.getNearestIndex for the
		// stop-sell time shown.
		currentIndex = DateUtil.getNearestIndex(this.selectedMatches);
		timerView.setText(extractTime(((Map)selectedMatches.get(currentIndex)).get("StopSellTime").toString()));
		titleView.setText("北单" + playName); 
		
	}

	/**
	 * Tag 0 creates and installs a new adapter for the current playWay; any other tag only
	 * notifies the existing one. In every case the list divider is removed and the amount lists
	 * are recollected.
	 */
	public void refreshAdapter(int tag) {
		if(tag == 0){
			if(playWay == 0)
			{ 
				resultAdapter = new ResultAdapter2(this);
				listView.setAdapter(resultAdapter);
				
			}		
			else{
				selectAdapter = new SelectAdapter(this);
				listView.setAdapter(selectAdapter);
			}
		}
		else{
			if(resultAdapter != null || selectAdapter != null){
				if(playWay == 0){
					resultAdapter.notifyDataSetChanged();
				}
				else{
					selectAdapter.notifyDataSetChanged();
				}
			}
		}
		listView.setDivider(null);
		collectAmounts();
	}
		
		
		
	/**
	 * Rebuilds the six parallel lists from selectedMatches, sending each match to the Dt lists
	 * when its "Dt" value is "1" and to the normal lists otherwise. This keeps a count and its
	 * odds at the same index.
	 */
	private void collectAmounts(){
		normalCounts.clear();
		dtCounts.clear();
		dtMaxOdds.clear();
		normalMaxOdds.clear();
		dtMinOdds.clear();
		normalMinOdds.clear();
		if(playWay == 0){
			for(int i = 0; i < selectedMatches.size(); i++){
				// Counts the chosen outcomes for the match: winFlag "1", tieFlag "2" and loseFlag
				// "3" each add one, so win plus lose gives 2.
				int flags = 0;
				if(((Map)selectedMatches.get(i)).get("winFlag").equals("1")){
					flags += 1;
				}
				if(((Map)selectedMatches.get(i)).get("tieFlag").equals("2")){
					flags += 1;
				}
				if(((Map)selectedMatches.get(i)).get("loseFlag").equals("3")){
					flags += 1;
				}
				if(((Map)selectedMatches.get(i)).get("Dt").equals("1")){
					dtCounts.add(flags);
					dtMaxOdds.add(Double.parseDouble(((Map)selectedMatches.get(i)).get("max").toString()));
					dtMinOdds.add(Double.parseDouble(((Map)selectedMatches.get(i)).get("min").toString()));
				}
				else{
					normalMaxOdds.add(Double.parseDouble(((Map)selectedMatches.get(i)).get("max").toString()));
					normalMinOdds.add(Double.parseDouble(((Map)selectedMatches.get(i)).get("min").toString()));
					normalCounts.add(flags);						
				}
			}
		}
		else{
			for(int i = 0; i < selectedMatches.size(); i++){
				if(((Map)selectedMatches.get(i)).get("Dt").equals("1")){
					// The select-item path stores ItemCount as an Integer, so it is read through
					// toString before parsing.
					dtCounts.add(Integer.parseInt(((Map)selectedMatches.get(i)).get("ItemCount").toString()));
					dtMaxOdds.add(Double.parseDouble(((Map)selectedMatches.get(i)).get("max").toString()));
					dtMinOdds.add(Double.parseDouble(((Map)selectedMatches.get(i)).get("min").toString()));
				}
				else{
					normalCounts.add(Integer.parseInt(((Map)selectedMatches.get(i)).get("ItemCount").toString()));
					normalMaxOdds.add(Double.parseDouble(((Map)selectedMatches.get(i)).get("max").toString()));
					normalMinOdds.add(Double.parseDouble(((Map)selectedMatches.get(i)).get("min").toString()));	
				}
			}
		}
	}


	/**
	 * Collects every child whose three flags, parsed as ints, sum above zero. Besides the raw
	 * odds, each map stores max and min over only the selected outcomes. A new HashMap is created
	 * per match, although the matchMap field ends up pointing at the last one.
	 */
	private void loadResultMatches() {
		selectedMatches.clear();
		for(jczq_expandlistparentobj parentObj : Bjdc_main.groupList){
			List<jczq_expandlistchildobj> childList = parentObj.getChildItems();
			for (jczq_expandlistchildobj obj : childList) {
				if((Integer.parseInt(obj.getWinFlag()) + Integer.parseInt(obj.getTieFlag()) + Integer.parseInt(obj.getLoseFlag())) > 0){
					matchMap = new HashMap();
					matchMap.put("MatchID", obj.getSechemID());
					matchMap.put("MainTeam", obj.getMainTeam());
					matchMap.put("MainLoseball",obj.getMainLoseball());
					matchMap.put("GuestTeam",obj.getGuestTeam());
					matchMap.put("StopSellTime", obj.getStopSellTime());
					matchMap.put("MatchNumber",obj.getMatchNumber()) ;
					matchMap.put("winFlag", obj.getWinFlag());
					matchMap.put("tieFlag", obj.getTieFlag());
					matchMap.put("loseFlag", obj.getLoseFlag());
					matchMap.put("win", obj.getWin());
					matchMap.put("tie", obj.getTie());
					matchMap.put("lose", obj.getLose());   
					matchMap.put("max", maxOdds(Integer.parseInt(obj.getWinFlag()),Integer.parseInt( obj.getTieFlag()),
							Integer.parseInt(obj.getLoseFlag()),
							  Double.parseDouble(obj.getWin()),  Double.parseDouble(obj.getTie()),
							  Double.parseDouble(obj.getLose())) );   //取最大值
					matchMap.put("min", minPositiveOdds(Integer.parseInt(obj.getWinFlag()),Integer.parseInt( obj.getTieFlag()),
							Integer.parseInt(obj.getLoseFlag()),
							  Double.parseDouble(obj.getWin()),  Double.parseDouble(obj.getTie()),
							  Double.parseDouble(obj.getLose())) );   //取最小值
					// Stored as a String so that the equals("1") checks in collectAmounts and the
					// commit builders compare like with like.
					matchMap.put("Dt", obj.getDt()+"");
					matchMap.put("BdMatchDay", obj.getMatchDate());
					
					selectedMatches.add(matchMap);	
				}
			}
		}	
		
	}
	/**
	 * Collects every child with at least one selected item. These maps have no winFlag, tieFlag or
	 * loseFlag keys, so they fit buildOtherCommitParams, which reads SelectShow. Max and min odds
	 * come from OddsUtil over the selected items.
	 */
	private void loadSelectedMatches() {
		selectedMatches.clear();
		for(jczq_expandlistparentobj parentObj : Bjdc_main.groupList){
			List<jczq_expandlistchildobj> childList = parentObj.getChildItems();
			for (jczq_expandlistchildobj obj : childList) {
				if(obj.getSelectItem().size() > 0){
					matchMap = new HashMap();
					matchMap.put("MatchID", obj.getSechemID());
					matchMap.put("MainTeam", obj.getMainTeam());
					matchMap.put("MainLoseball",obj.getMainLoseball());
					matchMap.put("GuestTeam",obj.getGuestTeam());
					matchMap.put("StopSellTime", obj.getStopSellTime());   
					matchMap.put("MatchNumber",obj.getMatchNumber()) ;
					matchMap.put("ItemCount", obj.getSelectItem().size());
					matchMap.put("SelectShow", obj.getSelectShow());
					matchMap.put("SelectValue", toSelectValue(obj.getSelectItem()));
					matchMap.put("BdMatchDay", obj.getMatchDate());
					//计算奖金
					matchMap.put("max", OddsUtil.getMaxOdds(obj.getSelectItem()));   //取最大值
					matchMap.put("min", OddsUtil.getMinOdds(obj.getSelectItem()));   //取最小值
					matchMap.put("Dt", obj.getDt()+"");
					selectedMatches.add(matchMap);	
				}
			}
		}	
	}

				/**
				 * Recomputes checkedFlags from checkedOptions for the current options; options
				 * must already be set by refreshOptions.
				 */
				final void syncChecked() {
					for(int i = 0; i < options.length; i++ ){
						if(checkedOptions.contains(options[i])){			
							checkedFlags[i] = true;
						}
						else{
							checkedFlags[i] = false;
						}
					}
				}

				/**
				 * Builds "4501;<pass types>;<multiple>;" and then match entries
				 * "BdMatchDay,number,MatchID:4501=codes", where codes are 0 for win, 1 for tie and
				 * 2 for lose, joined by commas. Dt matches come first and are joined by "|", then
				 * a "+", then the other matches joined by "|". The whole string is URL-encoded.
				 */
				final String buildCommitParams() {
					 StringBuilder bettingBuilder = new StringBuilder();
		             bettingBuilder.append("4501;");
		             bettingBuilder.append(buildPlayString(checkedOptions));
		             bettingBuilder.append(";");
		             bettingBuilder.append(multipleEdit.getText().toString());
		             bettingBuilder.append(";");
					int count = 0;
						
					for (int i = 0; i < selectedMatches.size(); i++) {
							if (((Map)selectedMatches.get(i)).get("Dt").equals("1")) {
								bettingBuilder.append(((Map)selectedMatches.get(i)).get("BdMatchDay"));
								bettingBuilder.append(",");
								// Drops the first three characters of MatchNumber, so the value
								// must be at least three characters long.
								bettingBuilder.append(((Map)selectedMatches.get(i)).get("MatchNumber").toString().substring(3));
								bettingBuilder.append(",");
								bettingBuilder.append(((Map)selectedMatches.get(i)).get("MatchID"));
								bettingBuilder.append(":");
								bettingBuilder.append("4501="); 
								if(((Map)selectedMatches.get(i)).get("winFlag").equals("1")){ 
									bettingBuilder.append("0");
									
									// A comma is added only when a later code follows, so a
									// win-only pick gives "0" and win plus lose gives "0,2".
									if(((Map)selectedMatches.get(i)).get("tieFlag").equals("2")|| (((Map)selectedMatches.get(i)).get("loseFlag").equals("3")))
										bettingBuilder.append(",");  
								}				
								if(((Map)selectedMatches.get(i)).get("tieFlag").equals("2")){
									bettingBuilder.append("1");
								
									if((((Map)selectedMatches.get(i)).get("loseFlag").equals("3")))
										bettingBuilder.append(",");
								}
								if((((Map)selectedMatches.get(i)).get("loseFlag").equals("3"))){
									bettingBuilder.append("2");
								}
								bettingBuilder.append("|");
								count++;
							}
						}
					if(count > 0)
					{
					// Swaps the last Dt entry's "|" for the "+" separator.
					bettingBuilder.replace(bettingBuilder.length()-1,bettingBuilder.length(),"");		
					bettingBuilder.append("+");
					}
					for (int i = 0; i < selectedMatches.size(); i++) {
						if (!((Map)selectedMatches.get(i)).get("Dt").equals("1")) {
							
							bettingBuilder.append(((Map)selectedMatches.get(i)).get("BdMatchDay"));
							bettingBuilder.append(",");
							bettingBuilder.append(((Map)selectedMatches.get(i)).get("MatchNumber").toString().substring(3));
							bettingBuilder.append(",");
							bettingBuilder.append(((Map)selectedMatches.get(i)).get("MatchID"));
							bettingBuilder.append(":");
							bettingBuilder.append("4501="); 
							if(((Map)selectedMatches.get(i)).get("winFlag").equals("1")){
								bettingBuilder.append("0");
								if(((Map)selectedMatches.get(i)).get("tieFlag").equals("2")|| (((Map)selectedMatches.get(i)).get("loseFlag").equals("3")))
									bettingBuilder.append(",");			
							}				
							if(((Map)selectedMatches.get(i)).get("tieFlag").equals("2")){
								bettingBuilder.append("1");
							
								if((((Map)selectedMatches.get(i)).get("loseFlag").equals("3")))
									bettingBuilder.append(",");
							}
							if((((Map)selectedMatches.get(i)).get("loseFlag").equals("3"))){
								bettingBuilder.append("2");
							}
							bettingBuilder.append("|");
						}
					}
					// Removes the last character: the trailing "|" of the normal section, or the
					// "+" when every match is Dt.
					bettingBuilder.replace(bettingBuilder.length()-1,bettingBuilder.length(),"");

					String betting =  bettingBuilder.toString();
					String encodeString = URLEncoder.encode(betting);
					return encodeString;
				}

				/**
				 * Same layout as buildCommitParams, but the play code is playCodes[playWay]
				 * (playWay 3 gives 4505), and each match's codes come from toIndexString over its
				 * SelectShow labels.
				 */
				final String buildOtherCommitParams() {
					StringBuilder bettingBuilder = new StringBuilder();
					int playCode = playCodes[playWay];
                    bettingBuilder.append(playCode+";");
                    bettingBuilder.append(buildPlayString(checkedOptions));
                    bettingBuilder.append(";");
                    bettingBuilder.append(multipleEdit.getText().toString());
                    bettingBuilder.append(";");
					int count = 0;
						
					for (int i = 0; i < selectedMatches.size(); i++) {
							if (((Map)selectedMatches.get(i)).get("Dt").equals("1")) {
								bettingBuilder.append(((Map)selectedMatches.get(i)).get("BdMatchDay"));
								bettingBuilder.append(",");
								bettingBuilder.append(((Map)selectedMatches.get(i)).get("MatchNumber").toString().substring(3));
								bettingBuilder.append(",");
								bettingBuilder.append(((Map)selectedMatches.get(i)).get("MatchID"));
								bettingBuilder.append(":");
								bettingBuilder.append(playCode+"="); 
								
								// For playWay 4 every "+" is removed from SelectShow before the
								// labels are looked up, and for playWay 3 every "-"; other labels
								// are looked up as they are.
								if(playWay == 4 && ((Map)selectedMatches.get(i)).get("SelectShow").toString().contains("+")){
									bettingBuilder.append(toIndexString(((Map)selectedMatches.get(i)).get("SelectShow").toString().replaceAll("\\+", ""), playCode));
								}
								else if(playWay == 3 && ((Map)selectedMatches.get(i)).get("SelectShow").toString().contains("-")){
									bettingBuilder.append(toIndexString(((Map)selectedMatches.get(i)).get("SelectShow").toString().replaceAll("\\-", ""), playCode));
								}
								else{
									bettingBuilder.append(toIndexString(((Map)selectedMatches.get(i)).get("SelectShow").toString(), playCode));
								}
								bettingBuilder.append("|");
								count++;
							}
						}
					if(count > 0)
					{
					// Swaps the last Dt entry's "|" for "+", the same as in buildCommitParams.
					bettingBuilder.replace(bettingBuilder.length()-1,bettingBuilder.length(),"");		
					bettingBuilder.append("+");
					}
					for (int i = 0; i < selectedMatches.size(); i++) {
						if (!((Map)selectedMatches.get(i)).get("Dt").equals("1")) {
							bettingBuilder.append(((Map)selectedMatches.get(i)).get("BdMatchDay"));
							bettingBuilder.append(",");
							bettingBuilder.append(((Map)selectedMatches.get(i)).get("MatchNumber").toString().substring(3));
							bettingBuilder.append(",");
							bettingBuilder.append(((Map)selectedMatches.get(i)).get("MatchID"));
							bettingBuilder.append(":");
							bettingBuilder.append(playCode+"=");
							
							if(playWay == 4 && ((Map)selectedMatches.get(i)).get("SelectShow").toString().contains("+")){
								bettingBuilder.append(toIndexString(((Map)selectedMatches.get(i)).get("SelectShow").toString().replaceAll("\\+", ""), playCode));
							}
							else if(playWay == 3 && ((Map)selectedMatches.get(i)).get("SelectShow").toString().contains("-")){
								bettingBuilder.append(toIndexString(((Map)selectedMatches.get(i)).get("SelectShow").toString().replaceAll("\\-", ""), playCode));
							}
							else{
								bettingBuilder.append(toIndexString(((Map)selectedMatches.get(i)).get("SelectShow").toString(), playCode));
							}
							bettingBuilder.append("|");
						}
					}
					// Removes the trailing "|" of the normal section, or the "+" when every match
					// is Dt.
					bettingBuilder.replace(bettingBuilder.length()-1,bettingBuilder.length(),"");

					String betting =  bettingBuilder.toString();
					Log.i("GetOtherCommitString", betting);
					String encodeString = URLEncoder.encode(betting);
					return encodeString;
				}

				/**
				 * Opens the order confirmation with the shown total and the pass-type string, and
				 * OrderCallback receives the outcome. Toast duration 1 equals Toast.LENGTH_LONG.
				 */
				final void submitOrder() {
					if(!submitting){
				        orderDialog = new ConfirmDialog();
				        orderDialog.showOrderConfirm("北京单场", countMoneyView.getText().toString(), buildPlayString(checkedOptions), this, new OrderCallback(this)); 
			        }else{
			        	Toast.makeText(this,"正在处理,请勿重复提交订单!", 1).show();
			        }
					
				}
			
				/**
				 * The null check makes repeated calls register only one receiver for
				 * WheelViewActivity.BROADCAST_ACTION.
				 */
				final void registerPayReceiver() {
					if(payReceiver == null){
						payReceiver = new PayResultReceiver(this);
						IntentFilter filter = new IntentFilter(WheelViewActivity.BROADCAST_ACTION);
						registerReceiver(payReceiver, filter);
					}
				
				}
				/**
				 * Clearing the field after unregistering lets registerPayReceiver register again
				 * later.
				 */
				private void unregisterPayReceiver() {
					if(payReceiver != null){
						unregisterReceiver(payReceiver);
						payReceiver = null;
					}
				}
	
				/**
				 * The layout must be set before bindViews looks up the views, and readIntent runs
				 * last because it writes to them.
				 */
				@Override
				public void onCreate(Bundle savedInstanceState) {
					super.onCreate(savedInstanceState);
					setContentView(R.layout.jczq_listnumber);
					// Registers the activity with MyApplication; onResume registers it again.
					MyApplication.getInstance().addActivity(Bjdc_listNumber.this);
					this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  
					bindViews();
					bindListeners();
					readIntent();
				}
				@Override
				protected void onPause()
				{		
					super.onPause();
			     	com.umeng.analytics.MobclickAgent.onPause(this);
				}		
				@Override
				protected void onResume()
				{		    	
					MyApplication.getInstance().addActivity(this);
					super.onResume();
			        com.umeng.analytics.MobclickAgent.onResume(this);
			        // Stores this class in login.returnTarget through a WeakReference on every
			        // resume.
			        login.returnTarget = new WeakReference<Class>(Bjdc_listNumber.class);	        
				}	
				/**
				 * Unregistering on stop means a receiver registered during this visit does not
				 * outlive it.
				 */
				@Override
				protected void onStop() {
					super.onStop();
					unregisterPayReceiver();
				}
}
