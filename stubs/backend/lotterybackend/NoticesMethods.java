/*
 * Part of the lottery backend stand-in: draw notices, live scores, match analysis and odds.
 * The draws are the ones the trend part stores (TrendMethods.draws), with those of the digit games
 * that have no trend chart (PL5, 7-star) added here; a draw's time follows from its
 * issue name, and its sales, pool and prize levels are worked out from data.json's "notices" (each
 * game's usual sales and pool, its prize levels with their odds and prizes). The matches of
 * "liveMatches" (dated from today by their Day offset) give the live scores and, once finished,
 * the Jingcai results with their payouts; "matchData" holds each match's analysis and odds.
 */
package lotterybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lotterybackend.LotteryBackend.Fault;
import lotterybackend.LotteryBackend.Session;
import lotterybackend.TrendMethods.Draw;

class NoticesMethods {

	private final LotteryBackend backend;
	private final JsonObject spec;

	NoticesMethods(LotteryBackend backend) {
		this.backend = backend;
		this.spec = backend.data.getAsJsonObject("notices");
		// A digit game's draws: the trend part's daily issues, each with one digit 0-9 per place.
		for (java.util.Map.Entry<String, JsonElement> game : spec.getAsJsonObject("digitGames").entrySet()) {
			String code = game.getValue().getAsJsonArray().get(0).getAsString();
			java.util.Random random = new java.util.Random(code.hashCode());
			List<Draw> draws = new java.util.ArrayList<>();
			for (Draw day : backend.trend.generate(code, code)) {
				int[] digits = new int[game.getValue().getAsJsonArray().get(1).getAsInt()];
				for (int i = 0; i < digits.length; i++) {
					digits[i] = random.nextInt(10);
				}
				draws.add(new Draw(day.issue, digits));
			}
			backend.trend.draws.put(code, draws);
		}
	}

	String code(int lotteryId) throws Fault {
		JsonElement game = spec.getAsJsonObject("digitGames").get(String.valueOf(lotteryId));
		JsonElement code = game != null ? game.getAsJsonArray().get(0)
				: backend.trend.spec.getAsJsonObject("codes").get(String.valueOf(lotteryId));
		if (code == null) {
			throw new Fault("没有此彩种的开奖数据");
		}
		return code.getAsString();
	}

	/** When a draw took place: daily games at 20:00 of the issue's day, the others every 10 minutes. */
	static Date drawTime(String issue) {
		try {
			if (issue.contains("-")) {
				Date day = new SimpleDateFormat("yyyyMMdd").parse(issue.substring(0, 8));
				return new Date(day.getTime() + Integer.parseInt(issue.substring(9)) % 144 * 600_000L);
			}
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(Calendar.YEAR, Integer.parseInt(issue.substring(0, 4)));
			c.set(Calendar.DAY_OF_YEAR, Integer.parseInt(issue.substring(4)));
			c.set(Calendar.HOUR_OF_DAY, 20);
			return c.getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException(issue);
		}
	}

	static String format(Date time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
	}

	static JsonObject draw(String code, Draw draw) {
		JsonObject row = new JsonObject();
		row.addProperty("Name", draw.issue);
		// Digits are shown as they are, like PL3's.
		String kind = code.equals("pl5") || code.equals("qxc") ? "pl3" : TrendMethods.kindOf(code);
		row.addProperty("OpenNumber", TrendMethods.openNumber(kind, draw.numbers));
		row.addProperty("EndTime", format(drawTime(draw.issue)));
		return row;
	}

