/*
 * Shows the football matches picked on the previous single-match screen as a list, totals their
 * bet count, cost and expected prize range, and builds the URL-encoded bet request string. On
 * creation it binds views and click handlers, copies every child item of
 * FootBallSingle.matchGroups that has at least one selection into a per-match map in matchList,
 * binds a new adapter and derives per-match odds statistics, then computes the totals.
 * buildRequestString walks matchList and, through buildBetCode and classifySelection, turns each
 * match's shown selection labels into per-play-type index codes. Click listeners, the adapter, the
 * countdown timer and the result receiver are all constructed with this activity as argument. The
 * receiver registered by registerResultReceiver is dropped again in onStop.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.android.login;
import britenex.helper.PlayTypeUtil;
import britenex.helper.SelectUtil;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.userInterface.ConfirmDialog;
import britenex.userInterface.WheelViewActivity;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *足彩单关投注
 */
public class FootBallSingleList extends Activity {

	private LinearLayout multipleLayout;// 倍数
	private ListView listView;
	private TextView hemaiText;
	/**
	 * Multiple input; bindViews sets its input type to TYPE_NULL, and refreshTotals reads empty
	 * text as multiple 1.
	 */
	EditText multipleEdit;
	TextView investNumText,countMoneyText,expectBoundleText;
	String extraText = "";
	String pendingCodes = "";
	String pendingNumbers = "";
	

	private LinearLayout backButton;
	// 顶部标题中心文本
	private TextView titleText;
	/**投注按钮*/
	private TextView confirmText;
	/**倍数编辑框左边减号布局*/
	private LinearLayout multipleLeftLayout;
	/**倍数加号布局*/
	private LinearLayout multipleRightLayout;
	/**投注方式*/
	private TextView playWayText;
	// 投注方式布局
	private LinearLayout playWayLayout;
	/**比赛场数*/
	int gamesNumber = 0;
	/**已选投注的比赛*/
	List matchList = new ArrayList();
	
	/**
	 * buildMatchList replaces this with a fresh HashMap for each selected match, so afterwards it
	 * refers only to the last match added.
	 */
	public Map matchMap = null;
	
	public MatchListAdapter adapter = null;
	/**
	 * Selection count of each match, in matchList order; computeSpStats refills it and
	 * refreshTotals sums it into the bet count.
	 */
	private ArrayList itemCounts = new ArrayList();
	/**
	 * The pattern prints two decimals but no leading zero, so 0.5 shows as .50 and 0 as .00.
	 */
	private DecimalFormat fmt = new DecimalFormat("#.00");
	/**
	 * minSp of each match whose isSelectPlaysAll flag is false.
	 */
	private List minSpLow = new ArrayList();//符合条件最小赔率
	private List allPlaysMinSp = new ArrayList();//全玩最小赔率列表
	/**
	 * Maximum odds of each match, summed by refreshTotals for the upper prize bound.
	 */
	private List maxSp = new ArrayList();
	
	/**倍数*/
	private int multiple = 0;
	/**
	 * Replaced by a new ConfirmDialog on each showConfirmDialog call.
	 */
	private ConfirmDialog confirmDialog=null;
	// 存储当前在同一场比赛内的投注项
	private List spfSelections = new ArrayList();
	/**
	 * Per-play lists for one match at a time; buildBetCode clears all five before classifying, so
	 * entries from one match never leak into the next.
	 */
	private List rqspfSelections = new ArrayList();
	private List bqcSelections = new ArrayList();
	private List scoreSelections = new ArrayList();
	private List zjqSelections = new ArrayList();

