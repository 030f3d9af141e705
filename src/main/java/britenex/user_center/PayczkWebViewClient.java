package britenex.user_center;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Keeps the payment pages inside the web view; a page that fails to load is told with a toast.
 */
public class PayczkWebViewClient extends WebViewClient {

	private final Member_payczkWebView activity;

	public PayczkWebViewClient(Member_payczkWebView activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, "加载失败,请稍后重试。", Toast.LENGTH_SHORT).show();
	}
}
