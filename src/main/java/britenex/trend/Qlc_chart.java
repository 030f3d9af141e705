/*
 * Shows a ball trend chart under a fixed title. onCreate binds the back button, header and list,
 * starts QlcLoadTask, and then sets a QlcBallAdapter whose selection jumps to the last row.
 */
package britenex.trend;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Qlc_chart extends Activity
{
	private LinearLayout backButton;
	
	private TextView titleText;
	ListView listView;
	
	RelativeLayout headLayout;

	List dataList = new ArrayList();

	QlcBallAdapter adapter;
	/**
	 * The header and the list each get their own HeadTouchListener instance; the header is made
	 * focusable and clickable so that it takes part in touch handling.
	 */
	private void initViews()
	{
		this.backButton = ((LinearLayout) findViewById(R.id.top_pay_return));
		this.titleText = ((TextView) findViewById(R.id.top_pay_tv_title));
		this.titleText.setText("七乐彩走势");
		listView = ((ListView) findViewById(R.id.chart_listView));
		headLayout = ((RelativeLayout) findViewById(R.id.chart_head_forward));
		headLayout.setFocusable(true);
		headLayout.setClickable(true);
		headLayout.setOnTouchListener(new HeadTouchListener(this));
		listView.setOnTouchListener(new HeadTouchListener(this));
	
	}

	
	/**
	 * The activity is passed twice to the adapter. setSelection(dataList.size()) moves to the last
	 * row, which is position 0, the top, while dataList is still empty.
	 */
	private void initAdapter()
	{
		adapter = new QlcBallAdapter(this, this, R.layout.qlc_ball);
		listView.setAdapter(adapter);
		listView.setSelection(dataList.size());
	
	}

	private void bindListeners()
	{
		this.backButton.setOnClickListener(new BackClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_qlc_chart);

		initViews();

		bindListeners();

		// The load task is started before initAdapter creates the adapter.
		new QlcLoadTask(this).execute(new String[]
		{ "" });

		initAdapter();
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
