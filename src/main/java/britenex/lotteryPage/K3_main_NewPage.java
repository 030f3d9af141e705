/*
 * Drives a dice-based betting page: the user chooses a play type from a popup, then picks values
 * on one of several grids or on two six-item rows, and the page keeps those picks in selectedNums,
 * danNums and ylNums and shows the bet count and amount after each change. The play type is the
 * static playType index into playNameResIds, and switching it through highlightPlayItem resets the
 * board and rebuilds the grids, labels and explanation text in a fixed order. onCreate finds the
 * views, reads the intent extras, resets state and wires the listener classes, which reach the
 * private handlers through the static perform methods. onResume starts background tasks that load
 * the current issue and the yl grid data, and computeTimeLeft, tickCountdown and formatCountdown
 * turn the server times into a minutes:seconds countdown. onPause and onStop cancel the timers and
 * the shake sensor.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.ChartInfo;
import britenex.Model.Const;
import britenex.Model.CurrIssue;
import britenex.Model.GameView1;
import britenex.Model.LastIssue;
import britenex.adapter.FbListAdapter;
import britenex.adapter.PlayGridAdapter;
import britenex.adapter.TopPlaysAdapter;
import britenex.adapter.YlGridAdapter;
import britenex.adapter.ZhhemaiListAdapter;
import britenex.bonus.BonusCalculator;
import britenex.calc.BetCalculator;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.myClass.PreferenceHelper;
import britenex.myClass.ShakeSensorHelper;
import britenex.myClass.VibrateHelper;
import britenex.new_user_guide.new_user_guide01;
import britenex.service.LotteryService;
import britenex.tc.R;
import britenex.trend.Layou_fbListview;
import britenex.trend.Layout_11x5_rxListView;
import britenex.userInterface.NoScrollowGridView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page state lives in instance fields except lotteryId, playName, playType and issueCache, which
 * are static, so every instance shares them and they survive a recreated activity in the same
 * process.
 */
public class K3_main_NewPage extends Activity {
	
	/**玩法选择弹出菜单**/
	private LinearLayout playsLayout;
	private TextView playsTitleText;//弹出菜单的标题
	private boolean intentHandled=false;

	GameView1 ballView1,ballView2,ballView3;
	ChartInfo chartInfo;
	List pointsList;
	int screenWidth,screenHeight;
	int tempIndex=0;
	private LinearLayout clearLayout; //清空按扭
	private LinearLayout ylLayout; //遗漏布局
	private LinearLayout sureLayout; //确定按扭
	private LinearLayout returnLayout; //返回按扭
	LinearLayout helpLayout; //帮助按扭
	private NoScrollowGridView ylGridView;
	private NoScrollowGridView xtGridView;
	NoScrollowGridView rGridView;
	private PlayGridAdapter playAdapter;
	private PlayGridAdapter xtAdapter;
	private YlGridAdapter ylAdapter;
	/**
	 * Filled by loadBetData with six JSON arrays under Const keys and passed to each
	 * YlGridAdapter; setupYlGrid shows the yl layout only once this map is non-empty.
	 */
	Map betDataMap=new HashMap();
	private TopPlaysAdapter topPlaysAdapter; //玩法标题适配器
	
	private BetCalculator betCalculator;
	/**
	 * Static, so the id read from the intent is shared with any other instance of this page;
	 * loadCurrIssue, the bonus lookups and the load tasks all key on it.
	 */
	static int lotteryId=0;
	static String playName="";  
		
	/**时间text控件**/
	TextView timeText;
	TextView issueText;
	TextView upResultText;		
	private TextView zsText;
	private TextView moneyText;
	private TextView explainText;
	private TextView contentNo0Text;
	private TextView contentNo1Text;
	private TextView contentNo2Text;
	private TextView contentNo3Text;
	private TextView contentNo4Text;
	private TextView contentNo5Text;
	private TextView contentNo6Text;
	private TextView contentNo10Text;
	private TextView prizeNo1Text;
	private TextView prizeNo2Text;
	private TextView prizeNo3Text;
	private TextView prizeNo4Text;
	private TextView prizeNo5Text;
	private TextView prizeNo6Text;
	private TextView prizeNo11Text;
	private TextView prizeNo12Text;
	private TextView prizeNo13Text;
	private TextView prizeNo14Text;
	private TextView prizeNo15Text;
	private TextView prizeNo16Text;

	private LinearLayout no1Layout;
	private LinearLayout no2Layout;
	private LinearLayout no3Layout;
	private LinearLayout no4Layout;
	private LinearLayout no5Layout;
	private LinearLayout no6Layout;
	private LinearLayout no11Layout;
	private LinearLayout no12Layout;
	private LinearLayout no13Layout;
	private LinearLayout no14Layout;
	private LinearLayout no15Layout;
	private LinearLayout no16Layout;
	
	LastIssue lastIssue;
	View winNum1,winNum2,winNum3;
	LinearLayout waitOpenLayout,openNumLayout;
	CountdownTask countDownTask;
	AnimationSet animSet;
	/**时间以及投注**/
	public int dayLeft=0,hourLeft=0,minuteLeft=0,secondLeft=0;

	/**
	 * lastOpenIndex is read only by autoSelect for play type 0, which subtracts 3 from it to get a
	 * grid position.
	 */
	int lastOpenIndex,winIndex1,winIndex2,winIndex3,winIndex4,winIndex5,winIndex6,winIndex7,winIndex8,winIndex9;
	TranslateAnimation ta1,ta2,ta3; 
	Animation animation;
	
	ZhhemaiListAdapter zhhemaiAdapter;
	FbListAdapter fbChartAdapter;
	Layou_fbListview fbChartList;
	Layout_11x5_rxListView zhhemaiList;
	List zhhemaiItems=new ArrayList();
	
	/**
	 * Eight explanation texts indexed by playType 0 to 7; updateTitleAndExplain uses entry 2 for
	 * every play type above 7.
	 */
	private String[] winDescs= new String[]{
			 "\u5f00\u5956\u53f7\u78013\u4e2a\u6570\u5b57\u76f8\u52a0",
			 "\u5f00\u51fa\u4efb\u610f\u8c79\u5b50\u5373\u4e2d\u5956", 
			 "\u9009\u53f7\u4e0e\u5f00\u5956\u53f7\u7801\u4e00\u81f4\u5373\u4e2d\u5956",
			 "\u5f00\u5956\u53f7\u7801\u5305\u542b\u9009\u62e9\u7684\u5bf9\u5b50\u5373\u4e2d\u5956", 
			 "\u9009\u53f7\u4e0e\u5f00\u5956\u53f7\u7801\u4e00\u81f4\u5373\u4e2d\u5956", 
			 "\u9009\u53f7\u4e0e\u5f00\u5956\u53f7\u7801\u4e00\u81f4\u5373\u4e2d\u5956", 
			 "\u9009\u53f7\u4e0e\u5f00\u5956\u53f7\u7801\u4e00\u81f4\u5373\u4e2d\u5956",
			 "\u5f00\u51fa\u4efb\u610f\u987a\u5b50\u5373\u4e2d\u5956",
	}; 
	
	/**
	 * Static map from lottery id to the last CurrIssue parsed by loadCurrIssue, so it outlives
	 * this activity instance.
	 */
	static Map issueCache=new HashMap();
	//摇一摇相关的变量
	Random random;
	/**
	 * Registered with the detector's SensorManager in startShake; it is kept as a field so
	 * stopShake can unregister the same object.
	 */
	SensorEventListener shakeListener=null;
	private ShakeSensorHelper shakeDetector;
	
	int selectedChart=0;//当前选择的图表
	List fbChartItems=new ArrayList();//走势图列表
	
	int rotateSoundId,locationSoundId;
	SoundPool soundPool;
	
	String lastQuery="";
	BonusCalculator bonusCalc=new BonusCalculator();
	/**
	 * playType indexes this array (0 to 15), and several switches test the resource id at that
	 * index rather than the raw number, so reordering it changes which branch each play type
	 * takes.
	 */
	final int[] playNameResIds={
			R.string.k3_hz,R.string.k3_3thtx,R.string.k3_3thdx,R.string.k3_2thfx,R.string.k3_2bth,R.string.k3_dt_2bth,
			R.string.k3_dt_3bth,R.string.k3_3lhtx,R.string.k3_2thdx,R.string.k3_2thhz,R.string.k3_2thkd,R.string.k3_2thxt,
			R.string.k3_3bth,R.string.k3_3bthz,R.string.k3_3btkd,R.string.k3_3btxt
	};
	
