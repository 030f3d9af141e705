package britenex.bonus;

import britenex.Model.AppCall;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extra prize (加奖) per play code (lottery id × 100 + play suffix), from the backend's table
 * ("Lottery.AddBonus"). The table is loaded once in the background when the first calculator is
 * made; until it is there, and for a code it doesn't hold, the extra prize is 0.
 */
public class BonusCalculator {

	static final Map<Integer, Double> TABLE = new HashMap<Integer, Double>();
	static volatile boolean loaded = false;

	public BonusCalculator() {
		if (!loaded) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					load();
				}
			}).start();
		}
	}

	/** Fetches the table; true once it is held. */
	public static synchronized boolean load() {
		if (loaded) {
			return true;
		}
		try {
			AppCall call = AppCall.PostCenter("Lottery.AddBonus");
			if (call != null && "".equals(call.Error) && call.Result != null) {
				JSONObject table = AppCall.Object2Json(call.Result);
				synchronized (TABLE) {
					for (java.util.Iterator<String> keys = table.keys(); keys.hasNext();) {
						String key = keys.next();
						TABLE.put(Integer.valueOf(key), table.getDouble(key));
					}
				}
				loaded = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loaded;
	}

	/** The extra prize of a play code, 0 when there is none. */
	public double getBonus(int playCode) {
		synchronized (TABLE) {
			Double bonus = TABLE.get(playCode);
			return bonus == null ? 0 : bonus;
		}
	}

	/** K3: lottery id and play suffix. */
	public double getExtraBonus(int lotteryId, int key) {
		return getBonus(lotteryId * 100 + key);
	}

	/** 12-choose-5: the whole play code (88xx). */
	public double getAddedBonus(int playCode) {
		return getBonus(playCode);
	}
}
