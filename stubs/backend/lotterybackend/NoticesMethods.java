/*
 * Part of the lottery backend stand-in: draw notices, live scores, match analysis and odds.
 * The draws are the ones the trend part stores (TrendMethods.draws); a draw's time follows from its
 * issue name, and its sales, pool and prize levels are worked out from data.json's "notices" (each
 * game's usual sales and pool, its prize levels with their odds and prizes). The matches of
 * "liveMatches" (dated from today by their Day offset) give the live scores and, once finished,
 * the Jingcai results with their payouts; "matchData" holds each match's analysis and odds.
 */
package lotterybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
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
	}

	String code(int lotteryId) throws Fault {
		JsonElement code = backend.trend.spec.getAsJsonObject("codes").get(String.valueOf(lotteryId));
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
		row.addProperty("OpenNumber", TrendMethods.openNumber(TrendMethods.kindOf(code), draw.numbers));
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
				row.addProperty("PrizePool", sales(code, draws.get(draws.size() - 1))[1]);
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
		JsonObject game = spec.getAsJsonObject("prizes").getAsJsonObject(code);
		int sum = 0;
		for (int n : draw.numbers) {
			sum += n;
		}
		long sales = game.get("Sales").getAsLong() * (95 + sum % 11) / 100;
		long paid = 0;
		for (JsonElement level : game.getAsJsonArray("Levels")) {
			paid += winners(sales, level.getAsJsonObject()) * level.getAsJsonObject().get("WinMoney").getAsLong();
		}
		return new long[] { sales, Math.max(0, game.get("Pool").getAsLong() + sales / 2 - paid) };
	}

	/** The expected winning bets of a level: the issue's bets (2 yuan each) over the level's odds. */
	static long winners(long sales, JsonObject level) {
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
			open.addProperty("LotteryId", id);
			open.addProperty("OpenTime", open.get("EndTime").getAsString());
			open.addProperty("SumSales", sales[0]);
			open.addProperty("PrizePool", sales[1]);
			JsonArray winTypes = new JsonArray();
			for (JsonElement each : spec.getAsJsonObject("prizes").getAsJsonObject(code).getAsJsonArray("Levels")) {
				JsonObject level = each.getAsJsonObject();
				JsonObject winType = new JsonObject();
				winType.addProperty("LotteryId", id);
				winType.add("Name", level.get("Name"));
				winType.addProperty("WinCount", winners(sales[0], level));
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
		JsonObject playSps = sps.getAsJsonObject(play);
		row.addProperty(play + "Bonus", playSps != null && playSps.has(result) ? playSps.get(result).getAsString() : "--");
	}
}
