/*
 * Part of the lottery backend stand-in (see LotteryBackend): the high-frequency lotteries (quick-3,
 * 11-choose-5, 12-choose-5). The draws are the ones the trend part stores (TrendMethods.draws),
 * its current issue (Lottery.CurrIssue) is the one on sale; the last draws, miss data and charts
 * are computed from them. Bets and chases are kept under "schemes" and "chases", and lower the
 * signed-in user's balance.
 */
package lotterybackend;

import static lotterybackend.LotteryBackend.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lotterybackend.LotteryBackend.Fault;
import lotterybackend.LotteryBackend.Session;

class GpcMethods {

	final LotteryBackend backend;

	GpcMethods(LotteryBackend backend) {
		this.backend = backend;
	}

	static String format(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/** The draw code of the lottery in the args (trend's codes), or a fault when it has none. */
	String code(JsonArray args) throws Fault {
		JsonElement code = backend.trend.spec.getAsJsonObject("codes").get(args.get(0).getAsString());
		if (code == null) {
			throw new Fault("该彩种暂停销售");
		}
		return code.getAsString();
	}

	/** The stored draws of the lottery in the args, newest first: {issue name, numbers}. */
	List<String[]> drawsOf(JsonArray args) throws Fault {
		String code = code(args);
		List<String[]> list = new ArrayList<>();
		for (TrendMethods.Draw draw : backend.trend.drawsOf(code)) {
			list.add(0, new String[] { draw.issue, TrendMethods.openNumber(TrendMethods.kindOf(code), draw.numbers) });
		}
		return list;
	}

	/** Sale end of the issue on sale now (as the current issue gives it), and the next ones by period. */
	Calendar currentEnd(String kind) {
		long now = System.currentTimeMillis();
		Calendar end = backend.trend.periodEnd(kind, now);
		if (end.getTimeInMillis() - now <= 60_000) {
			end = backend.trend.periodEnd(kind, end.getTimeInMillis() + 1000);
		}
		return end;
	}

	List<String> issueNames(JsonArray args, int count) throws Fault {
		String kind = TrendMethods.kindOf(code(args));
		Calendar end = currentEnd(kind);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			names.add(TrendMethods.issueName(kind, end));
			end.add(Calendar.MINUTE, TrendMethods.period(kind));
		}
		return names;
	}

	JsonObject lottery(int lotteryId) {
		for (JsonElement each : backend.data.getAsJsonArray("lotteries")) {
			if (each.getAsJsonObject().get("LotId").getAsInt() == lotteryId) {
				return each.getAsJsonObject();
			}
		}
		return null;
	}

	/** The extra prize per play code (lottery id × 100 + play suffix); codes without one are left out. */
	Object addBonus(Session session, JsonArray args) {
		return backend.data.getAsJsonObject("addBonus");
	}

	/** Arguments: lottery id, count. The names of the issues from the current one on. */
	Object nextIssues(Session session, JsonArray args) throws Fault {
		JsonArray names = new JsonArray();
		for (String name : issueNames(args, args.get(1).getAsInt())) {
			names.add(name);
		}
		return names;
	}

	/** Argument: lottery id. The last draw. */
	Object lastIssue(Session session, JsonArray args) throws Fault {
		String[] draw = drawsOf(args).get(0);
		JsonObject last = new JsonObject();
		last.addProperty("Name", draw[0]);
		last.addProperty("OpenNumber", draw[1]);
		return last;
	}

	/** Arguments: lottery id, count. The last draws, newest first. */
	Object openHistory(Session session, JsonArray args) throws Fault {
		JsonArray rows = new JsonArray();
		List<String[]> list = drawsOf(args);
		for (int i = 0; i < Math.min(args.get(1).getAsInt(), list.size()); i++) {
			JsonObject row = new JsonObject();
			row.addProperty("Name", list.get(i)[0]);
			row.addProperty("OpenNumber", list.get(i)[1]);
			rows.add(row);
		}
		return rows;
	}

