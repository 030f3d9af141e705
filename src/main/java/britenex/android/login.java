package britenex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import britenex.Model.App;
import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.T_Users;
import britenex.Model.User;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Sign-in: name and password against the backend. On success the user is kept in MyApplication
 * and T_Users, and the screen in returnTarget, when a caller set one, opens in its place.
 */
public class login extends Activity {

	static final String METHOD = "User.Login";

	/** The screen to come back to after signing in; every caller sets this one name. */
	public static WeakReference<Class> returnTarget;

	/**
	 * A page that is itself the place to come back to, with its own extras (the recharge web
	 * page sets itself here): when no returnTarget is set it is opened again after signing in.
	 */
	public static WeakReference<? extends Activity> sourceActivity;

	EditText nameEdit;
	EditText passwordEdit;
	TextView errorText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		MyApplication.getInstance().addActivity(this);
		nameEdit = (EditText) findViewById(R.id.login_name);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		errorText = (TextView) findViewById(R.id.login_error);
		((Button) findViewById(R.id.login_submit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		findViewById(R.id.login_register).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(login.this, Regiest_Phone.class));
			}
		});
		findViewById(R.id.login_forgot).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(login.this, ForgotPwdAccount.class));
			}
		});
	}

	void submit() {
		String name = nameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		if (name.length() == 0 || password.length() == 0) {
			errorText.setText("请输入用户名和密码");
			return;
		}
		errorText.setText("");
		new LoginTask().execute(name, password);
	}

	void onSignedIn(AppCall call) throws Exception {
		keepUser(call);
		Class target = returnTarget == null ? null : returnTarget.get();
		returnTarget = null;
		Activity source = sourceActivity == null ? null : sourceActivity.get();
		sourceActivity = null;
		if (target != null) {
			// A target that is the screen right below comes back as it was when this one finishes.
			if (!target.isInstance(below())) {
				startActivity(new Intent(this, target));
			}
		} else if (source != null && !source.isFinishing()) {
			startActivity(new Intent(source.getIntent()));
			source.finish();
		}
		finish();
	}

	/** The open screen listed in MyApplication right before this one, that is the one below it. */
	Activity below() {
		for (int i = MyApplication.activities.indexOf(this) - 1; i >= 0; i--) {
			Activity each = (Activity) MyApplication.activities.get(i);
			if (!each.isFinishing()) {
				return each;
			}
		}
		return null;
	}

	/** Keeps the signed-in user that the backend answered (sign-in or registration). */
	static void keepUser(AppCall call) throws Exception {
		String userJson = new Gson().toJson(call.Result);
		MyApplication.currentUser = new Gson().fromJson(userJson, User.class);
		MyApplication.loginFlag = true;
		App.APP_SESSION = call.SessionId;
		Const.Code = MyApplication.currentUser.Code;
		Const.Name = MyApplication.currentUser.Name;
		Const.UserId = String.valueOf(MyApplication.currentUser.Id);
		Const.FaceImageCode = MyApplication.currentUser.FaceImageCode;
		JSONObject user = new JSONObject(userJson);
		user.put("SessionId", call.SessionId);
		user.put("Error", call.Error);
		user.put("Result", userJson);
		T_Users.set_id(0);
		T_Users.InitUser(user);
	}

	class LoginTask extends AsyncTask<String, Void, AppCall> {

		@Override
		protected AppCall doInBackground(String... params) {
			return AppCall.PostCenter(METHOD, params[0], params[1]);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null) {
				errorText.setText("网络异常，请稍后再试");
				return;
			}
			if (!"".equals(call.Error)) {
				errorText.setText(call.Error);
				return;
			}
			try {
				onSignedIn(call);
			} catch (Exception e) {
				e.printStackTrace();
				errorText.setText("登录失败");
			}
		}
	}
}