	boolean pendingRefresh=true;
	
	ScrollView mainScroll;
	LinearLayout chartProgressLayout;
	LinearLayout chartLayout;//走势图主面板
	LinearLayout contentLayout;//内容分面板,与chartLayout对应,只需显示其一
	private LinearLayout openHistoryLayout;//开奖详情
	LinearLayout explainLayout,zhhemaiLayout;//玩法说明里层
	private LinearLayout chartBtLayout;//放走势图背景
	PopupWindow popup=null;
	LayoutInflater inflater;
	
	private PopupWindow playsPopup=null;
	LinearLayout headerLayout,sideHeaderLayout;
	LinearLayout sideLayoutA,sideLayoutB,sideLayoutC,sideLayoutD,sideLayoutE,sideLayoutF;
	LinearLayout twoThContent;
	
	/**用户选择的数字**/
	ArrayList selectedNums,danNums,ylNums,extraNums;
	/**
	 * betCost counts bets from the main picks and ylCost from the yl picks; updateCostText shows
	 * their sum as the count and twice the sum as the amount.
	 */
	long betCost=0,ylCost=0;
	TranslateAnimation slideUpAnim,slideDownAnim;
	
	Handler handler;
	RefreshTask refreshTask=null;
	/**
	 * Hold the numbers of the last chosen item in each of the two grids for the k3_3btxt (Sbt) and
	 * k3_2thxt (Eth) plays; null means no item is chosen in that grid, and resetBoard does not
	 * touch them.
	 */
	private String[] rSbtTxtNums=null,xtSbtTxtNums=null;
	private String[] xtEthTxtNums=null,rEthTxtNums=null;
	/**
	 * Static index into playNameResIds that starts at 8; highlightPlayItem changes it, and being
	 * static the last choice carries over to a new instance.
	 */
	static int playType=8;
	
	/**
	 * Formats the bonus with no decimal places, for example 20.0 becomes "20".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("#");
	private String prizeText="";
	/**
	 * Set in onCreate and in onPause when a running timer is cancelled; onResume starts the load
	 * tasks only while it is true and then clears it.
	 */
	private Boolean needsRefresh=false;
	
	/**
	 * While a timer exists onResume skips reloading; onPause and onStop cancel it and set it back
	 * to null.
	 */
	CountdownTimer timer=null;
	
	//重置输入
	boolean resetSelection=true;
	
	int playCount1=0,playCount2=0,playCount3=0,playCount4=0,playCount5=0,playCount6=0;
	String chartCode="";//记录走势图ID
	int Index=0;
	
//当前期号
	CurrIssue currIssue=null;
	/**
	 * Fetches the current issue for lotteryId and stores it in issueCache; it returns true only
	 * when Error is the empty string and Result is non-null, and a null Error counts as failure
	 * because the literal's equals is called. It does not set the currIssue field.
	 */
	final boolean loadCurrIssue(){
	   boolean flag=false;
	   AppCall app=LotteryService.getCurrIssue(lotteryId);
	   if("".equals(app.Error)&&app.Result!=null){
		  // Result is turned into a JSONObject and back into text so Gson can bind it to
		  // CurrIssue.
		  JSONObject jsonObject=AppCall.Object2Json(app.Result);
		  Gson gson=new Gson();
		  CurrIssue issue=gson.fromJson(jsonObject.toString(),CurrIssue.class);
		  issueCache.put(lotteryId, issue);
	      flag=true;
	   }
	   return flag;
	}
	
	/**
	 * Maps a face text "1" to "6" to its dice drawable; any other text, null included, gives 0
	 * because equals is called on the literal.
	 */
	private int getDiceDrawable(String dicePosStr) {
		int drawable=0;
		if("1".equals(dicePosStr)){
			drawable=R.drawable.k3_dice1;
		}else  if("2".equals(dicePosStr)){
			drawable=R.drawable.k3_dice2;
		}else  if("3".equals(dicePosStr)){
			drawable=R.drawable.k3_dice3;
		}else  if("4".equals(dicePosStr)){
			drawable=R.drawable.k3_dice4;
		}else  if("5".equals(dicePosStr)){
			drawable=R.drawable.k3_dice5;
		}else  if("6".equals(dicePosStr)){
			drawable=R.drawable.k3_dice6;
		}
		return drawable;
	}
	
	/**
	 * Adds num and returns 1 when it is absent, removes its first match and returns -1 when
	 * present, and for "0" changes nothing and returns 0. Example: toggling "4" on ["2","4"]
	 * leaves ["2"] and returns -1.
	 */
	public static int toggleNumber(String num,ArrayList list){
		if(!num.equals("0")){
			boolean found=false;
			for(Object np:list){
				String npStr=(String)np;
				if(npStr.equals(num)){
					found=true;
					// Breaking right after the remove ends the for-each before its iterator runs
					// again, so no ConcurrentModificationException is thrown.
					list.remove(npStr);
					break;
				}
			}
			if(!found) {
				list.add(num);
			}
			
			return found?-1:1;
		}
		return 0;
	}
	