	/** How many draws (newest first) passed since the first one that matches; all of them if none. */
	static int miss(List<String[]> list, java.util.function.Predicate<List<Integer>> hit) {
		for (int i = 0; i < list.size(); i++) {
			List<Integer> numbers = new ArrayList<>();
			for (String n : list.get(i)[1].split(",")) {
				numbers.add(Integer.parseInt(n));
			}
			if (hit.test(numbers)) {
				return i;
			}
		}
		return list.size();
	}

	static JsonArray misses(List<String[]> list, int count, java.util.function.BiPredicate<Integer, List<Integer>> hit) {
		JsonArray row = new JsonArray();
		for (int i = 0; i < count; i++) {
			final int index = i;
			row.add(miss(list, numbers -> hit.test(index, numbers)));
		}
		return row;
	}

	static int sum(List<Integer> n) {
		int s = 0;
		for (int each : n) {
			s += each;
		}
		return s;
	}

	static long distinct(List<Integer> n) {
		return n.stream().distinct().count();
	}

	/**
	 * Argument: lottery id. Quick-3 miss data: for each pick of the six plays that have a miss grid,
	 * the draws since it last came out.
	 */
	Object k3Miss(Session session, JsonArray args) throws Fault {
		List<String[]> list = drawsOf(args);
		JsonObject result = new JsonObject();
		result.add("和值", misses(list, 16, (i, n) -> sum(n) == i + 3));
		result.add("三同号单选", misses(list, 6, (i, n) -> distinct(n) == 1 && n.get(0) == i + 1));
		result.add("二同号复选", misses(list, 6, (i, n) -> java.util.Collections.frequency(n, i + 1) >= 2));
		result.add("二同号单选", misses(list, 30, (i, n) -> {
			int pair = i / 5 + 1, single = i % 5 + 1 >= pair ? i % 5 + 2 : i % 5 + 1;
			return java.util.Collections.frequency(n, pair) == 2 && n.contains(single);
		}));
		result.add("三不同", misses(list, 20, (i, n) -> distinct(n) == 3 && n.equals(K3_THREE.get(i))));
		result.add("二不同", misses(list, 15, (i, n) -> n.containsAll(K3_TWO.get(i))));
		return result;
	}

	static final String[] SYX5_PLAYS = { "前一直选", "任选二", "任选三", "任选四", "任选五", "任选六", "任选七", "任选八",
			"前三直选", "前三组选", "前二直选", "前二组选" };

	static String balls(List<Integer> numbers, String separator) {
		StringBuilder text = new StringBuilder();
		for (int n : numbers) {
			text.append(text.length() > 0 ? separator : "").append(String.format("%02d", n));
		}
		return text.toString();
	}

	/**
	 * Argument: lottery id (11- or 12-choose-5). Miss data per play: single bets made from the last
	 * draws (the front one, any k of the draw, the front two/three by place or as a group), each with
	 * the draws since it last came out.
	 */
	Object syx5Miss(Session session, JsonArray args) throws Fault {
		List<String[]> list = drawsOf(args);
		int max = "kl12".equals(TrendMethods.kindOf(code(args))) ? 12 : 11;
		JsonObject result = new JsonObject();
		for (int play = 0; play < SYX5_PLAYS.length; play++) {
			JsonArray rows = new JsonArray();
			java.util.Set<String> seen = new java.util.HashSet<>();
			for (int i = 0; i < Math.min(8, list.size()); i++) {
				List<Integer> draw = new ArrayList<>();
				for (String n : list.get(i)[1].split(",")) {
					draw.add(Integer.parseInt(n));
				}
				List<Integer> pick;
				java.util.function.Predicate<List<Integer>> hit;
				String number;
				if (play == 0) {
					pick = draw.subList(0, 1);
					hit = d -> d.get(0).equals(draw.get(0));
					number = balls(pick, ",");
				} else if (play == 8 || play == 10) {
					int k = play == 8 ? 3 : 2;
					pick = draw.subList(0, k);
					hit = d -> d.subList(0, k).equals(draw.subList(0, k));
					number = balls(pick, "#");
				} else if (play == 9 || play == 11) {
					int k = play == 9 ? 3 : 2;
					pick = new ArrayList<>(draw.subList(0, k));
					java.util.Collections.sort(pick);
					List<Integer> group = pick;
					hit = d -> new java.util.HashSet<>(d.subList(0, k)).equals(new java.util.HashSet<>(group));
					number = balls(pick, ",");
				} else {
					int k = play + 1;
					pick = new ArrayList<>(draw.subList(0, Math.min(k, 5)));
					for (int n = 1; pick.size() < k && n <= max; n++) {
						if (!pick.contains(n)) {
							pick.add(n);
						}
					}
					java.util.Collections.sort(pick);
					List<Integer> any = pick;
					hit = k <= 5 ? d -> d.containsAll(any) : d -> any.containsAll(d);
					number = balls(pick, ",");
				}
				if (seen.add(number)) {
					JsonObject row = new JsonObject();
					row.addProperty("Number", number);
					row.addProperty("Miss", miss(list, hit));
					rows.add(row);
				}
			}
			result.add(SYX5_PLAYS[play], rows);
		}
		return result;
	}