	/**
	 * The latest draw of each lottery that "notices.latest" lists, in that order; for the Jingcai
	 * games the latest day with finished matches.
	 */
	Object latest(Session session, JsonArray args) throws Fault {
		JsonArray out = new JsonArray();
		for (JsonElement each : spec.getAsJsonArray("latest")) {
			int id = each.getAsInt();
			JsonObject row;
			if (id == 72 || id == 73) {
				row = new JsonObject();
				for (int day = 0; day > -7 && !row.has("Name"); day--) {
					int finished = finished(id, SportsMethods.day(day, "yyyy-M-d")).size();
					if (finished > 0) {
						row.addProperty("Name", SportsMethods.day(day, "yyyy-M-d"));
						row.addProperty("OpenNumber", finished + "场比赛已开奖");
						row.addProperty("EndTime", "");
					}
				}
				if (!row.has("Name")) {
					continue;
				}
			} else {
				String code = code(id);
				List<Draw> draws = backend.trend.drawsOf(code);
				row = draw(code, draws.get(draws.size() - 1));
			}
			row.addProperty("LotteryId", id);
			row.addProperty("LotteryName", spec.getAsJsonObject("names").get(String.valueOf(id)).getAsString());
			out.add(row);
		}
		return out;
	}

	/**
	 * Arguments: lottery id or a province lottery's code (k3js, syx5sd, kl12zj...), page index,
	 * page size. That page of the draws, newest first.
	 */
	Object draws(Session session, JsonArray args) throws Fault {
		JsonElement key = args.get(0);
		String code = key.getAsJsonPrimitive().isNumber() ? code(key.getAsInt()) : key.getAsString();
		List<Draw> draws = backend.trend.drawsOf(code);
		int size = args.get(2).getAsInt();
		JsonArray out = new JsonArray();
		for (int i = draws.size() - 1 - args.get(1).getAsInt() * size; i >= 0 && out.size() < size; i--) {
			out.add(draw(code, draws.get(i)));
		}
		return out;
	}

	/** A draw's sales and the pool after it: the game's usual sales swayed by the numbers drawn. */
	long[] sales(String code, Draw draw) {
		JsonObject game = game(code);
		int sum = 0;
		for (int n : draw.numbers) {
			sum += n;
		}
		long sales = game.get("Sales").getAsLong() * (95 + sum % 11) / 100;
		long paid = 0;
		for (JsonElement level : game.getAsJsonArray("Levels")) {
			paid += winners(sales, draw, level.getAsJsonObject()) * level.getAsJsonObject().get("WinMoney").getAsLong();
		}
		return new long[] { sales, Math.max(0, game.get("Pool").getAsLong() + sales / 2 - paid) };
	}

	/** A game's usual sales, pool and prize levels: its own, or its kind's (k3, syx5, kl12). */
	JsonObject game(String code) {
		JsonObject prizes = spec.getAsJsonObject("prizes");
		return prizes.has(code) ? prizes.getAsJsonObject(code) : prizes.getAsJsonObject(TrendMethods.kindOf(code));
	}

	/**
	 * The expected winning bets of a level: the issue's bets (2 yuan each) over the level's odds;
	 * none when the draw can't give the level, whose "Distinct" lists the counts of different
	 * numbers drawn that give it and "Spread" the gap from the lowest number drawn to the highest.
	 */
	static long winners(long sales, Draw draw, JsonObject level) {
		int[] n = draw.numbers.clone();
		Arrays.sort(n);
		JsonPrimitive distinct = new JsonPrimitive(Arrays.stream(n).distinct().count());
		if (level.has("Distinct") && !level.getAsJsonArray("Distinct").contains(distinct)
				|| level.has("Spread") && n[n.length - 1] - n[0] != level.get("Spread").getAsInt()) {
			return 0;
		}
		return Math.round(sales / 2.0 / level.get("Odds").getAsDouble());
	}

