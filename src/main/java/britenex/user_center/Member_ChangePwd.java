/*
 * Password-change screen: it checks that the user is logged in, takes the old password and the new
 * one twice, and hands the change to ChangePwdTask. onCreate loads the layout, finds the views and
 * attaches click listeners. It then runs the network and login check, which onRestart repeats.
 * submit runs validateInput and, only when that passes, shows a progress dialog and starts
 * ChangePwdTask with this activity. The task and the ChangePwdClickListener instances all receive
 * this activity, and several of its fields have package access.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.User;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;

import java.lang.ref.WeakReference;

public class Member_ChangePwd extends Activity{
	private LinearLayout mainLayout,returnLayout;//主布局
	EditText oldPwdEdit,newPwdEdit,confirmPwdEdit;//修改密码所需的控件-原始密码，新密码，确认新密码
	private Button commitButton;//提交按钮
	ProgressDialog progressDialog ;//进度框
	private TextView titleText;//标题
	
	InputMethodManager inputMethodManager;//键盘控制管理器
	
	String text = "";

	/**
	 * 初始化主界面视图及控件属性
	 */

	private void initViews() 
	{
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		mainLayout = (LinearLayout)findViewById(R.id.member_changepwd_layout_main);
		oldPwdEdit = (EditText) findViewById(R.id.member_changepwd_edit_old);
		newPwdEdit = (EditText) findViewById(R.id.member_changepwd_edit_new);
		confirmPwdEdit = (EditText) findViewById(R.id.member_changepwd_edit_confirmnew);
		commitButton = (Button) findViewById(R.id.member_changepwd_btn_commit);
		
		titleText = (TextView) findViewById(R.id.top_pay_tv_title);
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		
		titleText.setText("修改密码");
	}

	/**
	 * 绑定界面上所有控件的点击监听器
	 */
	private void bindListeners() 
	{
		// Each view gets its own ChangePwdClickListener bound to this activity, and initViews must
		// have run first or these calls fail on null views.
		mainLayout.setOnClickListener(new ChangePwdClickListener(this));
		commitButton.setOnClickListener(new ChangePwdClickListener(this));
		returnLayout.setOnClickListener(new ChangePwdClickListener(this));
	}

	/**
	 * 校验输入框内容，校验成功返回 true , 校验失败返回false 并且抖动出错的输入框
	 */
	private Boolean validateInput()
	{
		// Only the first failing rule is reported. An empty old password stops the checks;
		// otherwise the new password must be 6 to 12 characters inclusive and must then equal the
		// confirmation. For example, a new "12345" fails on length, while a new "123456" with
		// confirmation "123457" fails as a mismatch.
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.edit_shake);
		//验证按钮点击
		Boolean temp = true;
		//1.原始密码验证
		if (oldPwdEdit.getText().toString().equals("")) 
		{
			oldPwdEdit.startAnimation(shake);	//执行动画,抖动输入框
			Toast.makeText(getApplicationContext(), "请填写原始密码", Toast.LENGTH_SHORT).show();
			temp = false;
		} 
		//2.新密码验证
		else if (newPwdEdit.getText().length() >= 6 && newPwdEdit.getText().length() <= 12) 
		{
			if (!newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) //新密码的两次输入不一致
			{
				newPwdEdit.startAnimation(shake);
				Toast.makeText(getApplicationContext(),"两次输入密码不一致",Toast.LENGTH_SHORT).show();
				temp = false;
			}
		} 
		else 
		{
			newPwdEdit.startAnimation(shake);
			Toast.makeText(getApplicationContext(), "密码长度必须在6-12个之间", Toast.LENGTH_SHORT).show();
			temp = false;
		}
		return temp;
	}

	//校验通过后提交数据
	final void submit()
	{
		// On failure validateInput has already shown its toast, and no dialog or task is created.
		if (validateInput())	//全部数据校验通过
		{			
			//利用进度框显示提交提示信息
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在提交,请稍后...");
			progressDialog.show();
			// The task gets this activity and one empty-string argument, and the dialog above is
			// already showing when it starts.
			new ChangePwdTask(this).execute("");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_changepwd);
		MyApplication.getInstance().addActivity(this);
		//键盘显示模式
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initViews();
		bindListeners();
		
		//检查登陆状态
		if (NetworkUtils.isNetworkAvailable(this)) 
		{
			if (!User.isLogin()) 
			{
				// The class to return to is stored in login's static field before this screen
				// finishes and the login screen starts.
				login.returnTarget = new WeakReference<Class>(Member_ChangePwd.class);
				Intent intent = new Intent(this, login.class);
				finish();
				startActivity(intent);
			}
		}
		else
		{
			NetworkUtils.notifyNoNetwork(Member_ChangePwd.this);
		}
		
	}

	@Override
	protected void onRestart() 
	{
		super.onRestart();
		// This repeats the registration and the login check, so coming back to this screen after
		// leaving it sends a logged-out user to login again.
		MyApplication.getInstance().addActivity(this);
		//检查登陆状态
		if (NetworkUtils.isNetworkAvailable(this)) 
		{
			if (!User.isLogin()) 
			{
				login.returnTarget = new WeakReference<Class>(Member_ChangePwd.class);
				Intent intent = new Intent(this, login.class);
				finish();
				startActivity(intent);
			}
		}
		else
		{
			NetworkUtils.notifyNoNetwork(Member_ChangePwd.this);
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
