/*
 * Lists the printed tickets of one scheme. initViews sets up the title and a ListView backed by a
 * TicketAdapter. loadData then reads SchemeId from the intent and starts PrintDetailLoadTask with
 * this activity. ticketItems and adapter are package-visible fields.
 */
package britenex.user_center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.adapter.TicketAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class Print_detail extends Activity {
	
	int schemeId;
	
	/* -------------- 标题信息 -------------*/
	private LinearLayout returnLayout;
	private TextView titleText;
	
	private ListView printList;
	List ticketItems = new ArrayList();
	TicketAdapter adapter;
	
	private void loadData(){
		Intent intent = this.getIntent();
		// Assumes the intent carries extras; SchemeId reads as 0 if the key is missing.
		Bundle b = intent.getExtras();
		schemeId = b.getInt("SchemeId");
		// Runs on a freshly created cached thread pool instead of the default serial executor, so
		// it does not wait behind other tasks; a new pool is made on each call.
		new PrintDetailLoadTask(this).executeOnExecutor(Executors.newCachedThreadPool(),new String[]{""});
	}
	
	private void initViews()
	{
		returnLayout = (LinearLayout)findViewById(R.id.top_pay_return);
		titleText = (TextView)findViewById(R.id.top_pay_tv_title);
		printList = (ListView)findViewById(R.id.list_print);
		
		titleText.setText("出票明细");
		
		adapter = new TicketAdapter(this);
		printList.setAdapter(adapter);
		// A null divider removes the lines between rows.
		printList.setDivider(null);
	}
	
	private void bindClicks()
	{
		returnLayout.setOnClickListener(new PrintDetailReturnListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_print);
		initViews();
		// initViews runs first so the adapter already exists when loading starts.
		loadData();
		bindClicks();
	}

}