	/** Arguments: lottery id, issue. The draw with its sales, pool and prize levels. */
	Object detail(Session session, JsonArray args) throws Fault {
		int id = args.get(0).getAsInt();
		String code = code(id);
		String issue = args.get(1).getAsString();
		for (Draw draw : backend.trend.drawsOf(code)) {
			if (!draw.issue.equals(issue)) {
				continue;
			}
			JsonObject open = draw(code, draw);
			long[] sales = sales(code, draw);
			open.addProperty("OpenTime", open.get("EndTime").getAsString());
			open.addProperty("SumSales", sales[0]);
			open.addProperty("PrizePool", sales[1]);
			JsonArray winTypes = new JsonArray();
			for (JsonElement each : game(code).getAsJsonArray("Levels")) {
				JsonObject level = each.getAsJsonObject();
				JsonObject winType = new JsonObject();
				winType.add("Name", level.get("Name"));
				winType.addProperty("WinCount", winners(sales[0], draw, level));
				winType.add("WinMoney", level.get("WinMoney"));
				winTypes.add(winType);
			}
			JsonObject out = new JsonObject();
			out.add("Open", open);
			out.add("WinTypes", winTypes);
			return out;
		}
		throw new Fault("没有该期开奖信息");
	}

	/** The finished matches of a Jingcai game on a day ("yyyy-M-d"), in match-number order. */
	JsonArray finished(int lotteryId, String day) {
		JsonArray out = new JsonArray();
		for (JsonElement each : backend.data.getAsJsonArray("liveMatches")) {
			JsonObject match = each.getAsJsonObject();
			if (match.get("LotteryId").getAsInt() == lotteryId && "完".equals(match.get("MatchState").getAsString())
					&& SportsMethods.day(match.get("Day").getAsInt(), "yyyy-M-d").equals(day)) {
				out.add(match);
			}
		}
		return out;
	}

	/**
	 * Arguments: lottery id (72 or 73), day ("yyyy-M-d"), page index, page size. The day's finished
	 * matches with each play's result worked out from the score and its payout from the closing SP.
	 */
	Object jcResults(Session session, JsonArray args) {
		int id = args.get(0).getAsInt();
		JsonArray matches = finished(id, args.get(1).getAsString());
		int size = args.get(3).getAsInt();
		JsonArray out = new JsonArray();
		for (int i = args.get(2).getAsInt() * size; i < matches.size() && out.size() < size; i++) {
			JsonObject match = matches.get(i).getAsJsonObject();
			JsonObject sps = match.getAsJsonObject("Sps");
			int[] full = score(match.get("QcBf").getAsString());
			JsonObject row = new JsonObject();
			row.add("ID", match.get("Id"));
			row.add("MatchNumber", match.get("MatchNumber"));
			row.add("MainTeam", match.get("HostName"));
			row.add("GuestTeam", match.get("GuestName"));
			row.add("MainLoseBall", match.get("LetScore"));
			row.addProperty("Result", full[0] + ":" + full[1]);
			if (id == 72) {
				int[] half = score(match.get("BcBf").getAsString());
				result(row, sps, "SPF", outcome(full[0] - full[1]));
				int goals = full[0] + full[1];
				result(row, sps, "ZJQS", goals >= 7 ? "7+" : String.valueOf(goals));
				result(row, sps, "ZQBF", full[0] + ":" + full[1]);
				result(row, sps, "BQC", outcome(half[0] - half[1]) + outcome(full[0] - full[1]));
			} else {
				int margin = full[0] - full[1];
				result(row, sps, "SF", margin > 0 ? "主胜" : "主负");
				double handicap = match.get("LetScore").getAsDouble();
				result(row, sps, "RFSF", margin + handicap > 0 ? "让分主胜" : "让分主负");
				int band = Math.min(6, (Math.abs(margin) + 4) / 5);
				String[] bands = { "1-5", "6-10", "11-15", "16-20", "21-25", "26+" };
				result(row, sps, "SFC", (margin > 0 ? "主胜" : "客胜") + bands[band - 1]);
				result(row, sps, "DX", full[0] + full[1] > match.get("PreTotalScore").getAsDouble() ? "大" : "小");
			}
			out.add(row);
		}
		return out;
	}