	/**
	 * Handles a tap on one of the twelve row layouts: the upper row (no1 to no6) toggles a value
	 * in selectedNums and the lower row (no11 to no16) toggles a single digit in danNums. Picking
	 * a digit in one row first drops the same digit from the other row, so no digit is ever in
	 * both lists.
	 */
	private void onLayoutClick(int theLayoutResId){
		// Upper-row values are the single digit for play types 5 and 6 and the doubled digit
		// otherwise, so the first layout stands for "1" or "11".
		String no1=playType==5||playType==6?"1":"11";
		String no2=playType==5||playType==6?"2":"22";
		String no3=playType==5||playType==6?"3":"33";
		String no4=playType==5||playType==6?"4":"44";
		String no5=playType==5||playType==6?"5":"55";
		String no6=playType==5||playType==6?"6":"66";
		
		switch(theLayoutResId){
		case R.id.layout_k3_newpage_no1:
			// Clear the matching lower-row pick before changing this one so the two rows never
			// both hold digit 1.
			if(danNums.contains("1")){
				no11Layout.setSelected(false);
				toggleNumber("1", danNums);
			}
			if(selectedNums.contains(no1)){
				no1Layout.setSelected(false);
				toggleNumber(no1, selectedNums);
			}else{
				// Limits apply only when adding: play type 5 allows one upper pick and play type 6
				// two. At the limit a toast shows and the method returns before updateCostText,
				// leaving picks and cost unchanged.
				if(playType==5){
					if(selectedNums.size()>0){
						Toast.makeText(this, "\u6700\u591a\u4e00\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}else if(playType==6){
					if(selectedNums.size()>1){
						Toast.makeText(this, "\u6700\u591a2\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				no1Layout.setSelected(true);
				toggleNumber(no1, selectedNums);
			}
			
			break;
		case R.id.layout_k3_newpage_no2:
			if(danNums.contains("2")){
				no12Layout.setSelected(false);
				toggleNumber("2", danNums);
			}
			if(selectedNums.contains(no2)){
				no2Layout.setSelected(false);
				toggleNumber(no2, selectedNums);
			}else{
				if(playType==5){
					if(selectedNums.size()>0){
						Toast.makeText(this, "\u6700\u591a\u4e00\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}else if(playType==6){
					if(selectedNums.size()>1){
						Toast.makeText(this, "\u6700\u591a2\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				no2Layout.setSelected(true);
				toggleNumber(no2, selectedNums);
			}
			
			break;
		case R.id.layout_k3_newpage_no3:
			if(danNums.contains("3")){
				no13Layout.setSelected(false);
				toggleNumber("3", danNums);
			}
			if(selectedNums.contains(no3)){
				no3Layout.setSelected(false);
				toggleNumber(no3, selectedNums);
			}else{
				if(playType==5){
					if(selectedNums.size()>0){
						Toast.makeText(this, "\u6700\u591a\u4e00\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}else if(playType==6){
					if(selectedNums.size()>1){
						Toast.makeText(this, "\u6700\u591a2\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				no3Layout.setSelected(true);
				toggleNumber(no3, selectedNums);
			}
			
			break;
		case R.id.layout_k3_newpage_no4:
			if(danNums.contains("4")){
				no14Layout.setSelected(false);
				toggleNumber("4", danNums);
			}
			if(selectedNums.contains(no4)){
				no4Layout.setSelected(false);
				toggleNumber(no4, selectedNums);
			}else{
				if(playType==5){
					if(selectedNums.size()>0){
						Toast.makeText(this, "\u6700\u591a\u4e00\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}else if(playType==6){
					if(selectedNums.size()>1){
						Toast.makeText(this, "\u6700\u591a2\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				no4Layout.setSelected(true);
				toggleNumber(no4, selectedNums);
			}
			break;
		case R.id.layout_k3_newpage_no5:
			if(danNums.contains("5")){
				no15Layout.setSelected(false);
				toggleNumber("5", danNums);
			}
			if(selectedNums.contains(no5)){
				no5Layout.setSelected(false);
				toggleNumber(no5, selectedNums);
			}else{
				if(playType==5){
					if(selectedNums.size()>0){
						Toast.makeText(this, "\u6700\u591a\u4e00\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}else if(playType==6){
					if(selectedNums.size()>1){
						Toast.makeText(this, "\u6700\u591a2\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				no5Layout.setSelected(true);
				toggleNumber(no5, selectedNums);
			}
			
			break;
		case R.id.layout_k3_newpage_no6:
			if(danNums.contains("6")){
				no16Layout.setSelected(false);
				toggleNumber("6", danNums);
			}
			if(selectedNums.contains(no6)){
				no6Layout.setSelected(false);
				toggleNumber(no6, selectedNums);
			}else{
				if(playType==5){
					if(selectedNums.size()>0){
						Toast.makeText(this, "\u6700\u591a\u4e00\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}else if(playType==6){
					if(selectedNums.size()>1){
						Toast.makeText(this, "\u6700\u591a2\u4e2a\u80c6\u7801", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				no6Layout.setSelected(true);
				toggleNumber(no6, selectedNums);
			}
			
			break;
		// Lower-row taps remove the digit's upper-row value first, set the view's selected state
		// from whether the digit was already in danNums, then toggle it; this row has no count
		// limit. With play type 8 and "33" picked, tapping the third lower layout removes "33" and
		// adds "3".
		case R.id.layout_k3_newpage_no11:
			if(selectedNums.contains(no1)){
				no1Layout.setSelected(false);
				toggleNumber(no1, selectedNums);
			}
			if(danNums.contains("1")){
				no11Layout.setSelected(false);
			}else{
				no11Layout.setSelected(true);
			} 
			toggleNumber("1", danNums);
			break;
		case R.id.layout_k3_newpage_no12:
			if(selectedNums.contains(no2)){
				no2Layout.setSelected(false);
				toggleNumber(no2, selectedNums);
			}
			if(danNums.contains("2")){
				no12Layout.setSelected(false);
				
			}else{
				no12Layout.setSelected(true);
			} 
			toggleNumber("2", danNums);
			break;
		case R.id.layout_k3_newpage_no13:
			if(selectedNums.contains(no3)){
				no3Layout.setSelected(false);
				toggleNumber(no3, selectedNums);
			}
			if(danNums.contains("3")){
				no13Layout.setSelected(false);
			}else{
				no13Layout.setSelected(true);
			}
			toggleNumber("3", danNums);
			break;
		case R.id.layout_k3_newpage_no14:
			if(selectedNums.contains(no4)){
				no4Layout.setSelected(false);
				toggleNumber(no4, selectedNums);
			}
			if(danNums.contains("4")){
				no14Layout.setSelected(false);
			}else{
				no14Layout.setSelected(true);
			}
			toggleNumber("4", danNums);
			break;
		case R.id.layout_k3_newpage_no15:
			if(selectedNums.contains(no5)){
				no5Layout.setSelected(false);
				toggleNumber(no5, selectedNums);
			}
			if(danNums.contains("5")){
				no15Layout.setSelected(false);
			}else{
				no15Layout.setSelected(true);
			}
			toggleNumber("5", danNums);
			break;
		case R.id.layout_k3_newpage_no16:
			if(selectedNums.contains(no6)){
				no6Layout.setSelected(false);
				toggleNumber(no6, selectedNums);
			}
			if(danNums.contains("6")){
				no16Layout.setSelected(false);
			}else{
				no16Layout.setSelected(true);
			}
			toggleNumber("6", danNums);
			break;
		}
		// Runs for every case that did not return early, so the count and amount always follow the
		// lists.
		updateCostText();
	}
	
	/**
	 * Applies a tap at pos on rGridView or xtGridView to selectedNums, branching on the play's
	 * resource id. Table plays toggle every number listed at pos in a Const table, the two txt
	 * plays rebuild selectedNums from the chosen items of both grids, and other plays toggle the
	 * single value the grid returns.
	 */
	private void selectGridNums(int pos,int theGridResId){
		String tmpStr="";
		int len=0;
		switch(playNameResIds[playType]){
		// Every comma-separated number in the entry is toggled, so a number listed under two
		// chosen positions is toggled twice and ends up removed.
		case R.string.k3_2thhz:
			rGridView.toggleItem(pos, "rx_Gridview"); 
			tmpStr=Const.K3_ETHHZ[pos];
			len=tmpStr.split(",").length;
			for(int i=0;i<len;i++){
				toggleNumber(tmpStr.split(",")[i], selectedNums);
			}
			break;
		case R.string.k3_3bthz:
			rGridView.toggleItem(pos, "rx_Gridview"); 
			tmpStr=Const.K3_SBTHZ[pos];
			// These tables use | as separator, which split needs escaped because it takes a
			// regular expression.
			len=tmpStr.split("\\|").length;
			for(int i=0;i<len;i++){
				toggleNumber(tmpStr.split("\\|")[i], selectedNums);
			}
			break;
		case R.string.k3_2thkd:
			rGridView.toggleItem(pos, "rx_Gridview"); 
			tmpStr=Const.K3_ETHKD[pos];
			len=tmpStr.split(",").length;
			for(int i=0;i<len;i++){
				toggleNumber(tmpStr.split(",")[i], selectedNums);
			}
			break;
		case R.string.k3_3btkd:
			rGridView.toggleItem(pos, "rx_Gridview"); 
			tmpStr=Const.K3_SBTKD[pos];
			len=tmpStr.split("\\|").length;
			for(int i=0;i<len;i++){
				toggleNumber(tmpStr.split("\\|")[i], selectedNums);
			}
			break;
			
 		case R.string.k3_2thxt:
			// The r grid reads K3_ETHXT at pos+4 and the xt grid at pos, so r position 0 reads
			// entry 4. Only the latest chosen item per grid is kept, and an item whose state is no
			// longer 1 clears that grid's array.
			if(theGridResId==R.id.k3_main_newGridView_r4){
				rGridView.toggleItemState(pos); 
				rGridView.toggleItem(pos, "rx_Gridview"); 
				if(rGridView.getItemState(pos)==1){
					tmpStr=Const.K3_ETHXT[pos+4];
					rEthTxtNums=tmpStr.split(",");
				}else{
					rEthTxtNums=null;
				}
			}else if(theGridResId==R.id.k3_main_newGridView_xt){
				xtGridView.toggleItemState(pos);
				xtGridView.toggleItem(pos, "rx_Gridview"); 
				if(xtGridView.getItemState(pos)==1){
					tmpStr=Const.K3_ETHXT[pos];
					xtEthTxtNums=tmpStr.split(",");
				}else{
					xtEthTxtNums=null;
				}
			}
			
			// selectedNums is rebuilt from scratch: one grid chosen gives its numbers, both chosen
			// give only the numbers found in both arrays, for example r {a,b,c} and xt {b,c,d}
			// give {b,c}, and neither chosen leaves it empty.
			selectedNums.clear();
			if(rEthTxtNums!=null&&rEthTxtNums.length>0&&(xtEthTxtNums==null||xtEthTxtNums.length<=0)){
				for(int i=0;i<rEthTxtNums.length;i++){
					toggleNumber(rEthTxtNums[i], selectedNums);
				}
			}
			if(xtEthTxtNums!=null&&xtEthTxtNums.length>0&&(rEthTxtNums==null||rEthTxtNums.length<=0)){
				for(int i=0;i<xtEthTxtNums.length;i++){
					toggleNumber(xtEthTxtNums[i], selectedNums);
				}
			}
			if(rEthTxtNums!=null&&rEthTxtNums.length>0&&xtEthTxtNums!=null&&xtEthTxtNums.length>0){
				for(int i=0;i<rEthTxtNums.length;i++){
					String tmpStr2=rEthTxtNums[i];
					for(int j=0;j<xtEthTxtNums.length;j++){
						if(tmpStr2.equals(xtEthTxtNums[j])){
							toggleNumber(xtEthTxtNums[j], selectedNums);
						}
					}
				}
			}
			break;
		// Same rules as the k3_2thxt branch, using K3_SBTXT and | as separator.
		case R.string.k3_3btxt:
			if(theGridResId==R.id.k3_main_newGridView_r4){
				rGridView.toggleItemState(pos); 
				rGridView.toggleItem(pos, "rx_Gridview"); 
				if(rGridView.getItemState(pos)==1){
					tmpStr=Const.K3_SBTXT[pos+4];
					rSbtTxtNums=tmpStr.split("\\|");
				}else{
					rSbtTxtNums=null;
				}
			}else if(theGridResId==R.id.k3_main_newGridView_xt){
				xtGridView.toggleItemState(pos);
				xtGridView.toggleItem(pos, "rx_Gridview"); 
				if(xtGridView.getItemState(pos)==1){
					tmpStr=Const.K3_SBTXT[pos];
					xtSbtTxtNums=tmpStr.split("\\|");
				}else{
					xtSbtTxtNums=null;
				}
			}
			
			selectedNums.clear();
			if(rSbtTxtNums!=null&&rSbtTxtNums.length>0&&(xtSbtTxtNums==null||xtSbtTxtNums.length<=0)){
				for(int i=0;i<rSbtTxtNums.length;i++){
					toggleNumber(rSbtTxtNums[i], selectedNums);
				}
			}
			if(xtSbtTxtNums!=null&&xtSbtTxtNums.length>0&&(rSbtTxtNums==null||rSbtTxtNums.length<=0)){
				for(int i=0;i<xtSbtTxtNums.length;i++){
					toggleNumber(xtSbtTxtNums[i], selectedNums);
				}
			}
			if(rSbtTxtNums!=null&&rSbtTxtNums.length>0&&xtSbtTxtNums!=null&&xtSbtTxtNums.length>0){
				for(int i=0;i<rSbtTxtNums.length;i++){
					String tmpStr2=rSbtTxtNums[i];
					for(int j=0;j<xtSbtTxtNums.length;j++){
						if(tmpStr2.equals(xtSbtTxtNums[j])){
							toggleNumber(xtSbtTxtNums[j], selectedNums);
						}
					}
				}
			}
			break;
		default:
			// toggleItem returns the tapped item's value, which is toggled in selectedNums; a
			// returned "0" leaves the list unchanged.
			toggleNumber(rGridView.toggleItem(pos, "rx_Gridview"), selectedNums);
			
			break;
		}
	}
	
	/**
	 * Vibrates for 50 ms, flips the yl grid item and toggles its value in ylNums; the cost text is
	 * not refreshed here.
	 */
	private void onYlItemClick(View v, int pos){
		VibrateHelper.vibrate(K3_main_NewPage.this, 0, 50L);
		String yl="";
		yl=ylGridView.toggleItem(pos, "rx_Gridview_yl");
		toggleNumber(yl,ylNums);
	}

	/**
	 * Switches to play type pos: marks that popup item, closes the popup, then rebuilds the title,
	 * board, grid and yl grid. playType must be set first because each later call indexes
	 * playNameResIds with it.
	 */
	private void highlightPlayItem(GridView gridView, int pos){
		for(int i=0;i<gridView.getCount();i++){	
			View itemView=gridView.getChildAt(i);
			if(pos!=i){
				// Every item except pos gets the normal color, so exactly one item looks pressed.
				itemView.setBackgroundColor(getResources().getColor(R.color.k3_plays_normal));
			}else{
				itemView.setBackgroundResource(R.drawable.k3_bg1_press);
			}
		}		
		playType=pos;
		resetSelection=true;
		if(playsPopup!=null&&playsPopup.isShowing()){
			playsPopup.dismiss();
		}
		updateTitleAndExplain();
		resetBoard();
		setupGrid();
		setupYlGrid();
	}
	
	// 供同包的监听器和任务类调用的私有方法入口
	static void performLayoutClick(K3_main_NewPage page,int layoutResId){
		page.onLayoutClick(layoutResId);
	}
	
	/**
	 * gridResId tells selectGridNums which grid was tapped; only the two txt plays look at it.
	 */
	static void performGridSelect(K3_main_NewPage page,int pos,int gridResId){
		page.selectGridNums(pos, gridResId);
	}
	
	static void performYlItemClick(K3_main_NewPage page,View v,int pos){
		page.onYlItemClick(v, pos);
	}
	
	static void performPlaySelect(K3_main_NewPage page,GridView gridView,int pos){
		page.highlightPlayItem(gridView, pos);
	}
	
	static int diceDrawableOf(K3_main_NewPage page,String dicePosStr){
		return page.getDiceDrawable(dicePosStr);
	}
	
	/**
	 * Clears the board, then taps one upper-row layout for no1 and one lower-row layout for no2,
	 * each 0 to 5; other values tap nothing. Because the rows exclude each other, equal indexes
	 * leave only the lower pick: (2,2) with play type 8 picks "33" and then swaps it for "3" in
	 * danNums.
	 */
	private void selectLayouts(int no1,int no2){//选前区or后区按扭
		resetBoard();
		switch(no1){
			case 0:
				onLayoutClick(R.id.layout_k3_newpage_no1);
				break;
			case 1:
				onLayoutClick(R.id.layout_k3_newpage_no2);
				break;
			case 2:
				onLayoutClick(R.id.layout_k3_newpage_no3);
				break;
			case 3:
				onLayoutClick(R.id.layout_k3_newpage_no4);
				break;
			case 4:
				onLayoutClick(R.id.layout_k3_newpage_no5);
				break;
			case 5:
				onLayoutClick(R.id.layout_k3_newpage_no6);
				break;
		}
		
		switch(no2){
			case 0:
				onLayoutClick(R.id.layout_k3_newpage_no11);
				break;
			case 1:
				onLayoutClick(R.id.layout_k3_newpage_no12);
				break;
			case 2:
				onLayoutClick(R.id.layout_k3_newpage_no13);
				break;
			case 3:
				onLayoutClick(R.id.layout_k3_newpage_no14);
				break;
			case 4:
				onLayoutClick(R.id.layout_k3_newpage_no15);
				break;
			case 5:
				onLayoutClick(R.id.layout_k3_newpage_no16);
				break;
		}
		
		
	}
	
	@SuppressWarnings("deprecation")
	private void initViews(){
		zhhemaiLayout=(LinearLayout)findViewById(R.id.zhheimailist);
		contentLayout=(LinearLayout)findViewById(R.id.k3npcontent);
		openHistoryLayout=(LinearLayout)findViewById(R.id.k3_newpage_open_history);
		zhhemaiLayout.setVisibility(View.GONE);contentLayout.setVisibility(View.VISIBLE);
		timeText=(TextView)findViewById(R.id.k3_lottery_newpage_time);
		issueText=(TextView)findViewById(R.id.k3_lottery_newpage_issue);
		upResultText=(TextView)findViewById(R.id.k3_lottery_newpage_upResult);
		playsLayout=(LinearLayout)findViewById(R.id.k3_lottery_newpage_plays);
		playsTitleText=(TextView)findViewById(R.id.k3_lottery_newpage_plays_title);        
		zsText=(TextView)findViewById(R.id.k3_newpage_zs);
		moneyText=(TextView)findViewById(R.id.k3_newpage_money);
		explainText=(TextView)findViewById(R.id.k3_lottery_newpage_tvexplain);
		
		winNum1=findViewById(R.id.k3_lottery_newpage_winNum1);
		winNum2=findViewById(R.id.k3_lottery_newpage_winNum2);
		winNum3=findViewById(R.id.k3_lottery_newpage_winNum3);
		
		clearLayout=(LinearLayout)findViewById(R.id.layout_k3_mian_clear);
		ylGridView=(NoScrollowGridView)findViewById(R.id.k3_newpage_GridView_yl);
		ylLayout=(LinearLayout)findViewById(R.id.layout_k3_newpage_yl);
		sureLayout=(LinearLayout)findViewById(R.id.layout_k3_mian_np_sure);
		returnLayout=(LinearLayout)findViewById(R.id.layout_k3_mian_np_return);
		helpLayout=(LinearLayout)findViewById(R.id.layout_k3_mian_np_help);
		rGridView=(NoScrollowGridView)findViewById(R.id.k3_main_newGridView_r4);
		xtGridView=(NoScrollowGridView)findViewById(R.id.k3_main_newGridView_xt);
		twoThContent=(LinearLayout)findViewById(R.id.layout_k3_2th_content);
		mainScroll=(ScrollView)findViewById(R.id.scroll_newk3_mian);
		chartLayout=(LinearLayout)findViewById(R.id.chart_newk3_main_layout);
		chartLayout.setVisibility(View.GONE);
		chartProgressLayout=(LinearLayout)findViewById(R.id.chart_newk3_layout_progressbar);
		explainLayout=(LinearLayout)findViewById(R.id.k3_main_layoutexplain);
		
		chartBtLayout=(LinearLayout)findViewById(R.id.newk3_chart_layout_bt);
		
		contentNo0Text=(TextView)findViewById(R.id.k3_newpage_content_no0);
		contentNo1Text=(TextView)findViewById(R.id.k3_newpage_content_no1);
		contentNo2Text=(TextView)findViewById(R.id.k3_newpage_content_no2);
		contentNo3Text=(TextView)findViewById(R.id.k3_newpage_content_no3);
		contentNo4Text=(TextView)findViewById(R.id.k3_newpage_content_no4);
		contentNo5Text=(TextView)findViewById(R.id.k3_newpage_content_no5);
		contentNo6Text=(TextView)findViewById(R.id.k3_newpage_content_no6);
		contentNo10Text=(TextView)findViewById(R.id.k3_newpage_content_no10);
		
		prizeNo1Text=(TextView)findViewById(R.id.k3_newpage_prize_no1);
		prizeNo2Text=(TextView)findViewById(R.id.k3_newpage_prize_no2);
		prizeNo3Text=(TextView)findViewById(R.id.k3_newpage_prize_no3);
		prizeNo4Text=(TextView)findViewById(R.id.k3_newpage_prize_no4);
		prizeNo5Text=(TextView)findViewById(R.id.k3_newpage_prize_no5);
		prizeNo6Text=(TextView)findViewById(R.id.k3_newpage_prize_no6);
		prizeNo11Text=(TextView)findViewById(R.id.k3_newpage_prize_no11);
		prizeNo12Text=(TextView)findViewById(R.id.k3_newpage_prize_no12);
		prizeNo13Text=(TextView)findViewById(R.id.k3_newpage_prize_no13);
		prizeNo14Text=(TextView)findViewById(R.id.k3_newpage_prize_no14);
		prizeNo15Text=(TextView)findViewById(R.id.k3_newpage_prize_no15);
		prizeNo16Text=(TextView)findViewById(R.id.k3_newpage_prize_no16);
		
		no1Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no1);
		no2Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no2);
		no3Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no3);
		no4Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no4);
		no5Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no5);
		no6Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no6);
		no11Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no11);
		no12Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no12);
		no13Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no13);
		no14Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no14);
		no15Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no15);
		no16Layout=(LinearLayout)findViewById(R.id.layout_k3_newpage_no16);
		
		waitOpenLayout=(LinearLayout)findViewById(R.id.k3_waitopen);
		openNumLayout=(LinearLayout)findViewById(R.id.k3_openNum);
		
		bindClickListeners();
	}
	
	/**
	 * Resets selectedChart to the first chart and attaches the zhhemai list to an adapter built
	 * over zhhemaiItems.
	 */
	private void initListViews(){
		selectedChart=0;
		
		fbChartList=(Layou_fbListview)findViewById(R.id.newk3_main_lv_fbchart);
		fbChartAdapter=new FbListAdapter(fbChartItems,this, 0,0);
	
		
		zhhemaiList=(Layout_11x5_rxListView)findViewById(R.id.newk3_main_lv_zhhemailist);
		zhhemaiAdapter=new ZhhemaiListAdapter(K3_main_NewPage.this, zhhemaiItems);
		zhhemaiList.setAdapter(zhhemaiAdapter);
		
	}
	
	private void initAnimations()
	{
		// slideUpAnim moves a view from one own height above its place down to its place, and
		// slideDownAnim moves it from its place up by one own height; both last 500 ms.
		slideUpAnim=new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f); 
		slideUpAnim.setFillEnabled(true); 
		slideUpAnim.setDuration(500);
		
		slideDownAnim=new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, -1.0f); 
		slideDownAnim.setFillEnabled(true); 
		slideDownAnim.setDuration(500);
	}
	
	/**
	 * Each of the twelve row layouts gets its own LayoutClickListener built with this page, and
	 * the chart button, scroll view and chart panel get their own listeners.
	 */
	private void bindClickListeners()	{
		no1Layout.setOnClickListener(new LayoutClickListener(this));
		no2Layout.setOnClickListener(new LayoutClickListener(this));
		no3Layout.setOnClickListener(new LayoutClickListener(this));
		no4Layout.setOnClickListener(new LayoutClickListener(this));
		no5Layout.setOnClickListener(new LayoutClickListener(this));
		no6Layout.setOnClickListener(new LayoutClickListener(this));
		no11Layout.setOnClickListener(new LayoutClickListener(this));
		no12Layout.setOnClickListener(new LayoutClickListener(this));
		no13Layout.setOnClickListener(new LayoutClickListener(this));
		no14Layout.setOnClickListener(new LayoutClickListener(this));
		no15Layout.setOnClickListener(new LayoutClickListener(this));
		no16Layout.setOnClickListener(new LayoutClickListener(this));
	
		chartBtLayout.setOnClickListener(new ChartBtClickListener(this));
		mainScroll.setOnTouchListener(new ScrollTouchListener(this));
		
		chartLayout.setOnClickListener(new ChartLayoutClickListener(this));
	}
	
	/**
	 * Reads the lottery id, play name and chart code from the intent extras, then refreshes the
	 * title and explanation, which use playName and lotteryId.
	 */
	private void readIntentExtras(){
		if(!intentHandled){
			Intent intent=getIntent();
			if(intent!=null){
				lotteryId=intent.getExtras().getInt(Const.LottryId);
				playName=intent.getExtras().getString(Const.PlayName);
				
				chartCode=intent.getExtras().getString("ChartCode");
				
			}
			
			updateTitleAndExplain();
		}
	}
	
	/**
	 * Recomputes the screen size and three anchor points from it, creates new empty pick lists,
	 * zeroes both costs and deselects all twelve row layouts. On a 1080 x 1920 display the points
	 * are (216,400), (540,400) and (360,720).
	 */
	final void resetBoard(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		screenWidth = dm.widthPixels; 
		screenHeight= dm.heightPixels; 
		
		pointsList=new ArrayList();
		pointsList.add(new Point[]{
				new Point(screenWidth/5,5*screenHeight/24),
		});
		pointsList.add(new Point[]{
				new Point(6*screenWidth/12,5*screenHeight/24),
		});
		pointsList.add(new Point[]{
				new Point(8*screenWidth/24,9*screenHeight/24),
		});
		
		// New lists are created rather than cleared, so any reference taken to the old lists no
		// longer follows the page's picks.
		selectedNums=new ArrayList();
		danNums=new ArrayList();
		ylNums=new ArrayList();
		extraNums=new ArrayList();
		
		betCost=ylCost=0;
		zsText.setText("\u51710\u6ce8");
		moneyText.setText("0\u5143");
		
		no1Layout.setSelected(false);
		no2Layout.setSelected(false);
		no3Layout.setSelected(false);
		no4Layout.setSelected(false);
		no5Layout.setSelected(false);
		no6Layout.setSelected(false);
		no11Layout.setSelected(false);
		no12Layout.setSelected(false);
		no13Layout.setSelected(false);
		no14Layout.setSelected(false);
		no15Layout.setSelected(false);
		no16Layout.setSelected(false);
	}
	/**
	 * Labels the two rows and their prize texts for the row-based plays: play type 8 shows "11" to
	 * "66" and play types 5 and 6 show "1" to "6", matching the values onLayoutClick stores. All
	 * twelve prize labels get one text chosen by play type, and other play types change nothing.
	 */
	private void updateDanTuoLabels(){
		if(playType==8){
			prizeText="\u5956\u91d180\u5143";
			contentNo0Text.setText(R.string.k3_choice_1);
			contentNo10Text.setText(R.string.k3_choice_2);
			contentNo1Text.setText("11");
			contentNo2Text.setText("22");
			contentNo3Text.setText("33");
			contentNo4Text.setText("44");
			contentNo5Text.setText("55");
			contentNo6Text.setText("66");
			prizeNo1Text.setText(prizeText);
			prizeNo2Text.setText(prizeText);
			prizeNo3Text.setText(prizeText);
			prizeNo4Text.setText(prizeText);
			prizeNo5Text.setText(prizeText);
			prizeNo6Text.setText(prizeText);
			
			prizeNo11Text.setText(prizeText);
			prizeNo12Text.setText(prizeText);
			prizeNo13Text.setText(prizeText);
			prizeNo14Text.setText(prizeText);
			prizeNo15Text.setText(prizeText);
			prizeNo16Text.setText(prizeText);
		}else if(playType==5||playType==6){
			if(playType==5){
				prizeText="\u5956\u91d18\u5143";
			}else{
				prizeText="\u5956\u91d140\u5143";
			}
			contentNo0Text.setText(R.string.danma);
			contentNo10Text.setText(R.string.tuoma);
			contentNo1Text.setText("1");
			contentNo2Text.setText("2");
			contentNo3Text.setText("3");
			contentNo4Text.setText("4");
			contentNo5Text.setText("5");
			contentNo6Text.setText("6");
			prizeNo1Text.setText(prizeText);
			prizeNo2Text.setText(prizeText);
			prizeNo3Text.setText(prizeText);
			prizeNo4Text.setText(prizeText);
			prizeNo5Text.setText(prizeText);
			prizeNo6Text.setText(prizeText);
			
			prizeNo11Text.setText(prizeText);
			prizeNo12Text.setText(prizeText);
			prizeNo13Text.setText(prizeText);
			prizeNo14Text.setText(prizeText);
			prizeNo15Text.setText(prizeText);
			prizeNo16Text.setText(prizeText);
		}
	}

	/**
	 * Sets the popup title to playName plus the play's name, and sets the explanation, appending
	 * the extra bonus inside an orange font tag when getExtraBonus returns more than zero.
	 */
	final void updateTitleAndExplain(){
		playsTitleText.setText(playName+getResources().getString(playNameResIds[playType]));
		
		// The bonus lookup code is not always playType: 1 to 3 map to themselves, 4 and 5 to 6, 6
		// to 5, 7 to 7, 8 to 11 to 4 and 12 and up to 5. Play type 0 matches no branch, keeps 0
		// and so shows plain text.
		double currPool=0.0D;
		if(playType>0&&playType<4){
			currPool=bonusCalc.getExtraBonus(lotteryId,playType);
		}else if(playType==4||playType==5){
			currPool=bonusCalc.getExtraBonus(lotteryId,6);
		}else if(playType==6){
			currPool=bonusCalc.getExtraBonus(lotteryId,5);
		}else if(playType==7){
			currPool=bonusCalc.getExtraBonus(lotteryId,7);
		}else if(playType>=8&&playType<=11){
			currPool=bonusCalc.getExtraBonus(lotteryId,4);
		}else if(playType>=12){
			currPool=bonusCalc.getExtraBonus(lotteryId,5);
		}
		// winDescs has eight entries, so play types above 7 share entry 2.
		if(playType>7){
			if(currPool>0){
				explainText.setText(Html.fromHtml(winDescs[2]+",\u52a0\u5956"+"<font color=\"#ff7600\">"+moneyFormat.format(currPool)+"</font>"+"\u5143"));
			}else{
				explainText.setText(winDescs[2]);
			}
		}else{
			if(currPool>0){
				explainText.setText(Html.fromHtml(winDescs[playType]+",\u52a0\u5956"+"<font color=\"#ff7600\">"+moneyFormat.format(currPool)+"</font>"+"\u5143"));
			}else{
				explainText.setText(winDescs[playType]);
			}
		}
		
		
	}
	
	/**
	 * Counts bets for the main picks with the BetCalculator method that fits the play, adds the yl
	 * count, and shows the total and twice the total; betCost 3 and ylCost 1 show 4 bets and 8.
	 * The k3_2thdx and two dt plays pass both list sizes, and every other play passes only
	 * selectedNums.
	 */
	final void updateCostText(){
		switch(playNameResIds[playType]){
		case R.string.k3_3bth:
			betCost=betCalculator.countThreeDiff(selectedNums.size());
			break;
		case R.string.k3_2bth:
			betCost=betCalculator.countTwoDiff(selectedNums.size());
			break;
		case R.string.k3_2thdx:
			betCost=betCalculator.countTwoSameSingle(selectedNums.size(),danNums.size());
			break;
		case R.string.k3_dt_3bth:
			betCost=betCalculator.countDanTuoThreeDiff(selectedNums.size(),danNums.size());
			break;
		case R.string.k3_dt_2bth:
			betCost=betCalculator.countDanTuoTwoDiff(selectedNums.size(),danNums.size());
			break;
		default:
			betCost=betCalculator.countSingle(selectedNums.size());
			break;
		}
		
		ylCost=betCalculator.countYl(ylNums.size());
		zsText.setText("\u5171"+(betCost+ylCost)+"\u6ce8");
		moneyText.setText((betCost+ylCost)*2+"\u5143");
	}
	
	/**
	 * Builds rGridView for the current play: a column count by play type, a second xtGridView for
	 * play types 11 and 15, and for play types 5, 6 and 8 the two-row panel in place of rGridView.
	 */
	final void setupGrid(){
		playAdapter=new PlayGridAdapter(this, playNameResIds[playType]);
		
		// Each call starts from the default layout so panels shown for the previous play type are
		// hidden again.
		twoThContent.setVisibility(View.GONE);
		rGridView.setVisibility(View.VISIBLE);
		xtGridView.setVisibility(View.GONE);

		rGridView.setFocusable(false);
		xtGridView.setFocusable(false);
		
		if(playType==0){
			rGridView.setNumColumns(4);
		}else if(playType==3||playType==2 || playType==4||playType==12){
			rGridView.setNumColumns(3);
		}else if(playType==7||playType==1){
			rGridView.setNumColumns(1);
		}else if(playType==11||playType==15){
			rGridView.setNumColumns(2);
			if(playType==11){
				xtAdapter=new PlayGridAdapter(K3_main_NewPage.this, R.string.k3_2thxtJo);
			}else{
				xtAdapter=new PlayGridAdapter(K3_main_NewPage.this, R.string.k3_3btxtJo);
			}
			
			xtGridView.setAdapter(xtAdapter);
			xtGridView.setSelector(new ColorDrawable(0));
			xtGridView.setVisibility(View.VISIBLE);
		}else if(playType==8){
			rGridView.setVisibility(View.GONE);
			twoThContent.setVisibility(View.VISIBLE);
			updateDanTuoLabels();
		}else if(playType==5||playType==6){
			rGridView.setVisibility(View.GONE);
			twoThContent.setVisibility(View.VISIBLE);
			
			updateDanTuoLabels();
		}else{
			rGridView.setNumColumns(4);
		}

		// The adapter is set even when rGridView is hidden, so it always matches the current play.
		rGridView.setSelector(new ColorDrawable(0));
		rGridView.setAdapter(playAdapter);
	}
	
	/**
	 * Only six plays (k3_2thdx, k3_3bth, k3_hz, k3_3thdx, k3_2thfx, k3_2bth) get a yl grid over
	 * betDataMap, and the rest hide ylLayout. For those six the layout is made visible once
	 * betDataMap holds data; an empty map leaves its visibility as it was.
	 */
	final void setupYlGrid(){
		ylGridView.setFocusable(false);
		
		if(playNameResIds[playType]==R.string.k3_2thdx||
				playNameResIds[playType]==R.string.k3_3bth||
				playNameResIds[playType]==R.string.k3_hz||
				playNameResIds[playType]==R.string.k3_3thdx||
				playNameResIds[playType]==R.string.k3_2thfx||
				playNameResIds[playType]==R.string.k3_2bth){
			ylAdapter=new YlGridAdapter(K3_main_NewPage.this, playNameResIds[playType],betDataMap);
			ylGridView.setAdapter(ylAdapter);
			ylGridView.setSelector(new ColorDrawable(0));
			if(betDataMap.size()>0){
				ylLayout.setVisibility(View.VISIBLE);
			}
			
		}else{
			ylLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Registers the shake sensor only when none is registered and the stored "VibrateSelect"
	 * setting under "Set" equals 1; the null check keeps repeated resumes from registering twice.
	 */
	private void maybeStartShake(){
		if(shakeDetector==null && PreferenceHelper.getInstance().getInt("Set", "VibrateSelect",0, this)==1){
			startShake();
		}
	}
	private void startShake()
	{
		// Events arrive at SENSOR_DELAY_GAME; stopShake must unregister this same shakeListener.
		shakeDetector = new ShakeSensorHelper(this);
		shakeListener = new ShakeListener(this);
		shakeDetector.sensorManager.registerListener(shakeListener, shakeDetector.sensor,
				SensorManager.SENSOR_DELAY_GAME);
	}
	
	/**
	 * Replaces the current picks with the positions held by the ball views, for the play types
	 * that support it. Each branch first re-taps every picked value so toggling removes it, then
	 * taps the new positions; other play types show a toast, and the cost text is refreshed in
	 * every case.
	 */
	final void autoSelect(){
	    if(playType==0){
			if(selectedNums.size()>0){
				// Iterate over a copy because selectGridNums removes from selectedNums during the
				// loop.
				ArrayList newNums=new ArrayList(selectedNums);
				for(Object no:newNums){
					// Values map back to positions by subtracting 3, so "7" gives position 4;
					// lastOpenIndex is converted the same way.
					selectGridNums(Integer.parseInt((String)no)-3,R.id.k3_main_newGridView_r4);
				}
			}
			selectGridNums(lastOpenIndex-3,R.id.k3_main_newGridView_r4);
		}else if(playType==2){
			if(selectedNums.size()>0){
				ArrayList newNums=new ArrayList(selectedNums);
				for(Object no:newNums){
					// Here the text after the first two characters, minus 1, gives the position: a
					// value whose text from the third character is "5" gives 4.
					selectGridNums(Integer.parseInt(((String)no).substring(2))-1,R.id.k3_main_newGridView_r4);
				}
			}
			selectGridNums(ballView1.indexs[0],R.id.k3_main_newGridView_r4);
		}else if(playType==3){
			if(selectedNums.size()>0){
				ArrayList newNums=new ArrayList(selectedNums);
				for(Object no:newNums){
					// Here the first character minus 1 gives the position, so a value starting
					// with "5" gives 4.
					selectGridNums(Integer.parseInt(((String)no).substring(0,1))-1,R.id.k3_main_newGridView_r4);
				}
			}
			selectGridNums(ballView1.indexs[0],R.id.k3_main_newGridView_r4);
		}else if(playType==4){
			if(selectedNums.size()>0){
				ArrayList newNums=new ArrayList(selectedNums);
				for(Object no:newNums){
					selectGridNums(Integer.parseInt((String)no)-1,R.id.k3_main_newGridView_r4);
				}
			}
			selectGridNums(ballView1.indexs[0],R.id.k3_main_newGridView_r4);
			// Two taps for play type 4; if both ball views hold the same index the second tap
			// removes what the first added.
			selectGridNums(ballView2.indexs[0],R.id.k3_main_newGridView_r4);
		}else if(playType==8){
			// Play type 8 uses the first and third ball views, one for each row.
			selectLayouts(ballView1.indexs[0],ballView3.indexs[0]);
		}else if(playType==12){
			if(selectedNums.size()>0){
				ArrayList newNums=new ArrayList(selectedNums);
				for(Object no:newNums){
					selectGridNums(Integer.parseInt((String)no)-1,R.id.k3_main_newGridView_r4);
				}
			}
			selectGridNums(ballView1.indexs[0],R.id.k3_main_newGridView_r4);
			selectGridNums(ballView2.indexs[0],R.id.k3_main_newGridView_r4);
			// Three taps for play type 12; equal indexes cancel in pairs as with play type 4.
			selectGridNums(ballView3.indexs[0],R.id.k3_main_newGridView_r4);
		}else{
			Toast.makeText(K3_main_NewPage.this, "\u8be5\u73a9\u6cd5\u4e0d\u652f\u6301\u673a\u9009\u529f\u80fd!", Toast.LENGTH_SHORT).show();
		}
		
		updateCostText();
	}
	
	/**
	 * Unregisters and drops the detector so maybeStartShake can register again on the next resume.
	 */
	private void stopShake(){
		if (shakeDetector != null){
			shakeDetector.sensorManager.unregisterListener(shakeListener);
			shakeDetector = null;
		}
	}
	
	/**
	 * Starts the guide screen on the first run, then attaches the header button listeners and the
	 * three grid listeners; each grid listener gets its grid id so selectGridNums can tell r from
	 * xt.
	 */
	private void bindActions(){
		
		// getPreferences is private to this activity; the flag defaults to true and is written
		// false after every call, so the guide starts only on the first run.
		SharedPreferences share = this.getPreferences(MODE_PRIVATE);
		if(share.getBoolean("K3_ball_shared", true))
		{
			Intent intent=new Intent(this,new_user_guide01.class);
			intent.putExtra("Guide_code", 12);
			startActivity(intent);
		}
		SharedPreferences.Editor editor = share.edit();
			editor.putBoolean("K3_ball_shared", false);
		// commit writes the preference synchronously on the calling thread.
		editor.commit();
		
	
		openHistoryLayout.setOnClickListener(new OpenHistoryClickListener(this));
		playsLayout.setOnClickListener(new PlaysClickListener(this));
		clearLayout.setOnClickListener(new ClearClickListener(this));
		sureLayout.setOnClickListener(new SureClickListener(this));
		helpLayout.setOnClickListener(new HelpClickListener(this));
		returnLayout.setOnClickListener(new ReturnClickListener(this));
		rGridView.setOnItemClickListener(new GridItemClickListener(this, R.id.k3_main_newGridView_r4));
		xtGridView.setOnItemClickListener(new GridItemClickListener(this, R.id.k3_main_newGridView_xt));
		ylGridView.setOnItemClickListener(new YlItemClickListener(this));
	}
	
	/**
	 * Clears the yl picks and recomputes the cost before rebuilding the yl grid, so the shown
	 * amount drops the yl part; the final setupYlGrid also decides whether ylLayout shows.
	 */
	final void resetYlAdapter(){
		ylNums.clear();
		updateCostText();
		if(ylGridView!=null)
		{
			ylAdapter=new YlGridAdapter(K3_main_NewPage.this,  playNameResIds[playType],betDataMap);
			ylGridView.setAdapter(ylAdapter);
			ylGridView.setSelector(new ColorDrawable(0));
			setupYlGrid();
		}
	}
	
	/**玩法选择弹出菜单**/
	final void showPlaysPopup(){
		// A new focusable popup is built on each call and kept in playsPopup, which
		// highlightPlayItem dismisses after a pick.
		View popView=inflater.inflate(R.layout.dialog_k3_plays, null, false);
		playsPopup=new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		GridView playsGrid=(GridView)popView.findViewById(R.id.k3_top_plays_gridView);
		topPlaysAdapter=new TopPlaysAdapter(this, playType);
		playsGrid.setAdapter(topPlaysAdapter);
		playsGrid.setSelector(new ColorDrawable(0));
		// A background drawable is set because PopupWindow relies on one to close on touches
		// outside it.
		playsPopup.setBackgroundDrawable(new BitmapDrawable());
		// Drops down under playsLayout, raised by 10 pixels.
		playsPopup.showAsDropDown(playsLayout, 0, -10);
		playsGrid.setOnItemClickListener(new PlayItemClickListener(this, playsGrid));
	}
	
	/**
	 * Works out the time left from the server's SaleEndTime and NowTime. Each string may use
	 * dashes or slashes. Each field is a plain difference that borrows from the next larger one.
	 * Negative seconds borrow a minute while there is one. On a parse failure the exception is printed and the old values
	 * stay.
	 */
	public void computeTimeLeft()
	{
		final SimpleDateFormat formatNet = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		final SimpleDateFormat formatIos = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss", Locale.getDefault());
		try
		{
			Date sele;
			// Text containing a dash is parsed as yyyy-MM-dd, any other text as yyyy/MM/dd.
			if(currIssue != null && currIssue.SaleEndTime.indexOf("-") >= 0)
			{
				sele = formatNet.parse(currIssue.SaleEndTime);
			}else
				sele = formatIos.parse(currIssue.SaleEndTime);
			
			Date now;
			if(currIssue != null && currIssue.NowTime.indexOf("-") >= 0)
			{
				now = formatNet.parse(currIssue.NowTime);
			}else
				now = formatIos.parse(currIssue.NowTime);
	
			// Fields come from the deprecated Date getters, so each is in the default time zone.
			// Same-day example: end 10:05:10 and now 09:58:30 give 1 hour, then minutes -53 borrow
			// to 0 h 7 m, then seconds -20 borrow to 6 m 40 s.
			dayLeft = sele.getDate() - now.getDate();
			if (dayLeft < 0)
			{
				// A negative day difference, as across a month end, goes to DateUtil with the
				// month as 1 to 12 and the year as Date keeps it, counted from 1900.
				dayLeft = DateUtil.adjustDay(dayLeft, now.getMonth() + 1,now.getYear());
			}
	
			hourLeft = sele.getHours() - now.getHours();
			if (hourLeft < 0)
			{
				hourLeft = DateUtil.adjustHour(hourLeft, dayLeft);
			}
	
			minuteLeft = sele.getMinutes() - now.getMinutes();
			if (minuteLeft < 0)
			{
				if (hourLeft > 0)
				{
					hourLeft = hourLeft - 1;
					minuteLeft = 60 + minuteLeft;
				} else if (hourLeft <= 0 && dayLeft > 0)
				{
					dayLeft = dayLeft - 1;
					hourLeft = 23;
					minuteLeft = 60 + minuteLeft;
				}
			}
	
			secondLeft = sele.getSeconds() - now.getSeconds();
			// Negative seconds borrow from minutes, or with no minutes left from hours or days,
			// setting minutes to 59.
			if (secondLeft < 0 && minuteLeft > 0) { secondLeft += 60; minuteLeft--; }
			else if (secondLeft < 0 && (hourLeft > 0 || dayLeft > 0)) {
				secondLeft += 60;
				minuteLeft = 59;
				if (hourLeft > 0) { hourLeft--; } else { dayLeft--; hourLeft = 23; }
			}
			Log.i("time", "Day:" + dayLeft + " Hour:" + hourLeft + " Minute:"
					+ minuteLeft + " Second" + secondLeft);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Counts one second down, shows the new value, and when seconds reach 0 resets them to 60 and
	 * takes a minute, hour or day. Returns false only when seconds run out with nothing left to
	 * borrow. Example: 1 min 1 s shows "01:00" and becomes 0 min 60 s; the next tick shows
	 * "00:59".
	 */
	public boolean tickCountdown(){
			secondLeft--;
			
			timeText.setText(formatCountdown()+"");
			
			if(secondLeft<=0){
				secondLeft=secondLeft+60;
			}
			else return true;
			
			// With minutes used up an hour becomes 59 minutes, or a day becomes 23 hours and 59
			// minutes.
			if (minuteLeft <= 0)
			{
				if (hourLeft > 0)
				{
					hourLeft = hourLeft - 1;
					minuteLeft = 59 + minuteLeft;
				} else if (hourLeft <= 0 && dayLeft > 0)
				{
					dayLeft = dayLeft - 1;
					hourLeft = 23;
					minuteLeft = 59;
				} else
					return false;
			}else
				minuteLeft--;
			return true;
	}
	
	/**
	 * Shows only minutes and seconds, each padded to two digits, so 5 and 7 give "05:07"; hours
	 * and days are not shown.
	 */
	synchronized public String formatCountdown()//剩下时间的显示文本
	{
		return (minuteLeft>=10?minuteLeft+"":"0"+minuteLeft)+":"+(secondLeft>=10?secondLeft+"":"0"+secondLeft);
	}
	
	
	/**
	 * Fetches the yl data for lotteryId and, when Error is empty, replaces betDataMap with six
	 * named arrays under the Const keys. If any name is missing, getJSONArray throws JSONException
	 * after the map was cleared, leaving it partly filled; a non-empty Error keeps the old map.
	 */
	public void loadBetData() throws JSONException
	{

		AppCall app = LotteryService.getYlData(lotteryId);
			
		if (app != null
				&& "".equals(app.Error))
		{
			betDataMap.clear();
			Gson gson = new Gson();
			// Result goes through Gson to text and then into an org.json object so its arrays can
			// be read by name.
			String json = gson.toJson(app.Result);
			JSONObject jsonObject = new JSONObject(json);
			JSONArray hezhiArr = jsonObject.getJSONArray("\u4e8c\u540c\u53f7\u590d\u9009");
			JSONArray kuaduArr = jsonObject.getJSONArray("\u4e8c\u4e0d\u540c");
			JSONArray smtdxArr = jsonObject.getJSONArray("\u4e09\u540c\u53f7\u5355\u9009");
			JSONArray smthzArr = jsonObject.getJSONArray("\u548c\u503c");
			JSONArray stxdxArr = jsonObject.getJSONArray("\u4e8c\u540c\u53f7\u5355\u9009");
			JSONArray sbtArr = jsonObject.getJSONArray("\u4e09\u4e0d\u540c");
			betDataMap.put(Const.ETH_FX, hezhiArr);
			betDataMap.put(Const.EBT, kuaduArr);
			betDataMap.put(Const.STH_DX, smtdxArr);
			betDataMap.put(Const.HZ, smthzArr);
			betDataMap.put(Const.ETH_DX, stxdxArr);
			betDataMap.put(Const.SBT, sbtArr);
		}
		
	}
	
	/**
	 * Order matters: the layout is set before views are found, views before readIntentExtras
	 * writes the title, and resetBoard creates the pick lists before the grids and listeners that
	 * use them. betCalculator and inflater exist only from here on, so cost updates and the popup
	 * need onCreate to have finished.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k3_main_new);	
		
		MyApplication.getInstance().addActivity(this);
		
		initViews();
		initListViews();
		
		readIntentExtras();
		
		resetBoard();
		
		bindActions();
		setupGrid();
		setupYlGrid();
		initAnimations();
		
		betCalculator=new BetCalculator();
		
		inflater= LayoutInflater.from(this);
		
		needsRefresh=true;
		random=new Random();
		
		//音效
		soundPool= new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        rotateSoundId= soundPool.load(this, R.raw.rotate, 1);
        locationSoundId= soundPool.load(this, R.raw.location, 1);
		
        handler=new K3MainHandler(this);
	}
	
	/**
	 * Stops the shake sensor and cancels a running timer; cancelling marks needsRefresh so the
	 * next onResume reloads the issue and bet data.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		stopShake();
		
		
		if(timer!=null){
			timer.cancel();
			timer=null;
			needsRefresh=true;
		}
		
		MobclickAgent.onPause(this);
	}

	/**
	 * Registers this page with MyApplication again on restart, as onCreate does.
	 */
	@Override
    protected void onRestart() {
    	MyApplication.getInstance().addActivity(this);
        super.onRestart();
    }
	
	/**
	 * Starts the shake sensor if enabled; when no timer runs and needsRefresh is set, it starts
	 * one task for the issue of lotteryId and one for the bet data, then clears the flag so later
	 * resumes skip loading until onPause sets it again.
	 */
	@Override
	protected void onResume() {
		maybeStartShake();
		
		if(timer==null&& needsRefresh){
			new IssueLoadTask(K3_main_NewPage.this).execute(lotteryId);
			new BetDataLoadTask(K3_main_NewPage.this).execute();
			
			needsRefresh=false;
		}
		
		super.onResume();
		
		
		MobclickAgent.onResume(this);
	}

	/**
	 * Cancels the timer and the countdown task and drops both references; onPause has already run
	 * and handled needsRefresh.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		
		if(timer!=null)
		{
			timer.cancel();
			timer=null;
		}
        
		if(countDownTask!=null)
		{
			countDownTask.cancel();
			countDownTask=null;
		}
	}

	/**
	 * Frees the SoundPool's native resources; the pool cannot be used afterwards.
	 */
	@Override
	protected void onDestroy() {
		if(soundPool!=null){
			soundPool.release();
		}
		super.onDestroy();
	}
}
