/*
 * Part of the lottery backend stand-in (see LotteryBackend): the high-frequency lotteries (quick-3,
 * 11-choose-5, 12-choose-5): extra-prize table, current issue, draws, miss data, bets and chases.
 */
package lotterybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lotterybackend.LotteryBackend.Session;

class GpcMethods {

	final LotteryBackend backend;

	GpcMethods(LotteryBackend backend) {
		this.backend = backend;
	}

	/** The extra prize per play code (lottery id × 100 + play suffix); codes without one are left out. */
	Object addBonus(Session session, JsonArray args) {
		return backend.data.getAsJsonObject("addBonus");
	}
}
