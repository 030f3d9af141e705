/*
 * Shows a web page inside the app. The address is taken from the "url" extra of the launching
 * intent and loaded into a JavaScript-enabled WebView with PayczkWebViewClient attached. Before
 * loading, onCreate stores this activity in login.sourceActivity as a weak reference, which does
 * not keep it from being collected.
 */
package britenex.user_center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import britenex.android.login;
import britenex.tc.R;

import java.lang.ref.WeakReference;

public class Member_payczkWebView extends Activity {
	/**********************************************普通属性****************************************************/
	private WebView webView = null;
	private String url = "";//web加载URL

	/*****************************************基本方法****************************************************/
	private void initView() {
		webView = (WebView) findViewById(R.id.member_payczkwebview_wview);
		webView.getSettings().setJavaScriptEnabled(true);//开启webView的JavaScript支持
		//取出传过来的url参数
		Intent it = getIntent();
		// Without any extras nothing is loaded and only a toast is shown, so the WebView stays
		// blank.
		if (it.getExtras()!=null) {
			Bundle urlBundle = it.getExtras();
			url = urlBundle.getString("url");
			webView.loadUrl(url);
			webView.setWebViewClient(new PayczkWebViewClient(this));
		} else {
			//未传入参数，提示加载失败
			Toast.makeText(Member_payczkWebView.this, "加载失败,请稍后重试。", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_payczkwebview);
		login.sourceActivity = new WeakReference<>(Member_payczkWebView.this);
		initView();
	}
}