	/**
	 * Turns one match's comma-separated selection labels into code groups: each non-empty play
	 * list becomes its prefix, "=", then its indexes joined by commas and ended by &. Groups are
	 * joined in the fixed order spf, rqspf, zjq, bqc, bf, which is not the order they are built
	 * in, and the final & is then removed. E.g. labels at JCZQ_spf indexes 0 and 2 plus JCZQ_zjq
	 * index 3 give 7206=0,2&7203=3.
	 */
	private String buildBetCode(String playTypeStr, List spfResults) 
	{
		spfSelections.clear();
		scoreSelections.clear();
		bqcSelections.clear();
		zjqSelections.clear();
		rqspfSelections.clear();
		String[] playTypeStrs = playTypeStr.split(",");
		// 遍历，并将投注内容放到对应集合
		for (int n = 0; n < playTypeStrs.length; n++) 
		{
			// Position n of the labels pairs with position n of spfResults, so a shorter
			// spfResults throws IndexOutOfBoundsException.
			classifySelection(playTypeStrs[n], (String) spfResults.get(n));
		}
		String spfCodeStr = "";

		if (spfSelections.size() > 0) 
		{
			spfCodeStr = "7206=";
			for (int l = 0; l < spfSelections.size(); l++) 
			{
				// Every entry but the last is followed by a comma and the last by &, which
				// separates this group from the next.
				if ((l + 1) != spfSelections.size()) 
				{
					spfCodeStr = spfCodeStr + spfSelections.get(l) + ",";
				} else 
				{
					spfCodeStr = spfCodeStr + spfSelections.get(l) + "&";
				}
			}
		}
		String rqspfCodeStr = "";
		if (rqspfSelections.size() > 0) 
		{
			rqspfCodeStr = "7201=";
			for (int l = 0; l < rqspfSelections.size(); l++) 
			{
				if ((l + 1) != rqspfSelections.size()) 
				{
					rqspfCodeStr = rqspfCodeStr + rqspfSelections.get(l) + ",";
				} else 
				{
					rqspfCodeStr = rqspfCodeStr + rqspfSelections.get(l) + "&";
				}
			}
		}

		String bqcCodeStr = "";

		if (bqcSelections.size() > 0) 
		{
			bqcCodeStr = "7204=";
			for (int l = 0; l < bqcSelections.size(); l++) 
			{
				if ((l + 1) != bqcSelections.size()) 
				{
					bqcCodeStr = bqcCodeStr + bqcSelections.get(l) + ",";
				} else 
				{
					bqcCodeStr = bqcCodeStr + bqcSelections.get(l) + "&";
				}
			}
		}
		String zjqCodeStr = "";

		if (zjqSelections.size() > 0) 
		{
			zjqCodeStr = "7203=";
			for (int l = 0; l < zjqSelections.size(); l++)
			{
				if ((l + 1) != zjqSelections.size()) 
				{
					zjqCodeStr = zjqCodeStr + zjqSelections.get(l) + ",";
				} else 
				{
					zjqCodeStr = zjqCodeStr + zjqSelections.get(l) + "&";
				}
			}
		}
		String bfCodeStr = "";

		if (scoreSelections.size() > 0) 
		{
			bfCodeStr = "7202=";
			for (int l = 0; l < scoreSelections.size(); l++) 
			{		
			if ((l + 1) != scoreSelections.size()) 
			{
				bfCodeStr = bfCodeStr + scoreSelections.get(l) + ",";
			} else 
			{
				bfCodeStr = bfCodeStr + scoreSelections.get(l) + "&";
			}
			}
		}
		// 拼接
	
		String betCodeStr = spfCodeStr + rqspfCodeStr + zjqCodeStr + bqcCodeStr + bfCodeStr;
		
		// Every non-empty group ends with &, so cutting one character removes only the trailing
		// separator; with no recognised labels the result stays empty.
		if (betCodeStr.length() > 0) 
		{
			betCodeStr = betCodeStr.substring(0, betCodeStr.length() - 1);
		}
		return betCodeStr;
	}

