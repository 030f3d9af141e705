/*
 * Shows the withdrawal choice screen. It sets the title, then finds the return bar, the bank row
 * and the Alipay row. Each gets its own DrawListClickListener, which is handed this activity and
 * decides what a click does.
 */
package britenex.user_center;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

/**
 * 提款列表
 */
public class Member_drawList extends Activity{
	private LinearLayout returnLayout;
	private LinearLayout bankLayout;
	private LinearLayout alipayLayout;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState ) {
	  super.onCreate(savedInstanceState);
	  this.setContentView(R.layout.layout_memberdrawlist);
      this.initViews();
      this.bindListeners();
	}
	
	private void initViews()
	{
		returnLayout=(LinearLayout)this.findViewById(R.id.top_pay_return);
		titleView=(TextView)this.findViewById(R.id.top_pay_tv_title);
		titleView.setText("提款");
		bankLayout=(LinearLayout)this.findViewById(R.id.member_drawlistbank);
		alipayLayout=(LinearLayout)this.findViewById(R.id.member_drawlistalipay);
	}
	
	private void bindListeners()
	{
		// Each view gets a separate listener instance, and the listener tells the views apart.
		returnLayout.setOnClickListener(new DrawListClickListener(this));
		bankLayout.setOnClickListener(new DrawListClickListener(this));
		alipayLayout.setOnClickListener(new DrawListClickListener(this));
	}
}
