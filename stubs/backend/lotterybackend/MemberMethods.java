/*
 * Part of the lottery backend stand-in: the member centre. A user's schemes (bets, kept under
 * "schemes" with the other parts' orders), chase plans, account movements (recharges, withdrawals,
 * bets and wins; chase charges and refunds and rewards, kept under "movements"), red-packet
 * rewards, site messages and suggestions. The seed under "member" is copied into those lists at
 * start (seeded schemes into "memberSchemes", read together with "schemes"); a seed's DaysAgo
 * becomes its InitTime counted from today.
 */
package lotterybackend;

import static lotterybackend.LotteryBackend.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lotterybackend.LotteryBackend.Fault;
import lotterybackend.LotteryBackend.Session;

class MemberMethods {

	private static final String TIME = "yyyy-MM-dd HH:mm:ss";

	private final LotteryBackend backend;

	MemberMethods(LotteryBackend backend) {
		this.backend = backend;
		JsonObject seed = backend.data.has("member") ? backend.data.getAsJsonObject("member") : new JsonObject();
		for (String key : seed.keySet()) {
			for (JsonElement each : seed.getAsJsonArray(key)) {
				JsonObject item = each.getAsJsonObject().deepCopy();
				if (item.has("DaysAgo")) {
					Calendar c = Calendar.getInstance();
					c.add(Calendar.DAY_OF_MONTH, -item.remove("DaysAgo").getAsInt());
					item.addProperty("InitTime", new SimpleDateFormat(TIME).format(c.getTime()));
				}
				array("schemes".equals(key) ? "memberSchemes" : key).add(item);
			}
		}
	}

	JsonArray array(String key) {
		if (!backend.data.has(key)) {
			backend.data.add(key, new JsonArray());
		}
		return backend.data.getAsJsonArray(key);
	}

	static int userId(Session session) throws Fault {
		return signedIn(session).get("Id").getAsInt();
	}

	static String now() {
		return new SimpleDateFormat(TIME).format(new Date());
	}

	static double num(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isEmpty() ? o.get(key).getAsDouble() : 0;
	}

	static int integer(JsonObject o, String key) {
		return (int) num(o, key);
	}

	/**
	 * A list's items; the schemes are the seeded ones and those the other parts store, the
	 * recharges and withdrawals also those the money screens made (paid orders, withdrawals).
	 */
	List<JsonElement> items(String key) {
		List<JsonElement> items = new ArrayList<>();
		if ("schemes".equals(key)) {
			array("memberSchemes").forEach(items::add);
		}
		array(key).forEach(items::add);
		if ("recharges".equals(key) || "withdrawals".equals(key)) {
			for (JsonElement each : backend.money.array("recharges".equals(key) ? "orders" : key)) {
				JsonObject made = each.getAsJsonObject();
				if (!"未支付".equals(made.get("State").getAsString())) {
					items.add(fromMoneyScreens(made));
				}
			}
		}
		return items;
	}

	/** A paid order or a withdrawal as the money screens store it, in this class's form. */
	JsonObject fromMoneyScreens(JsonObject made) {
		JsonObject row = new JsonObject();
		row.add("UserId", backend.user(made.get("UserName").getAsString()).get("Id"));
		row.add("InitTime", made.get("Time"));
		row.add("Money", made.has("Credited") ? made.get("Credited") : made.get("Money"));
		row.add("Description", made.get("Way"));
		row.add("IsStatus", made.get("State"));
		row.add("Memo", made.get("Way"));
		row.addProperty("Result", 0);
		return row;
	}

