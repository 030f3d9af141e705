/*
 * Shows handicap or over/under odds for one match as a company list beside an odds list. loadData
 * reads the match id and a Flag from the intent, labels the columns and then starts a
 * PlanteLoadTask. A Flag of 0 gives the Asian handicap layout with host and guest columns; any
 * other value gives over/under with big and small. showSelectedOdds hands the list of the company
 * at selectedIndex to the PlanteAdapter.
 */
package britenex.matchData;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.adapter.CompanyListAdapter;
import britenex.adapter.PlanteAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

public class OddsPlanteDetail extends Activity{
	
	private TextView titleView;
	private LinearLayout returnButton;
	private ListView companyList;
	private ListView oddsList;
	CompanyListAdapter companyAdapter;
	private PlanteAdapter planteAdapter;
	private TextView plantLabel,hostLabel,guestLabel;
	
	/**
	 * Static, shared by every instance, and it survives between openings of the page.
	 */
	public static int selectedIndex = 0;
	String infoId = "";
	List oddsItems = new ArrayList();
	/**
	 * Bundle.getInt returns 0 for a missing key, so an intent without Flag shows the handicap
	 * layout.
	 */
	int flag = 0;
	
	private void loadData(){
		Intent intent=getIntent();
		Bundle bundle = intent.getExtras();
		infoId = bundle.getString("InfoId");
		flag = bundle.getInt("Flag");
		if(flag == 0){
			titleView.setText("亚盘");
			hostLabel.setText("主");
			guestLabel.setText("客");
		}else{
			titleView.setText("大小盘");
			hostLabel.setText("大");
			guestLabel.setText("小");
		}
		// Started only after the title and column labels match the flag.
		new PlanteLoadTask(OddsPlanteDetail.this).execute();
	}
	
	private void initViews(){
		returnButton = (LinearLayout)findViewById(R.id.top_pay_return);
		titleView = (TextView)findViewById(R.id.top_pay_tv_title);
		plantLabel = (TextView)findViewById(R.id.odds_plaente);
		plantLabel.setText("盘口");
		hostLabel = (TextView)findViewById(R.id.odds_plaente_host);
		guestLabel = (TextView)findViewById(R.id.odds_plaente_guest);
		companyList = (ListView)findViewById(R.id.list_company);
		oddsList = (ListView)findViewById(R.id.list_odds);
		// Mode 1, where the European odds page passes 0 to this adapter.
		companyAdapter = new CompanyListAdapter(OddsPlanteDetail.this,1);
		companyList.setAdapter(companyAdapter);
		planteAdapter = new PlanteAdapter(OddsPlanteDetail.this);
		oddsList.setAdapter(planteAdapter);
		oddsList.setDivider(null);
		returnButton.setOnClickListener(new PlanteBackClickListener(this));
	}
	public void showSelectedOdds(){
		// Each entry of oddsItems is a list for one company, cast here before it is handed to the
		// adapter.
		planteAdapter.setData((List)oddsItems.get(selectedIndex));
	}
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_odds_details);
		initViews();
		loadData();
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
