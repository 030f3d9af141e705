package britenex.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the agreement's links inside its own web view.
 */
class TreatyWebClient extends WebViewClient {

	TreatyWebClient(RegisterTreaty activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