	/**
	 * 获取赔率列表
	 * @param selectItem 列表
	 */
	private List getSpList(List selectItem) 
	{
		List spList = new ArrayList();

		for (int n = 0; n < selectItem.size(); n++)
		{
			spList.add(((Map) selectItem.get(n)).get("sp").toString());
		}

		return spList;
	}
	/**
	 * 初始化控件
	 */
	private void bindViews()
	{
		multipleLayout = (LinearLayout) findViewById(R.id.jczq_listnumber_hhtz_layout_multiple);
		listView = (ListView) findViewById(R.id.jczq_listnumber_hhtz_list);
		playWayText = (TextView) findViewById(R.id.jczq_listnumber_hhtz_spn_playway);
		investNumText = (TextView) findViewById(R.id.jczq_listnumber_hhtz_Txt_InvestNum);
		countMoneyText = (TextView) findViewById(R.id.jczq_listnumber_hhtz_Txt_CountMoney);
		
		multipleLeftLayout = (LinearLayout) findViewById(R.id.jczq_listnumber_hhtz_Txt_multipleLeft);
		multipleRightLayout = (LinearLayout) findViewById(R.id.jczq_listnumber_hhtz_Txt_multipleRight);
		multipleEdit = (EditText) findViewById(R.id.jczq_listnumber_hhtz_Edt_multiple);
		multipleEdit.setInputType(InputType.TYPE_NULL);

		confirmText = (TextView) findViewById(R.id.jczq_listnumber_hhtz_Txt_Confirm);
		hemaiText=(TextView) findViewById(R.id.jczq_listnumber_hhtz_Txt_hemai);
		expectBoundleText=(TextView) findViewById(R.id.jczq_listnumber_hhtz_txt_expectBoundle);

		titleText = (TextView) findViewById(R.id.top_ct_title);
		backButton = (LinearLayout) findViewById(R.id.top_ct_return);
		playWayLayout = (LinearLayout) findViewById(R.id.jczq_listnumber_hhtzplayway_layout);
		playWayLayout.setVisibility(View.GONE);
		titleText.setText("竞彩单关");
		playWayText.setText("单关");
	}

	// 分类投注内容
	private void classifySelection(String selection, String sp) 
	{
		if (Const.JCZQ_spf[0].equals(selection)) {
			spfSelections.add("0");
		}
			
		else if (Const.JCZQ_spf[1].equals(selection)) 
		{
			spfSelections.add("1");
		} 
		else if (Const.JCZQ_spf[2].equals(selection)) 
		{
			spfSelections.add("2");
		}
			
		else if (Const.JCZQ_rqspf[0].equals(selection)) 
		{
			rqspfSelections.add("0");
		} 
		else if (Const.JCZQ_rqspf[1].equals(selection))
		{
			rqspfSelections.add("1");
		} 
		else if (Const.JCZQ_rqspf[2].equals(selection))
		{
			rqspfSelections.add("2");
		}
			
		else if (Const.JCZQ_bqc[0].equals(selection)) 
		{
			bqcSelections.add("0");
		} 
		else if (Const.JCZQ_bqc[1].equals(selection))
		{
			bqcSelections.add("1");
		} 
		else if (Const.JCZQ_bqc[2].equals(selection))
		{
			bqcSelections.add("2");
		} 
		else if (Const.JCZQ_bqc[3].equals(selection))
		{
			bqcSelections.add("3");
		} 
		else if (Const.JCZQ_bqc[4].equals(selection))
		{
			bqcSelections.add("4");
		} 
		else if (Const.JCZQ_bqc[5].equals(selection))
		{
			bqcSelections.add("5");
		} 
		else if (Const.JCZQ_bqc[6].equals(selection))
		{
			bqcSelections.add("6");
		} 
		else if (Const.JCZQ_bqc[7].equals(selection))
		{
			bqcSelections.add("7");
		} 
		else if (Const.JCZQ_bqc[8].equals(selection))
		{
			bqcSelections.add("8");
		}
			
		else if (Const.JCZQ_zjq[0].equals(selection)) 
		{
			zjqSelections.add("0");
		} 
		else if (Const.JCZQ_zjq[1].equals(selection))
		{
			zjqSelections.add("1");
		} 
		else if (Const.JCZQ_zjq[2].equals(selection))
		{
			zjqSelections.add("2");
		} 
		else if (Const.JCZQ_zjq[3].equals(selection))
		{
			zjqSelections.add("3");
		} 
		else if (Const.JCZQ_zjq[4].equals(selection))
		{
			zjqSelections.add("4");
		} 
		else if (Const.JCZQ_zjq[5].equals(selection))
		{
			zjqSelections.add("5");
		} 
		else if (Const.JCZQ_zjq[6].equals(selection))
		{
			zjqSelections.add("6");
		}
		else if (Const.JCZQ_zjq[7].equals(selection))
		{
			zjqSelections.add("7");
		} 
		else
		{
			// Score labels are scanned rather than listed case by case; break keeps at most one
			// index per label.
			for (int n = 0; n < Const.JCZQ_bf.length; n++) 
			{
				if (Const.JCZQ_bf[n].equals(selection))
				{
					scoreSelections.add(n + "");
					break;
				}
			}
		}
	}
	/**
	 * Joins each item's 0-based index plus one, e.g. indexes 0 and 4 give "1,5". The last
	 * character is cut to drop the trailing comma, so the list must be non-empty, which
	 * buildMatchList ensures before calling.
	 */
	private String buildIndexText(List selectItem) 
	{
		StringBuilder sb = new StringBuilder();
		Map t = null;

		for (Iterator it = selectItem.iterator(); it.hasNext();) 
		{
			t = (Map) it.next();
			sb.append(Integer.parseInt(t.get("index").toString()) + 1);
			sb.append(",");
		}

		return sb.toString().substring(0, sb.toString().length() - 1);

	}
	
