package britenex.helpCenter;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the FAQ is handed to the system's browser.
 */
class HelpDownloadListener implements DownloadListener {

	private final Help_self_question activity;

	HelpDownloadListener(Help_self_question activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
