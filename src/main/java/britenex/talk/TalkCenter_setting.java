/*
 * Builds a settings screen. onCreate inflates the layout, and findViews stores a save button, a
 * prize-rate field and four check boxes in package-visible fields. setListeners then attaches
 * SettingBackListener to the return button, the only listener set here, so findViews must run
 * before it.
 */
package britenex.talk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

public class TalkCenter_setting extends Activity
{
	private LinearLayout returnButton;
	LinearLayout saveButton;
	
	EditText prizeRateInput;
	
	CheckBox prizeCheckBox;
	CheckBox allCheckBox;
	CheckBox copyCheckBox;
	CheckBox rateCheckBox;

	
	
	private void findViews()
	{
		this.returnButton = (LinearLayout)findViewById(R.id.talk_setting_return);
		this.saveButton = (LinearLayout)findViewById(R.id.talk_set_save);
		
		this.prizeRateInput = (EditText)findViewById(R.id.edit_prize_rate);
		
		this.prizeCheckBox = (CheckBox)findViewById(R.id.checkbox_prize);
		this.allCheckBox = (CheckBox)findViewById(R.id.checkbox_all);
		this.copyCheckBox = (CheckBox)findViewById(R.id.check_can_copy);
		this.rateCheckBox = (CheckBox)findViewById(R.id.check_rate_chose);
		
	}
	
	private void setListeners()
	{
		this.returnButton.setOnClickListener(new SettingBackListener(this));
		
	}
	
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.talk_center_setting);
    
    this.findViews();
    this.setListeners();
  }

  
	@Override
	protected void onPause() 
	{
		super.onPause();
		  // onPause and onResume are reported to MobclickAgent as a pair, which brackets each
		  // visible period of the screen.
		  MobclickAgent.onPause(this);
	}
  
	@Override
	protected void onResume() 
	{
		super.onResume();
		  MobclickAgent.onResume(this);
	}
  
}
