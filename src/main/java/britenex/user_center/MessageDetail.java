/*
 * Shows the detail thread for one suggestion. onCreate sets up the title and list views and binds
 * the back button. It then takes the Id extra into suggestId and starts MessageDetailLoadTask with
 * this activity. suggestItems, suggestAdapter and suggestList are package-visible, and no adapter
 * is set on the list in this class.
 */
package britenex.user_center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.adapter.SuggestAdapter;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageDetail extends Activity {
	
	boolean loaded = false;
	/**
	 * 标题控件
	 */
	private LinearLayout returnLayout;
	private TextView titleText;
	
	ListView suggestList;
	SuggestAdapter suggestAdapter;
	int suggestId;
	
	List suggestItems = new ArrayList();
	
	private void initViews()
	{
		returnLayout = (LinearLayout)findViewById(R.id.top_pay_return);
		titleText = (TextView)findViewById(R.id.top_pay_tv_title);
		
		titleText.setText("建议详细");
		
		suggestList = (ListView)findViewById(R.id.list_suggest);
	}
	
	private void bindClicks()
	{
		returnLayout.setOnClickListener(new MessageDetailReturnListener(this));
	}
	
	private void loadData()
	{
		Intent intent = this.getIntent();
		if (intent != null){
			// Bundle.getInt yields 0 when the "Id" key is absent.
			suggestId = intent.getExtras().getInt("Id");
			new MessageDetailLoadTask(this).execute();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestdetail);
		
		initViews();
		// bindClicks needs returnLayout, so initViews must come first.
		bindClicks();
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
