/*
 * Shows a bundled HTML asset in a WebView with JavaScript enabled, and registers the activity with
 * MyApplication on create and on restart.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import britenex.myClass.MyApplication;
import britenex.tc.R;

public class Lottery_Treaty extends Activity {
	
	private WebView webView;
	
	private void initWebView() {
		webView = (WebView)findViewById(R.id.registertreaty_webview_main);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/goucaixieyi.html");
		// The client is attached after loadUrl; from then on, page navigation events go to
		// TreatyWebViewClient, which holds this activity.
		webView.setWebViewClient(new TreatyWebViewClient(this));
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
		MyApplication.getInstance().addActivity(this);
	}

}