	static final List<List<Integer>> K3_THREE = new ArrayList<>();
	static final List<List<Integer>> K3_TWO = new ArrayList<>();
	static {
		for (int a = 1; a <= 6; a++) {
			for (int b = a + 1; b <= 6; b++) {
				K3_TWO.add(Arrays.asList(a, b));
				for (int c = b + 1; c <= 6; c++) {
					K3_THREE.add(Arrays.asList(a, b, c));
				}
			}
		}
	}

	/** Arguments: lottery id, count. Chart rows, oldest first: the issue and its numbers. */
	Object chart(Session session, JsonArray args) throws Fault {
		List<String[]> list = drawsOf(args);
		JsonArray rows = new JsonArray();
		for (int i = Math.min(args.get(1).getAsInt(), list.size()) - 1; i >= 0; i--) {
			JsonObject row = new JsonObject();
			row.addProperty("Issue", list.get(i)[0]);
			JsonArray numbers = new JsonArray();
			for (String n : list.get(i)[1].split(",")) {
				numbers.add(n);
			}
			row.add("LotNum", numbers);
			rows.add(row);
		}
		return rows;
	}

	/** Bets in a content "number|playCode|bets;..." (URL-encoded as the slips send it). */
	static int bets(String content) throws Fault {
		int bets = 0;
		for (String line : content.split(";")) {
			String[] parts = line.split("\\|");
			if (parts.length != 3 || parts[0].isEmpty() || Integer.parseInt(parts[2]) <= 0) {
				throw new Fault("投注内容有误");
			}
			bets += Integer.parseInt(parts[2]);
		}
		return bets;
	}

	JsonObject pay(Session session, double money) throws Fault {
		JsonObject user = signedIn(session);
		double balance = user.get("Balance").getAsDouble();
		if (balance < money) {
			throw new Fault("余额不足");
		}
		user.addProperty("Balance", balance - money);
		return user;
	}

	JsonArray array(String key) {
		if (!backend.data.has(key)) {
			backend.data.add(key, new JsonArray());
		}
		return backend.data.getAsJsonArray(key);
	}

	JsonObject scheme(JsonObject user, int lotteryId, String issue, String content, int multiple, double money) {
		JsonObject scheme = new JsonObject();
		scheme.addProperty("SchemeId", 1 + array("schemes").size());
		scheme.addProperty("Code", "S" + (10000 + array("schemes").size()));
		scheme.addProperty("UserId", user.get("Id").getAsInt());
		scheme.addProperty("InitUserName", user.get("Name").getAsString());
		scheme.addProperty("InitTime", format(new Date()));
		scheme.addProperty("LotteryId", lotteryId);
		scheme.addProperty("LotteryName", lottery(lotteryId).get("LotName").getAsString());
		scheme.addProperty("IsuseName", issue);
		scheme.addProperty("LotteryNumber", content);
		scheme.addProperty("Multiple", multiple);
		scheme.addProperty("Money", money);
		scheme.addProperty("ShareCount", 1);
		scheme.addProperty("BuyedShare", 1);
		return scheme;
	}