	static int[] score(String text) {
		String[] parts = text.split(":");
		return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
	}

	static String outcome(int difference) {
		return difference > 0 ? "胜" : difference == 0 ? "平" : "负";
	}

	/** A play's result and its payout: the closing SP of that outcome ("--" when none was sold). */
	static void result(JsonObject row, JsonObject sps, String play, String result) {
		row.addProperty(play + "Result", result);
		JsonObject playSps = sps == null ? null : sps.getAsJsonObject(play);
		row.addProperty(play + "Bonus", playSps != null && playSps.has(result) ? playSps.get(result).getAsString() : "--");
	}

	JsonObject liveMatch(String infoId) throws Fault {
		for (JsonElement each : backend.data.getAsJsonArray("liveMatches")) {
			if (each.getAsJsonObject().get("InfoId").getAsString().equals(infoId)) {
				return each.getAsJsonObject();
			}
		}
		throw new Fault("没有该场比赛");
	}

	/** Issue (or day, for the Jingcai games) of a live match: the day's Id is its yyyyMMdd. */
	static String issueOf(JsonObject match) {
		return match.has("IssueName") ? match.get("IssueName").getAsString()
				: SportsMethods.day(match.get("Day").getAsInt(), "yyyy-MM-dd");
	}

	static int issueId(String issue) {
		return Integer.parseInt(issue.replace("-", ""));
	}

	/** Arguments: lottery id. Its issues (or days) that have matches, oldest first. */
	Object liveIssues(Session session, JsonArray args) {
		java.util.TreeSet<String> issues = new java.util.TreeSet<>();
		for (JsonElement each : backend.data.getAsJsonArray("liveMatches")) {
			if (each.getAsJsonObject().get("LotteryId").getAsInt() == args.get(0).getAsInt()) {
				issues.add(issueOf(each.getAsJsonObject()));
			}
		}
		JsonArray out = new JsonArray();
		for (String issue : issues) {
			JsonObject item = new JsonObject();
			item.addProperty("Id", issueId(issue));
			item.addProperty("Name", issue);
			out.add(item);
		}
		return out;
	}

