package britenex.android;

import britenex.Model.AppCall;
import britenex.Model.LotteryInSale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the lotteries on sale from the backend into MainPageActivity.sharedList, then has the
 * main page fill its grids.
 */
class InitTask implements Runnable {

	static final String METHOD = "Lottery.InSale";

	private final MainPageActivity activity;

	InitTask(MainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppCall call = AppCall.PostCenter(METHOD);
		if (call == null || !"".equals(call.Error) || call.Result == null) {
			return;
		}
		Gson gson = new Gson();
		List<LotteryInSale> lotteries = gson.fromJson(gson.toJson(call.Result),
				new TypeToken<List<LotteryInSale>>() {}.getType());
		MainPageActivity.sharedList = lotteries;
		new MainHandler(activity).sendEmptyMessage(MainHandler.LOTTERIES_LOADED);
	}
}
