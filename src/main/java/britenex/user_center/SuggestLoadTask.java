/*
 * Posts Member.Suggests on a background thread. Back on the UI thread, it shows the network or
 * backend error, or it parses the result into rows, replaces the activity's suggestion list with
 * them and gives that list to the adapter.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Suggest;

import java.util.List;

/** Loads the user's earlier suggestions and their replies into the list. */
class SuggestLoadTask extends AsyncTask<String, Void, AppCall> {

	private final Member_Suggest activity;

	SuggestLoadTask(Member_Suggest activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Member.Suggests");
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			// Parsing happens before the clear, so a parse failure keeps the old rows on screen.
			List rows = Suggest.getSuggestList(call.Result);
			activity.suggestions.clear();
			activity.suggestions.addAll(rows);
			activity.adapter.setItems(activity.suggestions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
