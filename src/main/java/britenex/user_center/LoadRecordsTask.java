/*
 * Notes how many records are shown, asks for the page that follows them and, on success, appends
 * the returned Rows to activity.records. It then binds the adapter and sets the empty view and the
 * more footer. The footer's click runs this same task, so each run continues from the list's
 * current end.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.BuyDetails;
import britenex.adapter.BetRecordAdapter;
import britenex.api.ApiClient2;

import com.google.gson.Gson;

import org.json.JSONArray;

/**
 * Loads the next ten winning records (type 2) of the given date range (-1: all) after those
 * shown; a full page shows the "more" footer.
 */
class LoadRecordsTask extends AsyncTask<Integer, Void, AppCall> {

	static final int PAGE_SIZE = 10;

	private final WinBetRecord activity;

	private int startSize;

	LoadRecordsTask(WinBetRecord activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		startSize = activity.records.size();
	}

	@Override
	protected AppCall doInBackground(Integer... params) {
		// With ten per page, 0 shown asks for page 1, 10 shown for page 2 and 20 shown for page 3.
		return ApiClient2.loadBetRecords(PAGE_SIZE, startSize / PAGE_SIZE + 1, 2, params[0]);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (call == null) {
			activity.networkLayout.setVisibility(View.VISIBLE);
			return;
		}
		if (!"".equals(call.Error)) {
			Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		// If the list changed size while the request was out, for example because another load
		// finished first, this result is dropped so the same page is not appended twice.
		if (activity.records.size() != startSize) {
			return;
		}
		int count = 0;
		try {
			JSONArray rows = AppCall.Object2Json(call.Result).getJSONArray("Rows");
			count = rows.length();
			for (int i = 0; i < count; i++) {
				activity.records.add(new Gson().fromJson(rows.getString(i), BuyDetails.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (activity.adapter == null) {
			activity.adapter = new BetRecordAdapter(activity, activity.records);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.setList(activity.records);
		}
		activity.emptyView.setVisibility(activity.records.isEmpty() ? View.VISIBLE : View.GONE);
		activity.footView.setVisibility(count >= PAGE_SIZE ? View.VISIBLE : View.GONE);
	}
}