	/**
	 * 刷新注数、金额及预计奖金范围，奖金会根据倍数而变化
	*/
	final void refreshTotals() 
	{
		// Empty text counts as multiple 1; other non-numeric text throws NumberFormatException.
		if ("".equals(multipleEdit.getText().toString())) 
		{
			multiple = 1;
		} 
		else 
		{
			multiple = Integer.parseInt(multipleEdit.getText().toString());
		}
	
		Iterator it = itemCounts.iterator();

		Integer n;
		int sum = 0;

		while (it.hasNext()) 
		{
			n = (Integer) it.next();
			sum += n.intValue();
		}
		investNumText.setText(sum + "");
		// Each bet costs 2 a multiple, e.g. item counts 2 and 3 at multiple 1 give 5 bets and 10.
		countMoneyText.setText(sum * 2 * multiple + "");

		double minSp = 0;
		// 没有全玩记录时，取其余记录中的最小赔率
		if (allPlaysMinSp.size() <= 0) 
		{
			for (Iterator minSpIt = minSpLow.iterator(); minSpIt.hasNext();) 
			{
				double allPlayMinSp = (Double) minSpIt.next(); // 最小赔率
				if (minSp == 0) 
				{
					minSp = allPlayMinSp;
				} 
				else if (allPlayMinSp < minSp) 
				{
					minSp = allPlayMinSp;
				}
			}
		}
	
		// When any all-plays match exists, minSp is still 0 here, so the lower bound becomes just
		// the sum of those matches' minSp and the other matches are ignored.
		for (Iterator minSpIt = allPlaysMinSp.iterator(); minSpIt.hasNext();) 
		{
			double allPlayMinSp = (Double) minSpIt.next(); // 最小赔率
			minSp += allPlayMinSp;
		}

		double maxSpSum = 0;
		// 遍历最大赔率列表
		for (Iterator maxSpIt = maxSp.iterator(); maxSpIt.hasNext();) 
		{
			double max = (Double) maxSpIt.next();
			maxSpSum += max;
		}
		// E.g. minSp 1.8 and maxSpSum 5.0 at multiple 3 give 10.80-30.00.
		double expectBoundleMinValue = minSp * 2 * multiple;
	
		double expectBoundleMaxValue = maxSpSum * 2 * multiple;
		
		expectBoundleText.setText(fmt.format(expectBoundleMinValue) + "-"
				+ fmt.format(expectBoundleMaxValue));
	}

