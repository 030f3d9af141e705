/*
 * Full-screen splash screen. onCreate starts ConfigTask, stores the CPS id in Const.CPS_ID, seeds
 * a few settings and copies optional "agentName" and "json" extras into static fields. It then
 * starts StartupRunnable on a background thread. openMainPage replaces this screen with
 * MainPageActivity, and loadSchemeLimitBuyRate fetches one system setting into
 * MyApplication.systemSetting. The static fields are shared with other classes through the class
 * name.
 */
package britenex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.util.CpsLoader;
import britenex.myClass.MyApplication;
import britenex.myClass.PreferenceHelper;
import britenex.tc.R;

import com.analytics.agent.IdLogger;

import org.json.JSONObject;

public class WelcomeActivity extends Activity {

	private PreferenceHelper preferenceHelper;

	public int statusCode = 0;
	public String message = "";

	public static boolean hasJson = false;
	public static JSONObject jsonData = null;
	public static String agentName = "";
	public static String jsonText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcome);

		MyApplication.getInstance().addActivity(this);

		new ConfigTask(this).execute(new String[] {});

		loadCpsId();

		initSettings();

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// Reads the extras only when "json" is present. agentName is read first, so if only
			// "json" is supplied, toString on the null agentName throws, the catch clears hasJson,
			// and neither static field is assigned.
			if (bundle.get("json") != null) {
				try {
					agentName = bundle.get("agentName").toString();
					jsonText = bundle.get("json").toString();
				} catch (Exception ex) {
					hasJson = false;
					ex.printStackTrace();
				}
			}
		}

		// The startup work runs off the UI thread so onCreate can return and the splash layout can
		// draw.
		StartupRunnable startupRunnable = new StartupRunnable(this);
		Thread runner = new Thread(startupRunnable);
		runner.start();
	}

	/**
	 * Loads the CPS string, logs it, strips every occurrence of Const.CPS_STR and parses the rest
	 * as an int. For example, Const.CPS_STR followed by 15 yields 15. A load failure or
	 * non-numeric remainder sets CPS_ID to -1.
	 */
	private void loadCpsId() {
		try {
            String cpsStr = CpsLoader.load(this, "ydniu82412");
			IdLogger.record(cpsStr);
            Const.CPS_ID = Integer.parseInt(cpsStr.replace(Const.CPS_STR, ""));
		} catch (Exception e) {
			e.printStackTrace();
			Const.CPS_ID = -1;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on the splash screen closes every activity in the MyApplication registry through
		// finishAll, not just this one.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MyApplication.getInstance().finishAll();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	Handler handler = new WelcomeHandler(this);

	/**
	 * Posts "System.Settings" and, only when Error is empty, splits Result on ':' and parses the
	 * second piece. For example, a Result of "rate:0.3" stores 0.3 in InitSchemeLimitBuyRate. A
	 * missing colon or bad number throws, is printed, and leaves the setting unchanged; the method
	 * always returns an empty string.
	 */
	final String loadSchemeLimitBuyRate(String json) {

		double schemeLimitBuyRate;
		try {

			AppCall result = AppCall.PostCenter("System.Settings");
			if (result != null) {
				if ("".equals(result.Error)) {
					String[] tmpStrArr = ("" + result.Result).split(":");
					schemeLimitBuyRate = Double.parseDouble(tmpStrArr[1]);
					MyApplication.systemSetting.InitSchemeLimitBuyRate = schemeLimitBuyRate;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * The intent is built while the activity is still alive, and finish removes the splash from
	 * the back stack.
	 */
	final void openMainPage() {
		Intent intent = new Intent(WelcomeActivity.this, MainPageActivity.class);
		this.finish();
		startActivity(intent);
	}

	/**
	 * For each of SendEmail, SendSMS, VibrateSelect and ShakeRandom, writes 1 only when the stored
	 * value is negative. With 0 passed as the fallback, a missing key reads 0 and stays unwritten.
	 * The edits are saved once, with commit.
	 */
	private void initSettings() {
		preferenceHelper = PreferenceHelper.getInstance();
		SharedPreferences.Editor editor = preferenceHelper
				.getEditor("Set", Context.MODE_PRIVATE, this);
		if (preferenceHelper.getInt("Set", "SendEmail", 0, this) < 0)
			editor.putInt("SendEmail", 1);
		if (preferenceHelper.getInt("Set", "SendSMS", 0, this) < 0)
			editor.putInt("SendSMS", 1);
		if (preferenceHelper.getInt("Set", "VibrateSelect", 0, this) < 0)
			editor.putInt("VibrateSelect", 1);
		if (preferenceHelper.getInt("Set", "ShakeRandom", 0, this) < 0)
			editor.putInt("ShakeRandom", 1);
		editor.commit();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
