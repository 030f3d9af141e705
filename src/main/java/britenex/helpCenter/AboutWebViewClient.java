package britenex.helpCenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the FAQ's links inside its own web view.
 */
class AboutWebViewClient extends WebViewClient {

	AboutWebViewClient(Help_self_question activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
