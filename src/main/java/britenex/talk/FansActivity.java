/*
 * Shows users in a grid, with the title chosen by the "Type" extra. onCreate builds the grid and
 * its adapter, then reads the type, sets the title and starts a LoadFansTask, and only then wires
 * the return button. pageSize, type and page are package-visible, so the scroll listener and the
 * task, which both receive this activity, can reach them.
 */
package britenex.talk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.adapter.FansAdapter;
import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/***
 * 关注
 *
 */
public class FansActivity extends Activity
{
	private TextView titleView;
	private GridView fansGrid;
	private LinearLayout returnButton;
	
	FansAdapter adapter;
	
	List fans = new ArrayList();
	
	/**
	 * This value is copied into ScrollLoadListener when initViews builds it, so changing the field
	 * afterwards does not change that listener's copy.
	 */
	int pageSize = 9;
	int type = 0;
	int page = 1;
	
	private void initViews()
	{
		this.titleView = (TextView)findViewById(R.id.top_uc_title);
		this.returnButton = (LinearLayout)findViewById(R.id.top_uc_return);
		
		this.fansGrid = (GridView)findViewById(R.id.list_fans);
		adapter = new FansAdapter(this);
		fansGrid.setAdapter(adapter);
		
		fansGrid.setOnScrollListener(new ScrollLoadListener(this,pageSize));
		
	}
	
	private void loadData()
	{
		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry extras, because the bundle is used without a null check.
		// A missing "Type" key reads as 0 and shows 我的关注; any other value shows 关注我的.
		type = bundle.getInt("Type");
		if(type == 0)		
			this.titleView.setText("我的关注");
		else	
			this.titleView.setText("关注我的");
		
		LoadFansTask task = new LoadFansTask(this);
		// Each load builds a new cached thread pool just for this one task.
		task.executeOnExecutor(Executors.newCachedThreadPool(), "");
	}

	private void setListeners()
	{
    this.returnButton.setOnClickListener(new ReturnClickListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fans);
		
		this.initViews();
		this.loadData();
		this.setListeners();
	}

	
	@Override
	protected void onPause() 
	{
		super.onPause();
		  MobclickAgent.onPause(this);
	}
  
	@Override
	protected void onResume() 
	{
		super.onResume();
		  MobclickAgent.onResume(this);
	}

}
