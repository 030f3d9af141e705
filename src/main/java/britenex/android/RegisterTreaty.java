/*
 * Shows the registration agreement from a bundled HTML asset in a WebView with JavaScript enabled,
 * and TreatyWebClient is installed as its WebViewClient. The activity adds itself to the
 * MyApplication registry on creation and again on every restart.
 */
package britenex.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import britenex.myClass.MyApplication;
import britenex.tc.R;

public class RegisterTreaty extends Activity{
	private WebView webView;
	
	/**
	 * Requires setContentView to have run, or the WebView lookup returns null.
	 */
	private void initWebView(){
		webView=(WebView) findViewById(R.id.registertreaty_webview_main);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/zcxieyi.html");
		webView.setWebViewClient(new TreatyWebClient(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_treaty);
		
		MyApplication.getInstance().addActivity(this);
		
		initWebView();
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		// Adds the activity again on every restart, not only at creation.
		MyApplication.getInstance().addActivity(this);
	}
}
