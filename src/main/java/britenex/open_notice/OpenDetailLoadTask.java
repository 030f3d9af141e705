package britenex.open_notice;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.OPen_winType;
import britenex.Model.OpenAffice;
import britenex.helper.LotteryIconHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Fetches one issue's draw (numbers, times, sales, pool) and its prize levels, and shows them: the
 * digit games' numbers in red boxes, K3's coloured by pattern, the others as red and blue balls.
 */
class OpenDetailLoadTask extends AsyncTask<Void, Void, AppCall> {

	static final String METHOD = "Notice.Detail";
	/** The digit games, whose numbers are shown in boxes. */
	static final int[] DIGIT_GAMES = { 3, 6, 63, 64 };
	/** The K3 lotteries on sale, whose numbers are coloured by their pattern. */
	static final int[] K3_GAMES = { 83, 84, 85, 86, 89, 90, 121, 124, 129 };

	private final OpenDetail activity;

	OpenDetailLoadTask(OpenDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter(METHOD, activity.lotId, activity.lotIssue);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "加载失败" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		Gson gson = new Gson();
		JsonObject result = gson.toJsonTree(call.Result).getAsJsonObject();
		OpenAffice open = gson.fromJson(result.get("Open"), OpenAffice.class);
		activity.openAffice = open;
		activity.mainImage.setImageResource(LotteryIconHelper.getIconResId(activity.lotId));
		activity.issueText.setText("第" + open.getName() + "期");
		activity.titleText.setText("开奖时间：" + open.getOpenTime());
		activity.saleText.setText("本期销量：" + open.getSumSales() + "元  奖池：" + open.getPrizePool() + "元");
		String numbers = open.getOpenNumber() == null ? "" : open.getOpenNumber();
		if (contains(DIGIT_GAMES, activity.lotId)) {
			activity.showRedrectBalls(numbers);
		} else if (contains(K3_GAMES, activity.lotId)) {
			activity.showBallsByPattern(numbers);
		} else {
			activity.showRedBlueBalls(numbers);
		}
		List<OPen_winType> winTypes = gson.fromJson(result.get("WinTypes"), new TypeToken<List<OPen_winType>>() {
		}.getType());
		activity.list.clear();
		activity.list.addAll(winTypes);
		activity.adapter.setData(activity.list);
	}

	static boolean contains(int[] ids, int id) {
		for (int each : ids) {
			if (each == id) {
				return true;
			}
		}
		return false;
	}
}
