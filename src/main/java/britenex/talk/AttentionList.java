/*
 * Shows a screen whose title depends on the integer extra "attention_code". onCreate inflates the
 * layout, reads the code, finds the title view and then sets the title, so showTitle runs only
 * after both the code and the view exist.
 */
package britenex.talk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注/
 * 关注我的
 */
public class AttentionList extends Activity 
{
	private int attentionCode = 0;
	private TextView titleView;

	List items = new ArrayList();
	
	private void readIntent()
	{
		Intent intent = getIntent();
		// A missing extra reads as 0.
		this.attentionCode = intent.getIntExtra("attention_code", 0);
	}
	
	/**
	 * 获取控件的引用
	 */
	private void findViews()
	{
		this.titleView = (TextView)findViewById(R.id.attention_title);
	}
	
	private void initListeners()
	{
	}
	
	/**
	 * 显示标题
	 */
	private void showTitle()
	{
		// Only codes 1 and 2 change the title; any other value, including the default 0, keeps
		// whatever text the layout defines.
		if(attentionCode == 1)
			this.titleView.setText(R.string.attention_him);
		else if(attentionCode == 2)
			this.titleView.setText(R.string.him_attention);
	}
	
	
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attentionlist);

    this.readIntent();
    this.findViews();
    this.initListeners();
    this.showTitle();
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
