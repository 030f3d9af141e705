/*
 * Shows European odds for one match as a company list next to an odds list. onCreate builds both
 * lists and their adapters, then loadData reads the match id from the intent and starts an
 * OddsLoadTask. showSelectedOdds is called from outside this class and pushes the odds of the
 * company at selectedIndex into the odds adapter.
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
import britenex.adapter.OddsAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

public class OddsDetails extends Activity{
	
	private TextView titleView;
	private LinearLayout returnButton;
	private ListView companyList;
	private ListView oddsList;
	CompanyListAdapter companyAdapter;
	private OddsAdapter oddsAdapter;
	
	/**
	 * Static, so it is shared by all instances and keeps its value between openings of the page.
	 */
	public static int selectedIndex = 0;
	String infoId = "";
	/**
	 * Each element is itself a list for one company, which showSelectedOdds casts to List.
	 */
	List oddsItems = new ArrayList();
	
	private void loadData(){
		Intent intent=getIntent();
		Bundle bundle = intent.getExtras();
		infoId = bundle.getString("InfoId");
		new OddsLoadTask(OddsDetails.this).execute();
	}
	
	private void initViews(){
		returnButton = (LinearLayout)findViewById(R.id.top_pay_return);
		titleView = (TextView)findViewById(R.id.top_pay_tv_title);
		titleView.setText("欧赔");
		companyList = (ListView)findViewById(R.id.list_company);
		oddsList = (ListView)findViewById(R.id.list_odds);
		// Built with mode 0, where the handicap page passes 1 to the same adapter.
		companyAdapter = new CompanyListAdapter(OddsDetails.this,0);
		companyList.setAdapter(companyAdapter);
		oddsAdapter = new OddsAdapter(OddsDetails.this);
		oddsList.setAdapter(oddsAdapter);
		oddsList.setDivider(null);
		returnButton.setOnClickListener(new OddsBackClickListener(this));
	}
	public void showSelectedOdds(){
		oddsAdapter.setData((List)oddsItems.get(selectedIndex));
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
