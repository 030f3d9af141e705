package britenex.lotteryPage;

import britenex.Model.AppCall;
import britenex.service.LotteryService;

import com.google.gson.Gson;

import java.util.List;

/** The chart rows of a lottery from the backend (Issue and LotNum per draw, oldest first). */
class ChartRows {

	static final int ROWS = 10;

	static List load(int lotteryId) {
		AppCall call = LotteryService.getChart(lotteryId, ROWS);
		if (call == null || !"".equals(call.Error)) {
			return null;
		}
		Gson gson = new Gson();
		return gson.fromJson(gson.toJson(call.Result), List.class);
	}
}
