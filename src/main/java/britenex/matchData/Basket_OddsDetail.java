/*
 * Shows basketball odds for one match as a company list beside a detail list. onCreate builds the
 * views and adapters, then loadHeader reads the match id and a Flag from the intent. loadHeader
 * labels the columns for the chosen market and starts a BasketLoadTask. showOdds is called from
 * outside this class: it parses the selected company's details JSON and swaps in the adapter that
 * fits the flag.
 */
package britenex.matchData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.BasketBall_odds;
import britenex.adapter.CompanyAdapter;
import britenex.adapter.OddsDetailAdapter;
import britenex.adapter.PlanteDetailAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Basket_OddsDetail extends Activity{
	
	private TextView titleView;
	private LinearLayout returnButton;
	private ListView companyList;
	private ListView oddsList;
	CompanyAdapter companyAdapter;
	private OddsDetailAdapter detailAdapter;
	private PlanteDetailAdapter planteAdapter;
	private TextView planteLabel,hostLabel,guestLabel;
	
	/**
	 * Static, so the selected company index is shared by every instance and carries over to the
	 * next time the page opens.
	 */
	public static int selectedIndex = 0;
	String infoId = "";
	/**
	 * Raw list whose items showOdds casts to BasketBall_odds. It is filled from outside this
	 * class.
	 */
	List oddsItems = new ArrayList();
	/**
	 * Market chosen by the caller: 1 is the points handicap, 2 is over/under, and any other value
	 * is win/lose.
	 */
	int flag = 0;
	
	private void loadHeader(){
		Intent intent=getIntent();
		Bundle bundle = intent.getExtras();
		infoId = bundle.getString("InfoId");
		flag = bundle.getInt("Flag");
		// A Flag of 0, or any value other than 1 and 2, gives the win/lose layout. That layout
		// puts the guest before the host and blanks the handicap column header set in initViews.
		if(flag == 1){
			titleView.setText("让分盘");
			hostLabel.setText("主");
			guestLabel.setText("客");
		}else if(flag == 2){
			titleView.setText("大小盘");
			hostLabel.setText("大");
			guestLabel.setText("小");
		}else{
			titleView.setText("胜负");
			hostLabel.setText("客");
			guestLabel.setText("主");
			planteLabel.setText("");
		}
		// Started last, so the labels and flag are already in place when loading begins.
		new BasketLoadTask(Basket_OddsDetail.this).execute();
	}
	
	private void initViews(){
		returnButton = (LinearLayout)findViewById(R.id.top_pay_return);
		titleView = (TextView)findViewById(R.id.top_pay_tv_title);
		planteLabel = (TextView)findViewById(R.id.odds_plaente);
		planteLabel.setText("盘口");
		hostLabel = (TextView)findViewById(R.id.odds_plaente_host);
		guestLabel = (TextView)findViewById(R.id.odds_plaente_guest);
		companyList = (ListView)findViewById(R.id.list_company);
		oddsList = (ListView)findViewById(R.id.list_odds);
		// Both odds adapters are created up front, but only detailAdapter is attached now.
		// showOdds swaps adapters later as the flag requires.
		companyAdapter = new CompanyAdapter(Basket_OddsDetail.this,0);
		companyList.setAdapter(companyAdapter);
		detailAdapter = new OddsDetailAdapter(Basket_OddsDetail.this);
		planteAdapter = new PlanteDetailAdapter(Basket_OddsDetail.this);
		oddsList.setAdapter(detailAdapter);
		oddsList.setDivider(null);
		returnButton.setOnClickListener(new BasketBackClickListener(this));
	}
	/**
	 * Parses the details JSON array of the selected company into strings. Flags 1 and 2 use the handicap
	 * adapter and other flags use the detail adapter, so the list adapter is swapped on each call.
	 * A bad index or bad JSON is only printed, before any adapter change.
	 */
	@SuppressWarnings("unchecked")
	public void showOdds(){
		try{
			List data = new ArrayList();
			JSONArray d= new JSONArray(((BasketBall_odds)oddsItems.get(selectedIndex)).getDetails());
			for (int i=0;i<d.length();i++) {
				data.add(d.getString(i));
			}
			if(flag == 1 || flag == 2){
				oddsList.setAdapter(planteAdapter);
				planteAdapter.setData(data);
			}else{
				oddsList.setAdapter(detailAdapter);
				detailAdapter.setData(data);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_odds_details);
		initViews();
		loadHeader();
	}

}