	/** Whether every match of a lottery's issue (or day) has finished. */
	boolean over(int lotteryId, int issueId) {
		for (JsonElement each : backend.data.getAsJsonArray("liveMatches")) {
			JsonObject match = each.getAsJsonObject();
			if (match.get("LotteryId").getAsInt() == lotteryId && issueId(issueOf(match)) == issueId
					&& !"完".equals(match.get("MatchState").getAsString())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Arguments: lottery id, issue id (0: the current one: today's or the latest day; of the issues
	 * named by number, the first whose matches are not all finished, else the latest). Its
	 * matches with state and scores; basketball's half-time field carries the point difference.
	 */
	Object liveMatches(Session session, JsonArray args) {
		int lotteryId = args.get(0).getAsInt();
		int issueId = args.get(1).getAsInt();
		if (issueId == 0) {
			JsonArray issues = (JsonArray) liveIssues(session, args);
			String today = SportsMethods.day(0, "yyyy-MM-dd");
			for (JsonElement issue : issues) {
				String name = issue.getAsJsonObject().get("Name").getAsString();
				if (issueId == 0 || (name.contains("-") ? name.compareTo(today) <= 0 : over(lotteryId, issueId))) {
					issueId = issue.getAsJsonObject().get("Id").getAsInt();
				}
			}
		}
		JsonArray out = new JsonArray();
		for (JsonElement each : backend.data.getAsJsonArray("liveMatches")) {
			JsonObject match = each.getAsJsonObject().deepCopy();
			if (match.get("LotteryId").getAsInt() != lotteryId || issueId(issueOf(match)) != issueId) {
				continue;
			}
			match.addProperty("IssueName", issueOf(match));
			match.addProperty("MatchTime", issueOf(match) + " " + match.get("MatchTime").getAsString());
			if (lotteryId == 73) {
				String full = match.get("QcBf").getAsString();
				JsonObject delta = new JsonObject();
				if (full.length() > 0) {
					int[] score = score(full);
					delta.addProperty("DeltaScore", String.valueOf(Math.abs(score[0] - score[1])));
				}
				match.addProperty("BcBf", delta.toString());
			}
			match.remove("Sps");
			out.add(match);
		}
		return out;
	}

	/** Arguments: match info id. The analysis header: teams, ranks, score, start time and state. */
	Object matchInfo(Session session, JsonArray args) throws Fault {
		JsonObject match = liveMatch(args.get(0).getAsString());
		String state = match.get("MatchState").getAsString();
		String full = match.get("QcBf").getAsString();
		JsonObject info = new JsonObject();
		info.add("HostTeam", match.get("HostName"));
		info.add("GuestTeam", match.get("GuestName"));
		info.add("HostRank", match.get("HostRank"));
		info.add("GuestRank", match.get("GuestRank"));
		info.addProperty("HostScore", full.length() > 0 ? score(full)[0] : 0);
		info.addProperty("GuestScore", full.length() > 0 ? score(full)[1] : 0);
		info.addProperty("BeginTime", issueOf(match) + " " + match.get("MatchTime").getAsString());
		info.addProperty("Status", state.equals("完") ? 2 : state.equals("推迟") ? 3
				: state.equals("") || state.startsWith("未") ? 0 : 1);
		return info;
	}

	/**
	 * Arguments: match info id, page ("h2h", "recent" or "standings"). Worked out from the past
	 * matches: the two teams' meetings, each team's last matches (result from that team's side),
	 * or the league table (football points 3/1/0; basketball wins and average points).
	 */
	Object analysis(Session session, JsonArray args) throws Fault {
		JsonObject match = liveMatch(args.get(0).getAsString());
		String host = match.get("HostName").getAsString();
		String guest = match.get("GuestName").getAsString();
		String page = args.get(1).getAsString();
		JsonArray past = backend.data.getAsJsonObject("matchData").getAsJsonArray("pastMatches");
		JsonArray out = new JsonArray();
		if (page.equals("standings")) {
			java.util.Map<String, int[]> table = new java.util.LinkedHashMap<>();
			for (JsonElement each : past) {
				JsonObject p = each.getAsJsonObject();
				if (!p.get("MatchName").getAsString().equals(match.get("GameName").getAsString())) {
					continue;
				}
				int[] score = score(p.get("Score").getAsString());
				tally(table, p.get("HostTeam").getAsString(), score[0], score[1]);
				tally(table, p.get("GuestTeam").getAsString(), score[1], score[0]);
			}
			java.util.List<java.util.Map.Entry<String, int[]>> rows = new java.util.ArrayList<>(table.entrySet());
			rows.sort((a, b) -> b.getValue()[5] - a.getValue()[5] != 0 ? b.getValue()[5] - a.getValue()[5]
					: (b.getValue()[3] - b.getValue()[4]) - (a.getValue()[3] - a.getValue()[4]));
			int rank = 0;
			for (java.util.Map.Entry<String, int[]> row : rows) {
				int[] t = row.getValue();
				JsonObject item = new JsonObject();
				item.addProperty("TeamName", row.getKey());
				item.addProperty("Rank", ++rank);
				item.addProperty("Round", t[0] + t[1] + t[2]);
				item.addProperty("Win", t[0]);
				item.addProperty("Flat", t[1]);
				item.addProperty("Lost", t[2]);
				item.addProperty("Lose", t[2]);
				item.addProperty("WinBall", t[3]);
				item.addProperty("LostBall", t[4]);
				item.addProperty("Score", t[5]);
				int played = Math.max(1, t[0] + t[1] + t[2]);
				item.addProperty("WinAverage", t[3] / (double) played);
				item.addProperty("LostAverage", t[4] / (double) played);
				out.add(item);
			}
			return out;
		}
		for (JsonElement each : past) {
			JsonObject p = each.getAsJsonObject();
			String h = p.get("HostTeam").getAsString();
			String g = p.get("GuestTeam").getAsString();
			String side = page.equals("h2h") ? (h.equals(host) && g.equals(guest) || h.equals(guest) && g.equals(host) ? host : null)
					: h.equals(host) || g.equals(host) ? host : h.equals(guest) || g.equals(guest) ? guest : null;
			if (side == null) {
				continue;
			}
			int[] score = score(p.get("Score").getAsString());
			int forSide = h.equals(side) ? score[0] - score[1] : score[1] - score[0];
			JsonObject item = new JsonObject();
			item.addProperty("BeginTime", SportsMethods.day(p.get("Day").getAsInt(), "yyyy-MM-dd"));
			item.add("MatchName", p.get("MatchName"));
			item.addProperty("HostTeam", h);
			item.addProperty("GuestTeam", g);
			item.addProperty("HostScore", score[0]);
			item.addProperty("GuestScore", score[1]);
			item.addProperty("Result", outcome(forSide));
			item.addProperty("matchDetails", side);
			out.add(item);
		}
		return out;
	}

	/** Adds one match to a team's row: won, drawn, lost, scored, conceded, points. */
	static void tally(java.util.Map<String, int[]> table, String team, int scored, int conceded) {
		int[] t = table.computeIfAbsent(team, k -> new int[6]);
		t[scored > conceded ? 0 : scored == conceded ? 1 : 2]++;
		t[3] += scored;
		t[4] += conceded;
		t[5] += scored > conceded ? 3 : scored == conceded ? 1 : 0;
	}

	JsonArray companies(String infoId) {
		JsonObject odds = backend.data.getAsJsonObject("matchData").getAsJsonObject("odds");
		return odds.has(infoId) ? odds.getAsJsonArray(infoId) : new JsonArray();
	}

	/**
	 * Arguments: match info id, market ("eu" win/draw/lose, "asia" handicap, "ou" over/under). Each
	 * company with its odds history, newest first.
	 */
	Object odds(Session session, JsonArray args) {
		JsonArray out = new JsonArray();
		for (JsonElement each : companies(args.get(0).getAsString())) {
			JsonObject company = each.getAsJsonObject();
			JsonArray history = company.getAsJsonArray(args.get(1).getAsString());
			if (history == null) {
				continue;
			}
			JsonArray rows = new JsonArray();
			for (int i = history.size() - 1; i >= 0; i--) {
				rows.add(history.get(i));
			}
			JsonObject item = new JsonObject();
			item.add("Company", company.get("Company"));
			item.add("Rows", rows);
			out.add(item);
		}
		return out;
	}

	/**
	 * Arguments: match info id, flag (0 win/lose, 1 points handicap, 2 over/under). Each company
	 * with its history (newest first) as "time,a,b[,c]" texts, the only field the screen reads.
	 */
	Object basketOdds(Session session, JsonArray args) {
		String market = new String[] { "sf", "rf", "dx" }[args.get(1).getAsInt()];
		JsonArray out = new JsonArray();
		for (JsonElement each : companies(args.get(0).getAsString())) {
			JsonArray history = each.getAsJsonObject().getAsJsonArray(market);
			if (history == null) {
				continue;
			}
			JsonObject item = new JsonObject();
			item.add("Company", each.getAsJsonObject().get("Company"));
			JsonArray details = new JsonArray();
			for (int i = history.size() - 1; i >= 0; i--) {
				StringBuilder text = new StringBuilder();
				for (JsonElement value : history.get(i).getAsJsonArray()) {
					text.append(text.length() == 0 ? "" : ",").append(value.getAsString());
				}
				details.add(text.toString());
			}
			item.addProperty("Details", details.toString());
			out.add(item);
		}
		return out;
	}
}
