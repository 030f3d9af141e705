/*
 * Part of the lottery backend stand-in: the sports lotteries (jingcai football 72 and basketball 73,
 * Beijing single match 45, football pools 74/75) and joint buying. Matches are seeded in data.json
 * under "matches" with a day offset from today; orders are kept under "schemes".
 */
package lotterybackend;

import static lotterybackend.LotteryBackend.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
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
				match.addProperty("IssueName", day(offset, "yyyyMMdd"));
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
	 * Arguments: lottery id, issue, bet content (URL-encoded as the slips send it), money. Stores
	 * the order as the signed-in user's scheme and lowers the balance; answers the new balance.
	 */
	Object bet(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		double money = args.get(3).getAsDouble();
		String content = decode(args.get(2).getAsString());
		pay(user, money);
		JsonObject scheme = newScheme(user, args.get(0).getAsInt(), args.get(1).getAsString(), content, money);
		array("schemes").add(scheme);
		return user.get("Balance").getAsDouble();
	}

	/**
	 * Arguments as Sports.Bet. A joint-buy scheme of one share a yuan; the initiator takes the
	 * settings' least part (SchemeLimitBuyRate) of it and pays that. Answers the scheme's Id and
	 * the new balance.
	 */
	Object launch(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		int shares = (int) Math.ceil(args.get(3).getAsDouble());
		String content = decode(args.get(2).getAsString());
		double rate = backend.data.getAsJsonObject("settings").get("SchemeLimitBuyRate").getAsDouble();
		int own = Math.max(1, (int) Math.ceil(shares * rate));
		pay(user, own);
		JsonObject scheme = newScheme(user, args.get(0).getAsInt(), args.get(1).getAsString(), content, shares);
		scheme.addProperty("ShareCount", shares);
		scheme.addProperty("ShareMoney", 1);
		scheme.addProperty("BuyedShare", 0);
		scheme.addProperty("IsHemai", true);
		scheme.add("Buyers", new JsonArray());
		buy(scheme, user, own, own);
		array("schemes").add(scheme);
		JsonObject answer = new JsonObject();
		answer.add("Id", scheme.get("SchemeId"));
		answer.add("Balance", user.get("Balance"));
		return answer;
	}

	/** Arguments: scheme id, shares. Buys shares of a joint-buy scheme; answers the new balance. */
	Object buyShares(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		JsonObject scheme = scheme(args.get(0).getAsInt());
		int shares = args.get(1).getAsInt();
		int left = scheme.get("ShareCount").getAsInt() - scheme.get("BuyedShare").getAsInt();
		if (shares < 1) {
			throw new Fault("请输入认购份数");
		}
		if (shares > left) {
			throw new Fault("认购份数超过剩余份数(" + left + "份)");
		}
		double money = shares * scheme.get("ShareMoney").getAsDouble();
		pay(user, money);
		buy(scheme, user, shares, money);
		return user.get("Balance").getAsDouble();
	}

	/** Arguments: scheme id. The scheme as the scheme screens read it, with its match rows. */
	Object detail(Session session, JsonArray args) throws Fault {
		JsonObject scheme = scheme(args.get(0).getAsInt()).deepCopy();
		scheme.add("Id", scheme.get("SchemeId"));
		scheme.add("IssueName", scheme.get("IsuseName"));
		scheme.add("BetTimes", scheme.get("Multiple"));
		scheme.add("BetMoney", scheme.get("Money"));
		scheme.add("BetSimples", scheme.get("LotteryNumber"));
		if (!scheme.has("Matches")) {
			scheme.add("Matches", new JsonArray());
		}
		return scheme;
	}

	/** Arguments: issue. The newest joint-buy scheme of that issue, as the scheme screen shows it. */
	Object issueScheme(Session session, JsonArray args) throws Fault {
		JsonObject found = null;
		for (JsonElement each : array("schemes")) {
			JsonObject scheme = each.getAsJsonObject();
			if (scheme.has("IsHemai") && scheme.get("IsHemai").getAsBoolean()
					&& scheme.get("IsuseName").getAsString().equals(args.get(0).getAsString())) {
				found = scheme;
			}
		}
		if (found == null) {
			throw new Fault("该期暂无合买方案");
		}
		int count = found.get("ShareCount").getAsInt();
		int bought = found.get("BuyedShare").getAsInt();
		JsonObject info = new JsonObject();
		info.addProperty("SchemeId", found.get("SchemeId").getAsString());
		info.addProperty("LotId", found.get("LotteryId").getAsString());
		info.addProperty("Name", found.get("InitUserName").getAsString());
		info.addProperty("IsuseName", found.get("IsuseName").getAsString());
		info.addProperty("lotContent", found.get("LotteryNumber").getAsString());
		info.addProperty("ShareMoney", found.get("ShareMoney").getAsString());
		info.addProperty("CountShare", String.valueOf(bought));
		info.addProperty("RemainingShare", String.valueOf(count - bought));
		info.addProperty("Progress", found.get("Schedule").getAsString() + "%");
		info.addProperty("BonusScale", found.get("InitUserCopyBonus").getAsString());
		info.addProperty("AssureMoney", found.get("AssureMoney").getAsString());
		info.addProperty("MinShare", 1);
		return info;
	}

	JsonObject scheme(int id) throws Fault {
		for (JsonElement each : array("schemes")) {
			if (each.getAsJsonObject().get("SchemeId").getAsInt() == id) {
				return each.getAsJsonObject();
			}
		}
		throw new Fault("方案不存在");
	}

	static String decode(String content) throws Fault {
		try {
			return URLDecoder.decode(content, "UTF-8");
		} catch (Exception e) {
			throw new Fault("投注内容有误");
		}
	}

	static void pay(JsonObject user, double money) throws Fault {
		double balance = user.get("Balance").getAsDouble();
		if (money <= 0) {
			throw new Fault("投注内容有误");
		}
		if (balance < money) {
			throw new Fault("余额不足");
		}
		user.addProperty("Balance", balance - money);
	}

	static void buy(JsonObject scheme, JsonObject user, int shares, double money) {
		JsonObject buyer = new JsonObject();
		buyer.addProperty("UserId", user.get("Id").getAsInt());
		buyer.addProperty("Share", shares);
		buyer.addProperty("Money", money);
		scheme.getAsJsonArray("Buyers").add(buyer);
		int bought = scheme.get("BuyedShare").getAsInt() + shares;
		scheme.addProperty("BuyedShare", bought);
		scheme.addProperty("Schedule", Math.round(bought * 100.0 / scheme.get("ShareCount").getAsInt()));
	}

	/**
	 * A one-share scheme of the user's order, in the fields the member records read (the caller
	 * stores it); a sports order "code;passes;multiple;matches" also keeps its match rows.
	 */
	JsonObject newScheme(JsonObject user, int lotteryId, String issue, String content, double money) {
		String[] parts = content.split(";");
		JsonObject scheme = new JsonObject();
		// Counted without making the list, so "schemes" shows only once it holds an order.
		int id = 1 + (backend.data.has("schemes") ? backend.data.getAsJsonArray("schemes").size() : 0);
		scheme.addProperty("SchemeId", id);
		scheme.addProperty("Code", "S" + (10000 + id));
		scheme.addProperty("UserId", user.get("Id").getAsInt());
		scheme.addProperty("InitUserName", user.get("Name").getAsString());
		scheme.addProperty("InitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		scheme.addProperty("LotteryId", lotteryId);
		scheme.addProperty("LotteryName", lotteryName(lotteryId));
		scheme.addProperty("IsuseName", issue);
		scheme.addProperty("PlayTypeName", parts.length > 1 ? parts[1].replace("*", "串") : "");
		scheme.addProperty("Multiple", parts.length > 2 && parts[2].trim().matches("[0-9]+") ? Integer.parseInt(parts[2].trim()) : 1);
		scheme.addProperty("LotteryNumber", content);
		scheme.addProperty("Money", money);
		scheme.addProperty("ShareCount", 1);
		scheme.addProperty("ShareMoney", money);
		scheme.addProperty("BuyedShare", 1);
		scheme.addProperty("Schedule", 100);
		scheme.addProperty("AssureMoney", "0");
		scheme.addProperty("InitUserCopyBonus", "5%");
		scheme.addProperty("IsHemai", false);
		JsonArray buyers = new JsonArray();
		JsonObject buyer = new JsonObject();
		buyer.addProperty("UserId", user.get("Id").getAsInt());
		buyer.addProperty("Share", 1);
		buyer.addProperty("Money", money);
		buyers.add(buyer);
		scheme.add("Buyers", buyers);
		JsonArray matches = matchesOf(content);
		if (matches.size() > 0) {
			scheme.add("Matches", matches);
		}
		return scheme;
	}

	/** Option names by play code, in code order; plays not listed show their codes. */
	static final String[][] PLAYS = { { "7206", "胜平负", "胜", "平", "负" }, { "7201", "让球胜平负", "让胜", "让平", "让负" },
			{ "7301", "胜负", "客胜", "主胜" }, { "7302", "让分胜负", "让分客胜", "让分主胜" }, { "7304", "大小分", "大", "小" },
			{ "4501", "让球胜平负", "胜", "平", "负" }, { "4503", "上下单双", "上单", "上双", "下单", "下双" } };

	/**
	 * The match rows of a sports order "code;passes;multiple;bankers+others" (tickets joined by
	 * "$"), each match "issue,number,id:play=codes&play=codes", named from the stored matches.
	 */
	JsonArray matchesOf(String content) {
		JsonArray rows = new JsonArray();
		for (String ticket : content.split("\\$")) {
			String[] parts = ticket.split(";");
			if (parts.length < 4 || !parts[3].contains(":")) {
				continue;
			}
			String[] groups = parts[3].split("\\+");
			for (int g = 0; g < groups.length; g++) {
				for (String each : groups[g].split("\\|")) {
					if (each.contains(":")) {
						rows.add(matchRow(each, groups.length == 2 && g == 0));
					}
				}
			}
		}
		return rows;
	}

	JsonObject matchRow(String text, boolean banker) {
		String[] head = text.substring(0, text.indexOf(':')).split(",");
		JsonObject row = new JsonObject();
		row.addProperty("IssueName", head[0]);
		row.addProperty("MatchNumber", head[1]);
		row.addProperty("IsDan", banker);
		for (JsonElement each : array("matches")) {
			JsonObject match = each.getAsJsonObject();
			if (match.has("Id") && match.get("Id").getAsString().equals(head[2])) {
				row.add("Id", match.get("Id"));
				row.add("HostName", match.get("HostName"));
				row.add("GuestName", match.get("GuestName"));
				row.add("GameName", match.get("GameName"));
			}
		}
		JsonArray plays = new JsonArray();
		for (String pick : text.substring(text.indexOf(':') + 1).split("&")) {
			if (!pick.contains("=")) {
				continue;
			}
			String code = pick.substring(0, pick.indexOf('='));
			String[] names = { code, code };
			for (String[] play : PLAYS) {
				names = play[0].equals(code) ? play : names;
			}
			StringBuilder items = new StringBuilder();
			for (String option : pick.substring(pick.indexOf('=') + 1).split(",")) {
				int index = Integer.parseInt(option.trim());
				items.append(items.length() == 0 ? "" : ",").append(names.length > 2 + index ? names[2 + index] : option);
			}
			JsonObject play = new JsonObject();
			play.addProperty("PlayTypeId", Integer.parseInt(code));
			play.addProperty("PlayTypeName", names[1]);
			play.addProperty("BetItems", "[" + items + "]");
			play.addProperty("OpenItem", "");
			plays.add(play);
		}
		row.add("BetMatchPlays", plays);
		return row;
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