	/**
	 * 获得上个页面传递的数据
	 * */
	private void loadIntentData() 
	{
		// Match data comes from FootBallSingle.matchGroups, not from the extras; the extras only
		// gate the rebuild and carry GamesNumber as a string that must parse as an int.
		// refreshList runs even without extras, over whatever matchList already holds.
		Intent intent = getIntent();
		Bundle data = new Bundle();
		if (intent.getExtras() != null) {
			data = intent.getExtras();
			buildMatchList();
			gamesNumber = Integer.parseInt(data.getString("GamesNumber"));
		}
		refreshList(0);
	}
	/**
	 * 构建投注项
	 */
	private void buildMatchList()
	{
		// Clearing first keeps a rebuild from duplicating matches; maps are added in group order,
		// then child order.
		matchList.clear();
		for (Iterator it = FootBallSingle.matchGroups.iterator(); it.hasNext();)
		{
			jczq_expandlistparentobj par = (jczq_expandlistparentobj) it.next();
			List<jczq_expandlistchildobj> childItems = par.getChildItems();

			for (Iterator cit= childItems.iterator(); cit.hasNext();) 
			{
				jczq_expandlistchildobj item = (jczq_expandlistchildobj) cit.next();

				if (item.getSelectItem().size() > 0)
				{
					matchMap = new HashMap();
					matchMap.put("MatchID", item.getMatchID());
					matchMap.put("MainTeam", item.getMainTeam());
					matchMap.put("MainLoseball", item.getMainLoseball());
					matchMap.put("GuestTeam", item.getGuestTeam());
					matchMap.put("StopSellTime", item.getStopSellTime());
					matchMap.put("MatchNumber", item.getMatchNumber());
					matchMap.put("ItemCount", item.getSelectItem().size());
					matchMap.put("SelectShow", item.getSelectShow());
					matchMap.put("SelectValue",buildIndexText(item.getSelectItem()));
					matchMap.put("SelectSp", getSpList(item.getSelectItem()));
					matchMap.put("isSelectPlaysAll", SelectUtil.isAllPlaysSelected(item.getSelectItem()));			
					// MainLoseball is concatenated with "" so SelectUtil receives it as a String.
					matchMap.put("minSp", SelectUtil.getMinSp(item.getSelectItem(),item.getMainLoseball()+ ""));
					matchMap.put("max", SelectUtil.getMaxSp(item.getSelectItem(),item.getMainLoseball() + ""));
					matchMap.put("IssueName", item.getMatchDate());
					matchMap.put("playType", PlayTypeUtil.getPlayTypes(item.getSelectItem()));
					matchMap.put("DgStopPlayIds", item.getDgStopPlayIds());
					matchMap.put("bile",0);
					matchList.add(matchMap);
				}
			}
		}
	}

	/**
	 * 需要分析所有玩法的赔率，得出最小赔率
	 */
	private void computeSpStats() 
	{
		// Splits each match's minSp into allPlaysMinSp or minSpLow by its isSelectPlaysAll flag
		// and records ItemCount and max, so itemCounts and maxSp line up with matchList. minSp and
		// max are parsed from their string form, so they must print as numbers.
		itemCounts.clear();
		minSpLow.clear();
		maxSp.clear();
		for (int i = 0; i < matchList.size(); i++)
		{
			// 如果该记录包含全玩
			if ((Boolean)((Map)matchList.get(i)).get("isSelectPlaysAll")) 
			{
				allPlaysMinSp.add(Double.parseDouble("" + ((Map)matchList.get(i)).get("minSp")));
			} else 
			{
				minSpLow.add(Double.parseDouble("" + ((Map)matchList.get(i)).get("minSp")));
			}
			itemCounts.add(Integer.parseInt(((Map)matchList.get(i)).get("ItemCount").toString()));
			maxSp.add(Double.parseDouble("" + ((Map)matchList.get(i)).get("max")));
		}
	}
	private void bindListeners()
	{
		// Each view gets its own FootBallClickListener holding this activity.
		backButton.setOnClickListener(new FootBallClickListener(this));
		confirmText.setOnClickListener(new FootBallClickListener(this));
		multipleLeftLayout.setOnClickListener(new FootBallClickListener(this));
		multipleRightLayout.setOnClickListener(new FootBallClickListener(this));
		hemaiText.setOnClickListener(new FootBallClickListener(this));
		multipleEdit.setOnClickListener(new FootBallClickListener(this));
		backButton.setOnClickListener(new FootBallClickListener(this));
		// 倍投隐藏布局事件
		multipleLayout.setOnClickListener(new FootBallClickListener(this));
	}
	
	int betCount=0;
	
	/**
	 *出票方式对话框 
	 */
	final void showConfirmDialog()
	{
		confirmDialog=new ConfirmDialog();
		confirmDialog.show("竞彩足球", countMoneyText.getText().toString(), "单关", FootBallSingleList.this,  new ChartCountdownTimer(FootBallSingleList.this));
	}

	
	/**
	 * Builds 7205;1*1;multiple; followed by match entries of issue,number,id:betcode separated by
	 * |. Entries whose bile equals the string "1" come first and, if any exist, are closed by +
	 * before the rest. E.g. two other matches at multiple 2 give
	 * 7205;1*1;2;A,N1,ID1:code1|B,N2,ID2:code2 before encoding.
	 */
	final String buildRequestString() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("7205;");
		//过关方式
		sb.append("1*1;");
		//倍数
		sb.append(multipleEdit.getText()+"");
		sb.append(";");
		
