package britenex.lotteryPage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the purchase agreement's links inside its own web view.
 */
public class TreatyWebViewClient extends WebViewClient {

	public TreatyWebViewClient(Lottery_Treaty activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
