package britenex.open_notice;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;

import com.google.gson.Gson;

/**
 * Fetches one page (15 matches) of the chosen day's Jingcai results. The first page is cached and
 * then shown from the cache; a further page ("load more") is added to the list.
 */
class JcLoadTask extends AsyncTask<Integer, Void, AppCall> {

	static final String METHOD = "Notice.JcResults";
	static final int PAGE_SIZE = 15;

	private final Notice_jcClassify activity;
	private int pageIndex;

	JcLoadTask(Notice_jcClassify activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Integer... page) {
		pageIndex = page[0];
		return AppCall.PostCenter(METHOD, activity.lotteryId, activity.currentDate, pageIndex, PAGE_SIZE);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.footText.setText("加载更多");
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "加载失败" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		String content = new Gson().toJson(call.Result);
		if (pageIndex == 0) {
			activity.content = content;
			if (activity.insertRecord()) {
				activity.loadData();
			}
			return;
		}
		activity.parseContent(content);
		activity.adapter.notifyDataSetChanged();
		if (activity.itemCount < PAGE_SIZE && activity.footerShown) {
			activity.listView.removeFooterView(activity.footerView);
			activity.footerShown = false;
		}
	}
}
