/*
 * Screen for recovering a user name with a phone number and a verification code. onCreate sets the
 * layout and looks up the views in initViews. It then hands this activity to three listeners, one
 * each for the return bar, the verify button and the commit button, so any work on click happens
 * in those classes. phoneEdit, verifyCodeEdit, verifyButton, progressDialog and presenter are
 * package-private, so same-package classes can reach them; presenter starts null and is not
 * assigned here.
 */
package britenex.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

/**
 * 找回用户名
 */
public class FindAccount extends Activity {

	private TextView titleView;
	private LinearLayout returnLayout;

	private Button commitButton;
	EditText phoneEdit;
	EditText verifyCodeEdit;
	Button verifyButton;
	ProgressDialog progressDialog;
	FindAccountPresenter presenter = null;
	
	private void initViews(){
		titleView = (TextView)findViewById(R.id.top_pay_tv_title);
		returnLayout = (LinearLayout)findViewById(R.id.top_pay_return);
		commitButton = (Button)findViewById(R.id.account_commit);
		phoneEdit = (EditText)findViewById(R.id.account_phone);
		verifyCodeEdit = (EditText)findViewById(R.id.account_verfycode);
		verifyButton = (Button)findViewById(R.id.accoont_verfy_btn);
		
		titleView.setText("找回密码/用户名");
		
	}
	
	private void bindListeners(){
		returnLayout.setOnClickListener(new FindAccountReturnClickListener(this));
		verifyButton.setOnClickListener(new FindAccountVerifyClickListener(this));
		commitButton.setOnClickListener(new FindAccountCommitClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_account);
		
		initViews();
		bindListeners();
	}
	
	
}
