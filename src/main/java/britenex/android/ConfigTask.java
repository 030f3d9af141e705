package britenex.android;

import android.os.AsyncTask;

/**
 * Reads the backend's system settings for the welcome screen, off the main thread.
 */
class ConfigTask extends AsyncTask<String, Void, String> {

	private final WelcomeActivity activity;

	ConfigTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		return activity.loadSchemeLimitBuyRate(params.length > 0 ? params[0] : "");
	}
}
