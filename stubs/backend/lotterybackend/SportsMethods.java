/*
 * Part of the lottery backend stand-in: the sports lotteries (jingcai football 72 and basketball 73,
 * Beijing single match 45, football pools 74/75) and joint buying. Matches are seeded in data.json
 * under "matches" with a day offset from today; orders are kept under "schemes".
 */
package lotterybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import lotterybackend.LotteryBackend.Fault;
import lotterybackend.LotteryBackend.Session;

class SportsMethods {

	private final LotteryBackend backend;

	SportsMethods(LotteryBackend backend) {
		this.backend = backend;
	}

	JsonArray array(String key) {
		if (!backend.data.has(key)) {
			backend.data.add(key, new JsonArray());
		}
		return backend.data.getAsJsonArray(key);
	}

	static JsonObject signedIn(Session session) throws Fault {
		if (session.user == null) {
			throw new Fault(LotteryBackend.NOT_SIGNED_IN);
		}
		return session.user;
	}

	static String day(int offset, String pattern) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat(pattern).format(c.getTime());
	}

	/**
	 * Arguments: lottery id. The matches on sale of that lottery (任选九 sells the 胜负彩 issue),
	 * dated from today by their Day offset, in match-number order as seeded.
	 */
	Object matchList(Session session, JsonArray args) {
		int lotteryId = args.get(0).getAsInt();
		int stored = lotteryId == 75 ? 74 : lotteryId;
		JsonArray list = new JsonArray();
		for (JsonElement each : array("matches")) {
			JsonObject seed = each.getAsJsonObject();
			if (seed.get("LotteryId").getAsInt() != stored) {
				continue;
			}
			JsonObject match = seed.deepCopy();
			int offset = match.has("Day") ? match.remove("Day").getAsInt() : 0;
			String date = day(offset, "yyyy-MM-dd");
			if (!match.has("IssueName")) {
				match.addProperty("IssueName", date);
			}
			match.addProperty("LotteryId", lotteryId);
			match.addProperty("MatchTime", date + " " + match.remove("Time").getAsString());
			match.addProperty("StopSellTime", match.get("MatchTime").getAsString());
			if (match.has("BetSps") && match.get("BetSps").isJsonObject()) {
				match.addProperty("BetSps", match.remove("BetSps").toString());
			}
			list.add(match);
		}
		return list;
	}

	/**
	 * Arguments: lottery id, issue, bet content, money. Stores the order as the signed-in user's
	 * scheme and lowers the balance; answers the new balance.
	 */
	Object bet(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		double money = args.get(3).getAsDouble();
		if (money <= 0 || args.get(2).getAsString().isEmpty()) {
			throw new Fault("投注内容有误");
		}
		double balance = user.get("Balance").getAsDouble();
		if (balance < money) {
			throw new Fault("余额不足");
		}
		JsonObject scheme = newScheme(user, args.get(0).getAsInt(), args.get(1).getAsString(),
				args.get(2).getAsString(), money);
		array("schemes").add(scheme);
		user.addProperty("Balance", balance - money);
		return balance - money;
	}

	JsonObject newScheme(JsonObject user, int lotteryId, String issue, String content, double money) {
		JsonObject scheme = new JsonObject();
		scheme.addProperty("SchemeId", 1 + array("schemes").size());
		scheme.addProperty("Code", "S" + (10000 + array("schemes").size()));
		scheme.addProperty("UserId", user.get("Id").getAsInt());
		scheme.addProperty("InitUserName", user.get("Name").getAsString());
		scheme.addProperty("InitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		scheme.addProperty("LotteryId", lotteryId);
		scheme.addProperty("LotteryName", lotteryName(lotteryId));
		scheme.addProperty("IsuseName", issue);
		scheme.addProperty("LotteryNumber", content);
		scheme.addProperty("Money", money);
		scheme.addProperty("ShareCount", 1);
		scheme.addProperty("BuyedShare", 1);
		return scheme;
	}

	String lotteryName(int lotteryId) {
		for (JsonElement each : backend.data.getAsJsonArray("lotteries")) {
			if (each.getAsJsonObject().get("LotId").getAsInt() == lotteryId) {
				return each.getAsJsonObject().get("LotName").getAsString();
			}
		}
		return "";
	}
}
