package britenex.lotteryPage;

import britenex.Model.AppCall;
import britenex.service.LotteryService;

import org.json.JSONObject;

import java.util.Iterator;

/** The 11/12-choose-5 miss data from the backend, put per play name into a picker's cache. */
class SyxMissData {

	static boolean load(int lotteryId, java.util.Map cache) {
		try {
			AppCall call = LotteryService.getSyx5Miss(lotteryId);
			if (call == null || !"".equals(call.Error)) {
				return false;
			}
			JSONObject plays = AppCall.Object2Json(call.Result);
			for (Iterator<String> names = plays.keys(); names.hasNext();) {
				String name = names.next();
				cache.put(name, plays.getJSONArray(name));
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