		int biled=0;
		for(int i=0;i<matchList.size();i++)
		{
			if("1".equals(((Map)matchList.get(i)).get("bile")))
			{
				sb.append(((Map)matchList.get(i)).get("IssueName"));
				sb.append(",");
				sb.append(((Map)matchList.get(i)).get("MatchNumber").toString());
				sb.append(",");
				sb.append(((Map)matchList.get(i)).get("MatchID"));
					// 保存到投注号码的字符串中
				sb.append(":");
				((Map)matchList.get(i)).get("SelectValue");
				List selectSpList=(List) ((Map)matchList.get(i)).get("SelectSp");
				sb.append(buildBetCode(((Map)matchList.get(i)).get("SelectShow").toString(), selectSpList));
				sb.append("|");
				biled++;
			}
		}
		if(biled>0)
		{
			// Replaces the | after the last first-group entry with +.
			sb.replace(sb.length()-1,sb.length(), "");
			sb.append("+");
		}
		
		
		int bile=0;
		for(int i=0;i<matchList.size();i++)
		{
			if(!"1".equals(((Map)matchList.get(i)).get("bile")))
			{
				bile++;
				sb.append(((Map)matchList.get(i)).get("IssueName"));
				sb.append(",");
				sb.append(((Map)matchList.get(i)).get("MatchNumber").toString());
				sb.append(",");
				sb.append(((Map)matchList.get(i)).get("MatchID"));
					// 保存到投注号码的字符串中
				sb.append(":");
				List selectSpList=(List) ((Map)matchList.get(i)).get("SelectSp");
				sb.append(buildBetCode(((Map)matchList.get(i)).get("SelectShow").toString(), selectSpList));
				// No | is appended after the entry at the last index of matchList.
				if((i+1)!=matchList.size()&&bile!=matchList.size())
				{
					sb.append("|");
				}
			}
		}
	
		Log.i("sb",sb.toString());
		//编码处理
		String result= URLEncoder.encode(sb.toString());
		return result;
	}
	
	
	
	// 注册广播接收器
	final void registerResultReceiver() 
	{
		if (resultReceiver == null) 
		{
			resultReceiver = new ResultBroadcastReceiver(this);
			IntentFilter filter = new IntentFilter(
					WheelViewActivity.BROADCAST_ACTION);
			registerReceiver(resultReceiver, filter);
		}
	}
	

	/**
	 * Nulling the field lets registerResultReceiver register again later; the guard keeps
	 * unregisterReceiver from being called for a receiver never registered, which Android rejects
	 * with IllegalArgumentException.
	 */
	private void unregisterResultReceiver() 
	{
		if (resultReceiver != null) 
		{
			unregisterReceiver(resultReceiver);
			resultReceiver = null;
		}
	}
	
	private ResultBroadcastReceiver resultReceiver = null;
	
	/**
	 * 设置列表适配器
	 */
	public void refreshList(int i) 
	{
		// A new adapter is bound on each call, then computeSpStats rebuilds the statistics from
		// matchList.
		adapter = new MatchListAdapter(FootBallSingleList.this);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		adapter.notifyDataSetChanged();
		computeSpStats();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jczq_listnumber_hhtz);
		// Order matters: views before listeners, and loadIntentData fills matchList and the
		// statistics before refreshTotals reads them.
		bindViews();
		bindListeners();
		loadIntentData();
		refreshTotals();
		// DateUtil.calcDays runs on the final matchList built by loadIntentData.
		betCount =DateUtil.calcDays(matchList);
	}
	
	public ProgressDialog progressDialog;
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);

	}
	
	@Override
	protected void onResume()
	{
		MobclickAgent.onResume(this);
		// Adds this activity to MyApplication's list and sets login.returnTarget to this class
		// through a WeakReference.
		MyApplication.getInstance().addActivity(this);
		login.returnTarget = new WeakReference<>(
		FootBallSingleList.class);
		super.onResume();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		// Drops the result receiver whenever the activity stops, so it must be registered again
		// after a restart.
		unregisterResultReceiver();

	}
}
