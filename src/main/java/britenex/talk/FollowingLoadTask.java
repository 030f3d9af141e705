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
 * Loads the next page of the users the signed-in user follows into the picker's choices.
 */
class FollowingLoadTask extends AsyncTask<String, Void, AppCall> {

	private final Talk_atUser activity;

	FollowingLoadTask(Talk_atUser activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.Follows", Const.Code, 0, activity.pageIndex, activity.maxSelect);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			if (activity.pageIndex > 1) {
				// The page before, full, stays the last one loaded: the next scroll to the end asks again.
				activity.pageIndex--;
				activity.pageSize = activity.maxSelect;
			}
			return;
		}
		List<attention_class> users = new Gson().fromJson(new Gson().toJson(call.Result),
				new TypeToken<List<attention_class>>() {}.getType());
		if (activity.pageIndex == 1) {
			Talk_atUser.selectedUsers.clear();
		}
		Talk_atUser.selectedUsers.addAll(users);
		activity.pageSize = users.size();
		activity.userAdapter.setData(Talk_atUser.selectedUsers);
	}
}
