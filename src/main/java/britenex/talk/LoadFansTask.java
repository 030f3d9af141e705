package britenex.talk;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.attention_class;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads page "page" of whom the signed-in user follows (Type 0) or of their followers.
 */
class LoadFansTask extends AsyncTask<String, Void, AppCall> {

	private final FansActivity activity;

	LoadFansTask(FansActivity activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.Follows", Const.Code, activity.type, activity.page, activity.pageSize);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			if (activity.page > 1) {
				// The page before stays the last one loaded: the next scroll to the end asks again.
				activity.page--;
			}
			return;
		}
		List<attention_class> fans = new Gson().fromJson(new Gson().toJson(call.Result),
				new TypeToken<List<attention_class>>() {}.getType());
		activity.fans.addAll(fans);
		activity.adapter.setData(activity.fans);
	}
}
