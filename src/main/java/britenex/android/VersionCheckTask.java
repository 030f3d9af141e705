/*
 * Fetches the newest version on a background thread as a JsonObject, then on the main thread
 * compares its VersionCode with the installed versionCode. Only a strictly larger code shows the
 * dialog, whose positive button opens Url with ACTION_VIEW.
 */
package britenex.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import britenex.Model.AppCall;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Asks the backend for the newest version; when it is newer than the installed one, offers the
 * download.
 */
class VersionCheckTask extends AsyncTask<String, Void, JsonObject> {

	static final String METHOD = "System.Version";

	private final MainPageActivity activity;

	VersionCheckTask(MainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JsonObject doInBackground(String... params) {
		AppCall call = AppCall.PostCenter(METHOD);
		if (call == null || !"".equals(call.Error) || call.Result == null) {
			return null;
		}
		Gson gson = new Gson();
		// Serialising Result and parsing it again gives a JsonObject that can be read by key.
		return gson.fromJson(gson.toJson(call.Result), JsonObject.class);
	}

	@Override
	protected void onPostExecute(JsonObject latest) {
		// A failed call or a closing page shows nothing.
		if (latest == null || activity.isFinishing()) {
			return;
		}
		int installed;
		try {
			installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		// Equal codes count as current: installed 12 with latest 12 returns, while latest 13
		// offers the update.
		if (latest.get("VersionCode").getAsInt() <= installed) {
			return;
		}
		// Final so the button's lambda can use it.
		final String url = latest.get("Url").getAsString();
		new AlertDialog.Builder(activity).setTitle("发现新版本")
				.setMessage("新版本 " + latest.get("VersionName").getAsString() + " 已发布，是否更新？")
				.setPositiveButton("更新", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
				.setNegativeButton("以后再说", null).show();
	}
}
