/*
 * On success the cached boards are deleted and rebuilt from the response, and the list is
 * replaced. addDefaultModule then appends the extra board before the adapter shows the list. A
 * failure leaves the cache and the list as they were.
 */
package britenex.talk;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.TalkModule;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the boards from the backend, stamps them with now, replaces the cache with them (plus
 * the videos board) and shows them.
 */
class TalkModuleTask extends AsyncTask<String, Void, AppCall> {

	private final TalkList activity;

	TalkModuleTask(TalkList activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.Boards");
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		List<TalkModule> modules = new Gson().fromJson(new Gson().toJson(call.Result),
				new TypeToken<List<TalkModule>>() {}.getType());
		activity.database.deleteByWhere(TalkModule.class, null);
		activity.talkModules = new ArrayList();
		for (TalkModule module : modules) {
			// Every board gets the same time text: activity.now formatted with the activity's
			// dateFormat.
			module.setTime(activity.dateFormat.format(activity.now));
			activity.talkModules.add(module);
			activity.database.save(module);
		}
		activity.addDefaultModule();
		activity.adapter.setData(activity.talkModules);
	}
}