	/** The signed-in user's items of a list, newest first, made at or after from ("" = all). */
	List<JsonObject> own(String key, int userId, String from) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement each : items(key)) {
			JsonObject item = each.getAsJsonObject();
			if (integer(item, "UserId") == userId && item.get("InitTime").getAsString().compareTo(from) >= 0) {
				list.add(item);
			}
		}
		list.sort(Comparator.comparing((JsonObject o) -> o.get("InitTime").getAsString()).reversed());
		return list;
	}

	JsonObject find(String key, String idKey, int id, int userId) throws Fault {
		for (JsonElement each : items(key)) {
			JsonObject item = each.getAsJsonObject();
			if (integer(item, idKey) == id && integer(item, "UserId") == userId) {
				return item;
			}
		}
		throw new Fault("记录不存在");
	}

	/** The first day of a date-menu range: 0 today, 1 a week, 2 a month, 3 three months, else all. */
	static String since(int index) {
		Calendar c = Calendar.getInstance();
		switch (index) {
		case 0:
			break;
		case 1:
			c.add(Calendar.DAY_OF_MONTH, -7);
			break;
		case 2:
			c.add(Calendar.MONTH, -1);
			break;
		case 3:
			c.add(Calendar.MONTH, -3);
			break;
		default:
			return "";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** One page (from 1) of a list, with the whole count. */
	static JsonObject page(List<JsonObject> rows, int size, int index) {
		JsonObject result = new JsonObject();
		JsonArray page = new JsonArray();
		for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) {
			page.add(rows.get(i));
		}
		result.addProperty("RecordCount", rows.size());
		result.add("Rows", page);
		return result;
	}

	// ---------------------------------------------------------------- user

	/** The signed-in user with the current balance and the number of unread site messages. */
	Object info(Session session, JsonArray args) throws Fault {
		int unread = 0;
		for (JsonObject msg : own("stationMsgs", userId(session), "")) {
			unread += msg.get("IsRead").getAsBoolean() ? 0 : 1;
		}
		JsonObject user = signedIn(session).deepCopy();
		user.addProperty("CountSmsNotRead", unread);
		return user;
	}

	/** Arguments: the avatar as base64 JPEG. Stores it and answers the new face code. */
	Object editImgFace(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		String image = args.get(0).getAsString().replaceAll("\\s", "");
		if (Base64.getDecoder().decode(image).length == 0) {
			throw new Fault("图片为空");
		}
		String code = "F" + user.get("Id").getAsString() + "_" + (array("faces").size() + 1);
		JsonObject face = new JsonObject();
		face.addProperty("Code", code);
		face.addProperty("Image", image);
		array("faces").add(face);
		user.addProperty("FaceImageCode", code);
		return code;
	}

	/** The signed-in user's avatar as base64, or "" when none was uploaded. */
	Object faceImage(Session session, JsonArray args) throws Fault {
		String code = signedIn(session).get("FaceImageCode").getAsString();
		for (JsonElement each : array("faces")) {
			if (each.getAsJsonObject().get("Code").getAsString().equals(code)) {
				return each.getAsJsonObject().get("Image").getAsString();
			}
		}
		return "";
	}

	// ---------------------------------------------------------------- schemes

	/**
	 * Arguments: page size, page index, type (-1 all, 0 bought alone, 1 joint, 2 won, 3 chase),
	 * date range. The user's schemes as bet-record rows.
	 */
	Object betRecords(Session session, JsonArray args) throws Fault {
		int type = args.get(2).getAsInt();
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject scheme : own("schemes", userId(session), since(args.get(3).getAsInt()))) {
			boolean joint = integer(scheme, "ShareCount") > 1;
			boolean chase = integer(scheme, "ChaseTaskId") > 0;
			if (type == 0 && (joint || chase) || type == 1 && !joint || type == 2 && num(scheme, "WinMoney") <= 0
					|| type == 3 && !chase) {
				continue;
			}
			JsonObject row = new JsonObject();
			for (String key : new String[] { "Code", "InitUserName", "InitTime", "LotteryName", "IsuseName" }) {
				row.add(key, scheme.get(key));
			}
			for (String key : new String[] { "SchemeId", "LotteryId", "ShareCount", "BuyedShare", "ChaseTaskId",
					"OpenStatus", "PrintStatus", "QuashStatus" }) {
				row.addProperty(key, integer(scheme, key));
			}
			row.addProperty("DetailMoney", num(scheme, "Money"));
			row.addProperty("DetailWinMoney", num(scheme, "WinMoney"));
			rows.add(row);
		}
		return page(rows, args.get(0).getAsInt(), args.get(1).getAsInt());
	}

	/** Arguments: scheme id. The scheme with its numbers (BetSimples) and, for sports, its matches. */
	Object schemeDetails(Session session, JsonArray args) throws Fault {
		JsonObject scheme = find("schemes", "SchemeId", args.get(0).getAsInt(), userId(session));
		JsonObject d = new JsonObject();
		d.addProperty("Id", integer(scheme, "SchemeId"));
		d.add("LotteryId", scheme.get("LotteryId"));
		d.add("LotteryName", scheme.get("LotteryName"));
		d.add("IssueName", scheme.get("IsuseName"));
		d.add("InitTime", scheme.get("InitTime"));
		d.add("InitUserId", scheme.get("UserId"));
		d.add("InitUserName", scheme.get("InitUserName"));
		d.addProperty("BetMoney", num(scheme, "Money"));
		d.addProperty("BetTimes", Math.max(1, integer(scheme, "Multiple")));
		d.addProperty("ShareCount", integer(scheme, "ShareCount"));
		d.addProperty("BuyedShare", integer(scheme, "BuyedShare"));
		d.addProperty("ShareMoney", (int) (num(scheme, "Money") / Math.max(1, integer(scheme, "ShareCount"))));
		d.addProperty("Schedule", 100.0 * integer(scheme, "BuyedShare") / Math.max(1, integer(scheme, "ShareCount")));
		d.addProperty("AssureMoney", String.valueOf(num(scheme, "AssureMoney")));
		d.addProperty("InitUserCopyBonus", integer(scheme, "ShareCount") <= 1 ? ""
				: integer(scheme, "BuyedShare") >= integer(scheme, "ShareCount") ? "满员" : "未满员");
		d.addProperty("PlayTypeId", integer(scheme, "PlayTypeId"));
		d.addProperty("PlayTypeName", scheme.has("PlayTypeName") ? scheme.get("PlayTypeName").getAsString() : "");
		d.addProperty("OpenStatus", integer(scheme, "OpenStatus"));
		d.addProperty("PrintStatus", integer(scheme, "PrintStatus"));
		d.addProperty("QuashStatus", integer(scheme, "QuashStatus"));
		d.addProperty("OpenNumber", scheme.has("OpenNumber") ? scheme.get("OpenNumber").getAsString() : "");
		d.addProperty("WinMoney", integer(scheme, "OpenStatus") == 2 ? String.valueOf(num(scheme, "WinMoney")) : "");
		d.addProperty("IsOptimize", false);
		if (scheme.has("Matches")) {
			d.add("BetSimples", scheme.get("Matches"));
		} else {
			d.add("BetSimples", scheme.get("LotteryNumber"));
		}
		int lotteryId = integer(scheme, "LotteryId");
		if (lotteryId == 74 || lotteryId == 75) {
			// A pools order booked as "74;picks;multiple" gives its picks alone, as a seeded scheme does.
			d.addProperty("BetSimples", scheme.get("LotteryNumber").getAsString().replaceAll("^\\d+;|;\\d+$", ""));
			// The football-pools issue's matches, as the sports part seeds them.
			JsonArray matches = new JsonArray();
			for (JsonElement each : array("matches")) {
				JsonObject m = each.getAsJsonObject();
				if (integer(m, "LotteryId") == 74 && m.has("IssueName") && m.get("IssueName").equals(scheme.get("IsuseName"))) {
					matches.add(m);
				}
			}
			d.add("Matches", matches);
		}
		return d;
	}

	/**
	 * Arguments: scheme id. Cancels a scheme not yet drawn (OpenStatus 0 waiting for tickets,
	 * 1 waiting for the draw, 2 drawn) and gives its money back.
	 */
	Object cancelScheme(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		JsonObject scheme = find("schemes", "SchemeId", args.get(0).getAsInt(), userId(session));
		if (integer(scheme, "QuashStatus") > 0) {
			throw new Fault("方案已撤单");
		}
		if (integer(scheme, "OpenStatus") >= 2) {
			throw new Fault("方案已开奖，不能撤单");
		}
		scheme.addProperty("QuashStatus", 1);
		user.addProperty("Balance", num(user, "Balance") + num(scheme, "Money"));
		return num(user, "Balance");
	}

	/**
	 * Arguments: scheme id. The printed tickets: a ticket holds at most 99 multiples, so a scheme
	 * of more is printed on several.
	 */
	Object printDetails(Session session, JsonArray args) throws Fault {
		JsonObject scheme = find("schemes", "SchemeId", args.get(0).getAsInt(), userId(session));
		JsonArray tickets = new JsonArray();
		if (integer(scheme, "PrintStatus") != 1) {
			return tickets;
		}
		int multiple = Math.max(1, integer(scheme, "Multiple"));
		double money = num(scheme, "Money");
		int count = (int) Math.round(money / 2 / multiple);
		for (int left = multiple; left > 0; left -= 99) {
			int times = Math.min(99, left);
			JsonObject ticket = new JsonObject();
			ticket.addProperty("BetCount", count);
			ticket.addProperty("BetMoney", count * 2 * times);
			ticket.addProperty("PassType", (scheme.has("PlayTypeName") ? scheme.get("PlayTypeName").getAsString() : "") + " " + times + "倍");
			ticket.addProperty("Status", "出票成功");
			ticket.addProperty("WinMoney", num(scheme, "WinMoney") * times / multiple);
			ticket.add("JcSingleMatchs", scheme.has("Matches") ? scheme.get("Matches") : new JsonArray());
			tickets.add(ticket);
		}
		return tickets;
	}

	// ---------------------------------------------------------------- chase plans

	JsonObject chaseRow(JsonObject task) {
		JsonObject row = new JsonObject();
		int finished = 0, quashed = 0;
		double total = 0, win = 0, quashMoney = 0, finishMoney = 0;
		for (JsonElement each : task.getAsJsonArray("Issues")) {
			JsonObject issue = each.getAsJsonObject();
			total += num(issue, "BetMoney");
			win += num(issue, "WinMoney");
			if (integer(issue, "QuashStatus") > 0) {
				quashed++;
				quashMoney += num(issue, "BetMoney");
			} else if (integer(issue, "OpenStatus") > 0) {
				finished++;
				finishMoney += num(issue, "BetMoney");
			}
		}
		for (String key : new String[] { "ChaseTaskId", "LotteryId", "LotteryName", "PlayTypeName", "InitTime", "StopAtWin",
				"StopAtOpen" }) {
			row.add(key, task.get(key));
		}
		row.addProperty("Id", integer(task, "ChaseTaskId"));
		row.addProperty("ChaseCount", task.getAsJsonArray("Issues").size());
		row.addProperty("FinishCount", finished);
		row.addProperty("QuashCount", quashed);
		row.addProperty("ChaseMoney", total);
		row.addProperty("DetailMoney", total);
		row.addProperty("WinMoney", win);
		row.addProperty("DetailWinMoney", win);
		row.addProperty("QuashMoney", quashMoney);
		row.addProperty("FinishMoney", finishMoney);
		row.addProperty("ChaseQuashStatus", quashed > 0 ? 1 : 0);
		return row;
	}

	/** Arguments: page size, page index, state (-1 all, 0 unfinished, 1 finished). */
	Object chaseList(Session session, JsonArray args) throws Fault {
		int state = args.get(2).getAsInt();
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject task : own("chases", userId(session), "")) {
			JsonObject row = chaseRow(task);
			boolean done = integer(row, "FinishCount") + integer(row, "QuashCount") >= integer(row, "ChaseCount");
			if (state == -1 || state == 0 && !done || state == 1 && done) {
				rows.add(row);
			}
		}
		return page(rows, args.get(0).getAsInt(), args.get(1).getAsInt());
	}

	/** Arguments: chase id. The plan with its totals. */
	Object chaseDetail(Session session, JsonArray args) throws Fault {
		return chaseRow(find("chases", "ChaseTaskId", args.get(0).getAsInt(), userId(session)));
	}

	/** Arguments: chase id. The plan's bet numbers (BetSimples) and one row per issue (Rows). */
	Object chaseBets(Session session, JsonArray args) throws Fault {
		JsonObject task = find("chases", "ChaseTaskId", args.get(0).getAsInt(), userId(session));
		JsonArray rows = new JsonArray();
		for (JsonElement each : task.getAsJsonArray("Issues")) {
			JsonObject issue = each.getAsJsonObject();
			JsonObject row = new JsonObject();
			row.addProperty("Id", integer(issue, "SchemeId"));
			row.addProperty("SchemeId", integer(issue, "SchemeId"));
			row.add("Name", issue.get("IssueName"));
			row.addProperty("BetMoney", integer(issue, "BetMoney"));
			row.addProperty("BetTimes", integer(issue, "BetTimes"));
			row.addProperty("WinMoney", String.valueOf(num(issue, "WinMoney")));
			row.addProperty("OpenStatus", integer(issue, "OpenStatus"));
			row.addProperty("QuashStatus", integer(issue, "QuashStatus"));
			row.addProperty("Executed", integer(issue, "OpenStatus") == 0 && integer(issue, "QuashStatus") == 0);
			rows.add(row);
		}
		JsonObject result = new JsonObject();
		result.add("BetSimples", task.get("BetSimples"));
		result.add("Rows", rows);
		return result;
	}

	/** Arguments: chase id. Cancels the issues not yet drawn and gives their money back. */
	Object cancelChase(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		JsonObject task = find("chases", "ChaseTaskId", args.get(0).getAsInt(), userId(session));
		double back = 0;
		for (JsonElement each : task.getAsJsonArray("Issues")) {
			JsonObject issue = each.getAsJsonObject();
			if (integer(issue, "OpenStatus") == 0 && integer(issue, "QuashStatus") == 0) {
				issue.addProperty("QuashStatus", 1);
				back += num(issue, "BetMoney");
			}
		}
		if (back == 0) {
			throw new Fault("没有可撤销的期次");
		}
		user.addProperty("Balance", num(user, "Balance") + back);
		moved(user, 6, "追号撤单", back);
		return back;
	}

	// ---------------------------------------------------------------- account

	/**
	 * Arguments: first day (yyyy-MM-dd), page size, page index. Every money movement of the user:
	 * recharges, withdrawals, bets and wins, and the movements kept by moved(), newest first
	 * (of one second, the later listed first), each with the balance after it.
	 */
	Object accountDetails(Session session, JsonArray args) throws Fault {
		JsonObject user = signedIn(session);
		int id = userId(session);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : own("recharges", id, "")) {
			rows.add(movement(r, 1, "充值", num(r, "Money")));
		}
		for (JsonObject w : own("withdrawals", id, "")) {
			if (integer(w, "Result") != 2) {
				rows.add(movement(w, 2, "提款", -num(w, "Money")));
			}
		}
		for (JsonObject s : own("schemes", id, "")) {
			if (integer(s, "QuashStatus") == 0) {
				rows.add(movement(s, 3, "投注", -num(s, "Money")));
			}
			if (num(s, "WinMoney") > 0) {
				rows.add(movement(s, 4, "中奖", num(s, "WinMoney")));
			}
		}
		own("movements", id, "").forEach(m -> rows.add(m.deepCopy()));
		rows.sort(Comparator.comparing((JsonObject o) -> o.get("InitTime").getAsString()));
		Collections.reverse(rows);
		double balance = num(user, "Balance");
		String from = args.get(0).getAsString();
		List<JsonObject> shown = new ArrayList<>();
		for (JsonObject row : rows) {
			row.addProperty("Balance", balance);
			balance -= num(row, "DetailMoney");
			if (row.get("InitTime").getAsString().compareTo(from) >= 0) {
				shown.add(row);
			}
		}
		return page(shown, args.get(1).getAsInt(), args.get(2).getAsInt());
	}

	/**
	 * Keeps a money movement that no other list holds (a chase's charge or refund, a reward given
	 * or got) for the account detail.
	 */
	void moved(JsonObject user, int type, String name, double money) {
		JsonObject at = new JsonObject();
		at.addProperty("InitTime", now());
		JsonObject row = movement(at, type, name, money);
		row.add("UserId", user.get("Id"));
		array("movements").add(row);
	}

	JsonObject movement(JsonObject source, int type, String name, double money) {
		JsonObject row = new JsonObject();
		row.add("InitTime", source.get("InitTime"));
		row.addProperty("OperTypeId", type);
		row.addProperty("OperTypeName", name);
		row.addProperty("DetailMoney", money);
		row.addProperty("SchemeId", integer(source, "SchemeId"));
		row.addProperty("Memo", source.has("LotteryName") ? source.get("LotteryName").getAsString() : name);
		return row;
	}

	/** Arguments: range (1 today, 2 a week, 3 a month, 4 three months), page size, page index. */
	Object recharges(Session session, JsonArray args) throws Fault {
		return page(own("recharges", userId(session), since(args.get(0).getAsInt() - 1)), args.get(1).getAsInt(),
				args.get(2).getAsInt());
	}

	/** Arguments: first day (yyyy-MM-dd), page size, page index. */
	Object withdrawals(Session session, JsonArray args) throws Fault {
		return page(own("withdrawals", userId(session), args.get(0).getAsString()), args.get(1).getAsInt(),
				args.get(2).getAsInt());
	}

	// ---------------------------------------------------------------- rewards, messages, suggestions

	/**
	 * Arguments: range ("days|7", "months|1"...), page size, page index. The rewards the user gave
	 * or got in that range, with the sums given (Expenditure) and got (Profit).
	 */
	Object rewards(Session session, JsonArray args) throws Fault {
		int id = userId(session);
		String[] range = args.get(0).getAsString().split("\\|");
		Calendar c = Calendar.getInstance();
		c.add("months".equals(range[0]) ? Calendar.MONTH : Calendar.DAY_OF_MONTH, -Integer.parseInt(range[1]));
		String from = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		List<JsonObject> rows = new ArrayList<>();
		double given = 0, got = 0;
		for (JsonElement each : array("rewards")) {
			JsonObject r = each.getAsJsonObject();
			boolean gave = integer(r, "AwarderUserId") == id, gets = integer(r, "AwardeeUserId") == id;
			if ((gave || gets) && r.get("InitTime").getAsString().compareTo(from) >= 0) {
				rows.add(r);
				given += gave ? num(r, "Money") : 0;
				got += gets ? num(r, "Money") : 0;
			}
		}
		rows.sort(Comparator.comparing((JsonObject o) -> o.get("InitTime").getAsString()).reversed());
		JsonObject result = page(rows, args.get(1).getAsInt(), args.get(2).getAsInt());
		result.addProperty("Expenditure", given);
		result.addProperty("Profit", got);
		return result;
	}

	/** Arguments: page size, page index. */
	Object stationMsgs(Session session, JsonArray args) throws Fault {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject msg : own("stationMsgs", userId(session), "")) {
			JsonObject row = msg.deepCopy();
			row.add("DateTime", msg.get("InitTime"));
			rows.add(row);
		}
		return page(rows, args.get(0).getAsInt(), args.get(1).getAsInt());
	}

	/** Arguments: message id. Marks it read. */
	Object readStationMsg(Session session, JsonArray args) throws Fault {
		JsonObject msg = find("stationMsgs", "Id", args.get(0).getAsInt(), userId(session));
		msg.addProperty("IsRead", true);
		return true;
	}

	/** Deletes all the user's messages; answers how many. */
	Object clearStationMsgs(Session session, JsonArray args) throws Fault {
		int id = userId(session), count = 0;
		JsonArray messages = array("stationMsgs");
		for (int i = messages.size() - 1; i >= 0; i--) {
			if (integer(messages.get(i).getAsJsonObject(), "UserId") == id) {
				messages.remove(i);
				count++;
			}
		}
		return count;
	}

	/** The user's suggestions with their replies. */
	Object suggests(Session session, JsonArray args) throws Fault {
		List<JsonObject> rows = own("suggests", userId(session), "");
		return page(rows, Math.max(1, rows.size()), 1);
	}

	/** Arguments: topic id, content. */
	Object addSuggest(Session session, JsonArray args) throws Fault {
		String content = args.get(1).getAsString().trim();
		if (content.isEmpty()) {
			throw new Fault("请输入建议内容");
		}
		JsonObject suggest = new JsonObject();
		suggest.addProperty("Id", array("suggests").size() + 1);
		suggest.addProperty("UserId", userId(session));
		suggest.addProperty("TypeId", args.get(0).getAsInt());
		suggest.addProperty("Content", content);
		suggest.addProperty("InitTime", now());
		suggest.addProperty("IsReply", false);
		array("suggests").add(suggest);
		return suggest;
	}

	/** Arguments: suggestion id. The suggestion as a one-row list. */
	Object suggestDetail(Session session, JsonArray args) throws Fault {
		List<JsonObject> rows = new ArrayList<>();
		rows.add(find("suggests", "Id", args.get(0).getAsInt(), userId(session)));
		return page(rows, 1, 1);
	}
}
