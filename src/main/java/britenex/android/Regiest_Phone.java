/*
 * Phone-number registration form with a header, a phone field, two password fields, an agreement
 * checkbox and an agreement link. bindViews finds every view and sets the header texts, then
 * attaches listeners. The return button, the switch-to-username link, the commit button and the
 * agreement link each get their own RegisterClickListener holding this activity. The input fields
 * and checkbox are package-private, so that listener class can read them. Pause and resume are
 * reported to the analytics agent.
 */
package britenex.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

public class Regiest_Phone extends Activity {

	private LinearLayout top_regist_return;
	private TextView top_regist_title;
	private TextView top_regist_name;
	private Button register_btn_commit;

	private TextView register_txt_treaty_p;
	
	
	/**
	 * Package-private so RegisterClickListener in this package can read the entered values.
	 */
	EditText reg_edit_phonenum;
	EditText reg_edit_pwd;
	EditText reg_edit_pwd1;
	CheckBox register_chk;
	
	
	
	private void bindViews() {
		top_regist_return = (LinearLayout) findViewById(R.id.top_regist_return);
		top_regist_title = (TextView) findViewById(R.id.top_regist_title);
		top_regist_name = (TextView) findViewById(R.id.top_regist_name);

		reg_edit_phonenum = (EditText) findViewById(R.id.reg_edit_phonenum);
		register_btn_commit = (Button) findViewById(R.id.register_btn_commit);
		reg_edit_pwd = (EditText) findViewById(R.id.reg_edit_pwd);
		// The second password field, whose view id is reg_edit_pwd2, is stored in reg_edit_pwd1.
		reg_edit_pwd1 = (EditText) findViewById(R.id.reg_edit_pwd2);
		
		register_chk=(CheckBox) findViewById(R.id.register_chk);
		register_txt_treaty_p=(TextView) findViewById(R.id.register_txt_treaty_p);
		
		// The header reads "phone number registration", and the second text offers "username
		// registration" instead.
		top_regist_title.setText("手机号注册");
		top_regist_name.setText("用戶名注册");

		// Runs last because every view field used in bindListeners must already be assigned;
		// earlier, the setOnClickListener calls would hit null fields.
		bindListeners();
	}

	private void bindListeners() {
		top_regist_return.setOnClickListener(new RegisterClickListener(this));
		top_regist_name.setOnClickListener(new RegisterClickListener(this));
		register_btn_commit.setOnClickListener(new RegisterClickListener(this));
		register_txt_treaty_p.setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regiest_phone);
		bindViews();
		
		
	}

	/**
	 * Paired with onResume so the analytics agent sees each session end.
	 */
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