	static String decode(String content) {
		return URLDecoder.decode(content, StandardCharsets.UTF_8);
	}

	/**
	 * Arguments: lottery id, content, multiple. A bet on the current issue: stored as the user's
	 * scheme; answers the new balance.
	 */
	Object bet(Session session, JsonArray args) throws Fault {
		int lotteryId = args.get(0).getAsInt();
		String content = decode(args.get(1).getAsString());
		int multiple = args.get(2).getAsInt();
		if (multiple <= 0) {
			throw new Fault("投注倍数有误");
		}
		String issue = issueNames(args, 1).get(0);
		double money = 2.0 * bets(content) * multiple;
		JsonObject user = pay(session, money);
		array("schemes").add(scheme(user, lotteryId, issue, content, multiple, money));
		return user.get("Balance").getAsDouble();
	}

	/**
	 * Arguments: lottery id, content, the multiples of the issues from the current one on (0 skips
	 * an issue), stop after a win (boolean). Stored as a chase task (its lines and its issues, in the
	 * member centre's form); answers the new balance.
	 */
	Object chase(Session session, JsonArray args) throws Fault {
		int lotteryId = args.get(0).getAsInt();
		String content = decode(args.get(1).getAsString());
		JsonArray multiples = args.get(2).getAsJsonArray();
		int bets = bets(content);
		double money = 0;
		for (JsonElement each : multiples) {
			money += 2.0 * bets * each.getAsInt();
		}
		if (money <= 0) {
			throw new Fault("追号期数有误");
		}
		JsonObject user = pay(session, money);
		backend.member.moved(user, 5, "追号", -money);
		int id = 7000;
		for (JsonElement each : array("chases")) {
			id = Math.max(id, each.getAsJsonObject().get("ChaseTaskId").getAsInt());
		}
		JsonObject chase = new JsonObject();
		chase.addProperty("ChaseTaskId", id + 1);
		chase.addProperty("UserId", user.get("Id").getAsInt());
		chase.addProperty("InitTime", format(new Date()));
		chase.addProperty("LotteryId", lotteryId);
		chase.addProperty("LotteryName", lottery(lotteryId).get("LotName").getAsString());
		chase.addProperty("PlayTypeName", "普通投注");
		chase.addProperty("StopAtWin", args.size() > 3 && args.get(3).getAsBoolean() ? 1 : 0);
		chase.addProperty("StopAtOpen", false);
		JsonArray simples = new JsonArray();
		for (String line : content.split(";")) {
			String[] parts = line.split("\\|");
			JsonObject simple = new JsonObject();
			simple.addProperty("PlayTypeId", Integer.parseInt(parts[1]));
			simple.addProperty("PlayTypeName", "");
			simple.addProperty("BetNumber", parts[0]);
			simple.addProperty("BetCount", Integer.parseInt(parts[2]));
			simple.addProperty("BetTimes", 1);
			simple.addProperty("BetMoney", 2 * Integer.parseInt(parts[2]));
			simples.add(simple);
		}
		chase.add("BetSimples", simples);
		JsonArray issues = new JsonArray();
		List<String> names = issueNames(args, multiples.size());
		for (int i = 0; i < multiples.size(); i++) {
			int multiple = multiples.get(i).getAsInt();
			if (multiple > 0) {
				JsonObject issue = new JsonObject();
				issue.addProperty("IssueName", names.get(i));
				issue.addProperty("BetMoney", 2 * bets * multiple);
				issue.addProperty("BetTimes", multiple);
				issue.addProperty("OpenStatus", 0);
				issues.add(issue);
			}
		}
		chase.add("Issues", issues);
		array("chases").add(chase);
		return user.get("Balance").getAsDouble();
	}
}
