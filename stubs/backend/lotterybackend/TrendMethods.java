/*
 * Part of the lottery backend stand-in: draw histories and trend charts. At start each lottery of
 * data.json's "trend" gets its stored raw draws (made from its seed, one per period, ending at the
 * last period before now); the chart methods compute the miss rows and statistics from them.
 */
package lotterybackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TrendMethods {

	/** One stored draw: its issue name and numbers. */
	public static class Draw {
		public final String issue;
		public final int[] numbers;

		Draw(String issue, int[] numbers) {
			this.issue = issue;
			this.numbers = numbers;
		}
	}

	final LotteryBackend backend;
	final JsonObject spec;
	/** Lottery code -> its draws, oldest first. */
	public final Map<String, List<Draw>> draws = new HashMap<>();
	final long start = System.currentTimeMillis();

	TrendMethods(LotteryBackend backend) {
		this.backend = backend;
		spec = backend.data.getAsJsonObject("trend");
		for (Map.Entry<String, JsonElement> kind : spec.getAsJsonObject("kinds").entrySet()) {
			for (JsonElement code : kind.getValue().getAsJsonArray()) {
				draws.put(code.getAsString(), generate(kindOf(code.getAsString()), code.getAsString()));
			}
		}
	}

	static String kindOf(String code) {
		if (code.startsWith("k3")) return "k3";
		if (code.startsWith("syx5")) return "syx5";
		if (code.startsWith("kl12")) return "kl12";
		return code;
	}

	/** Minutes between draws: the high-frequency games every 10 minutes, the others daily. */
	static int period(String kind) {
		return kind.startsWith("k3") || kind.startsWith("syx5") || kind.startsWith("kl12") ? 10 : 24 * 60;
	}

	/** Issue name of the period that ends at this time. */
	static String issueName(String kind, Calendar end) {
		if (period(kind) == 10) {
			int n = (end.get(Calendar.HOUR_OF_DAY) * 60 + end.get(Calendar.MINUTE)) / 10;
			return new SimpleDateFormat("yyyyMMdd").format(end.getTime()) + "-" + String.format("%03d", n == 0 ? 144 : n);
		}
		return end.get(Calendar.YEAR) + String.format("%03d", end.get(Calendar.DAY_OF_YEAR));
	}

	/** End of the period running at the given time: the next 10-minute mark, or today's 20:00. */
	Calendar periodEnd(String kind, long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (period(kind) == 10) {
			c.add(Calendar.MINUTE, 10 - c.get(Calendar.MINUTE) % 10);
		} else {
			if (c.get(Calendar.HOUR_OF_DAY) >= 20) c.add(Calendar.DATE, 1);
			c.set(Calendar.HOUR_OF_DAY, 20);
			c.set(Calendar.MINUTE, 0);
		}
		return c;
	}

	List<Draw> generate(String kind, String code) {
		Random random = new Random(code.hashCode());
		int count = spec.get("issues").getAsInt();
		Calendar end = periodEnd(kind, start);
		end.add(Calendar.MINUTE, -period(kind) * (count + 1));
		List<Draw> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			end.add(Calendar.MINUTE, period(kind));
			int[] n;
			switch (kind) {
				case "ssq": n = concat(pick(random, 6, 33), pick(random, 1, 16)); break;
				case "dlt": n = concat(pick(random, 5, 35), pick(random, 2, 12)); break;
				case "qlc": n = shuffled(random, 8, 30); Arrays.sort(n, 0, 7); break;
				case "k3": n = new int[] { 1 + random.nextInt(6), 1 + random.nextInt(6), 1 + random.nextInt(6) }; Arrays.sort(n); break;
				case "syx5": n = shuffled(random, 5, 11); break;
				case "kl12": n = shuffled(random, 5, 12); break;
				default: n = new int[] { random.nextInt(10), random.nextInt(10), random.nextInt(10) };
			}
			list.add(new Draw(issueName(kind, end), n));
		}
		return list;
	}

	static int[] shuffled(Random random, int k, int max) {
		List<Integer> all = new ArrayList<>();
		for (int i = 1; i <= max; i++) all.add(i);
		java.util.Collections.shuffle(all, random);
		int[] n = new int[k];
		for (int i = 0; i < k; i++) n[i] = all.get(i);
		return n;
	}

	static int[] pick(Random random, int k, int max) {
		int[] n = shuffled(random, k, max);
		Arrays.sort(n);
		return n;
	}

	static int[] concat(int[] a, int[] b) {
		int[] n = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, n, a.length, b.length);
		return n;
	}

	/** The categories a draw hits in one chart of a given kind, e.g. "red", "q2", "kd". */
	interface Hits {
		int[] of(int[] n);
	}

	static int[] minus1(int[] n, int from, int to) {
		int[] h = new int[to - from];
		for (int i = from; i < to; i++) h[i - from] = n[i] - 1;
		return h;
	}

	static int span(int[] n, int k) {
		int min = 99, max = -1;
		for (int i = 0; i < k; i++) {
			min = Math.min(min, n[i]);
			max = Math.max(max, n[i]);
		}
		return max - min;
	}

	static int count(int[] n, int k, java.util.function.IntPredicate p) {
		int c = 0;
		for (int i = 0; i < k; i++) if (p.test(n[i])) c++;
		return c;
	}

	/** Pairs of distinct faces in a K3 draw: 12,13,...,56 as 0..14. */
	static int[] twoDifferent(int[] n) {
		List<Integer> h = new ArrayList<>();
		int index = 0;
		for (int a = 1; a <= 6; a++) {
			for (int b = a + 1; b <= 6; b++, index++) {
				boolean hasA = false, hasB = false;
				for (int x : n) {
					hasA |= x == a;
					hasB |= x == b;
				}
				if (hasA && hasB) h.add(index);
			}
		}
		return h.stream().mapToInt(Integer::intValue).toArray();
	}

	static int[] k3Form(int[] n) {
		if (n[0] == n[2]) return new int[] { 0 };
		if (n[0] == n[1] || n[1] == n[2]) return new int[] { 1 };
		return n[2] - n[0] == 2 ? new int[] { 2, 3 } : new int[] { 2 };
	}

	/**
	 * The miss rows of one chart over the draws: 0 where the draw hits the category, else the
	 * issues since it last did.
	 */
	static String[][] rows(List<Draw> list, int size, Hits hits) {
		String[][] rows = new String[list.size()][];
		int[] miss = new int[size];
		for (int r = 0; r < list.size(); r++) {
			for (int i = 0; i < size; i++) miss[i]++;
			for (int h : hits.of(list.get(r).numbers)) miss[h] = 0;
			rows[r] = new String[size];
			for (int i = 0; i < size; i++) rows[r][i] = String.valueOf(miss[i]);
		}
		return rows;
	}

	/** Times drawn, longest miss and longest run of each category over the rows. */
	static String[][] stats(String[][] rows, int size) {
		String[][] s = new String[3][size];
		for (int i = 0; i < size; i++) {
			int times = 0, maxMiss = 0, run = 0, maxRun = 0;
			for (String[] row : rows) {
				int miss = Integer.parseInt(row[i]);
				if (miss == 0) {
					times++;
					maxRun = Math.max(maxRun, ++run);
				} else {
					run = 0;
				}
				maxMiss = Math.max(maxMiss, miss);
			}
			s[0][i] = String.valueOf(times);
			s[1][i] = String.valueOf(maxMiss);
			s[2][i] = String.valueOf(maxRun);
		}
		return s;
	}

	/** Adds one chart's per-issue arrays under the name, and its statistics under the suffix. */
	static void chart(JsonArray out, List<Draw> list, String name, int size, Hits hits, String statSuffix) {
		String[][] rows = rows(list, size, hits);
		String[][] stats = statSuffix == null ? null : stats(rows, size);
		for (int r = 0; r < rows.length; r++) {
			JsonObject row = out.get(r).getAsJsonObject();
			row.add(name, array(rows[r]));
			if (stats != null) {
				row.add("OpenTime" + statSuffix, array(stats[0]));
				row.add("MaxMiss" + statSuffix, array(stats[1]));
				row.add("maxSeries" + statSuffix, array(stats[2]));
			}
		}
	}

	static JsonArray array(String[] values) {
		JsonArray a = new JsonArray();
		for (String v : values) a.add(v);
		return a;
	}

	static String openNumber(String kind, int[] n) {
		StringBuilder b = new StringBuilder();
		int front = kind.equals("ssq") ? 6 : kind.equals("dlt") ? 5 : kind.equals("qlc") ? 7 : n.length;
		for (int i = 0; i < n.length; i++) {
			b.append(i == 0 ? "" : i == front ? "+" : ",");
			b.append(kind.equals("fc3d") || kind.equals("pl3") || kind.equals("k3") ? String.valueOf(n[i]) : String.format("%02d", n[i]));
		}
		return b.toString();
	}

	List<Draw> drawsOf(String code) throws LotteryBackend.Fault {
		List<Draw> list = draws.get(code);
		if (list == null) throw new LotteryBackend.Fault("没有此彩种的开奖数据");
		return list;
	}

	/**
	 * Arguments: lottery code (ssq, dlt, qlc, fc3d, pl3, k3js..., syx5sd..., kl12zj...), chart type,
	 * issue count. Returns one row per issue, oldest first.
	 */
	Object chart(LotteryBackend.Session session, JsonArray args) throws LotteryBackend.Fault {
		String code = args.get(0).getAsString();
		String type = args.get(1).getAsString();
		String kind = kindOf(code);
		List<Draw> all = drawsOf(code);
		List<Draw> list = all.subList(Math.max(0, all.size() - args.get(2).getAsInt()), all.size());
		JsonArray out = new JsonArray();
		for (Draw d : list) {
			JsonObject row = new JsonObject();
			row.addProperty("Issue", d.issue);
			if (kind.equals("k3")) row.add("LotNum", array(Arrays.stream(d.numbers).mapToObj(String::valueOf).toArray(String[]::new)));
			out.add(row);
		}
		int max = kind.equals("kl12") ? 12 : 11;
		int big = kind.equals("kl12") ? 7 : 6;
		switch (kind + "/" + type) {
			case "ssq/ssq":
				chart(out, list, "redChart", 33, n -> minus1(n, 0, 6), null);
				chart(out, list, "blueChart", 16, n -> minus1(n, 6, 7), null);
				break;
			case "dlt/dlt":
				chart(out, list, "redChart", 35, n -> minus1(n, 0, 5), null);
				chart(out, list, "blueChart", 12, n -> minus1(n, 5, 7), null);
				break;
			case "qlc/qlc":
				chart(out, list, "redChart", 30, n -> minus1(n, 0, 7), null);
				break;
			case "fc3d/zhix":
			case "pl3/zhix":
				chart(out, list, "q1Chart", 10, n -> new int[] { n[0] }, null);
				chart(out, list, "q2Chart", 10, n -> new int[] { n[1] }, null);
				chart(out, list, "q3Chart", 10, n -> new int[] { n[2] }, null);
				break;
			case "fc3d/zuxuan":
			case "pl3/zuxuan":
				chart(out, list, "q1Chart", 10, n -> n, null);
				chart(out, list, "q2Chart", 10, n -> new int[] { span(n, 3) }, null);
				chart(out, list, "q3Chart", 8, n -> new int[] { 3 - count(n, 3, x -> x >= 5), 7 - count(n, 3, x -> x % 2 == 1) }, null);
				break;
			case "k3/k3":
				chart(out, list, "LotChar", 6, n -> minus1(n, 0, 3), null);
				chart(out, list, "DxChar", 4, n -> new int[] { 3 - count(n, 3, x -> x >= 4) }, null);
				chart(out, list, "JoChar", 4, n -> new int[] { 3 - count(n, 3, x -> x % 2 == 1) }, null);
				chart(out, list, "LotXt", 4, TrendMethods::k3Form, null);
				chart(out, list, "KuChart", 6, n -> new int[] { span(n, 3) }, null);
				chart(out, list, "ethChart", 6, n -> n[1] == n[0] || n[1] == n[2] ? new int[] { n[1] - 1 } : new int[0], null);
				chart(out, list, "ebtChart", 15, TrendMethods::twoDifferent, null);
				chart(out, list, "hzChar", 16, n -> new int[] { n[0] + n[1] + n[2] - 3 }, null);
				sumStats(out, all, 50, "_fifty");
				break;
			default:
				if (!kind.equals("syx5") && !kind.equals("kl12")) throw new LotteryBackend.Fault("不支持的走势类型 " + type);
				switch (type) {
					case "rx":
						chart(out, list, "fbChart", max, n -> minus1(n, 0, 5), null);
						chart(out, list, "JoChar", 6, n -> new int[] { count(n, 5, x -> x % 2 == 1) }, null);
						chart(out, list, "DxChar", 6, n -> new int[] { count(n, 5, x -> x >= big) }, null);
						chart(out, list, "KuChart", max, n -> new int[] { span(n, 5) }, null);
						break;
					case "zux2":
					case "zux3":
						int k = type.equals("zux2") ? 2 : 3;
						chart(out, list, "fbChart", max, n -> minus1(n, 0, k), null);
						chart(out, list, "KuChart", max, n -> new int[] { span(n, k) }, null);
						break;
					case "q1":
					case "q2":
					case "q3":
						int positions = type.charAt(1) - '0';
						for (int p = 0; p < positions; p++) {
							final int at = p;
							chart(out, list, "q" + (p + 1) + "Chart", max, n -> new int[] { n[at] - 1 }, positions == 1 ? "" : null);
						}
						break;
					default:
						throw new LotteryBackend.Fault("不支持的走势类型 " + type);
				}
		}
		return out;
	}

	/** The K3 sum chart's statistics over the last 50 issues. */
	static void sumStats(JsonArray out, List<Draw> list, int count, String suffix) {
		int from = Math.max(0, list.size() - count);
		String[][] rows = rows(list.subList(from, list.size()), 16, n -> new int[] { n[0] + n[1] + n[2] - 3 });
		String[][] stats = stats(rows, 16);
		for (JsonElement each : out) {
			JsonObject row = each.getAsJsonObject();
			row.add("OpenTime" + suffix, array(stats[0]));
			row.add("MaxMiss" + suffix, array(stats[1]));
			row.add("maxSeries" + suffix, array(stats[2]));
		}
	}

	/**
	 * Argument: lottery id. The issue now on sale: the one after the last stored draw, its sale
	 * ending a minute before its draw.
	 */
	Object currIssue(LotteryBackend.Session session, JsonArray args) throws LotteryBackend.Fault {
		JsonElement code = spec.getAsJsonObject("codes").get(args.get(0).getAsString());
		if (code == null) throw new LotteryBackend.Fault("该彩种暂停销售");
		String kind = kindOf(code.getAsString());
		long now = System.currentTimeMillis();
		Calendar end = periodEnd(kind, now);
		if (end.getTimeInMillis() - now <= 60_000) end = periodEnd(kind, end.getTimeInMillis() + 1000);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		JsonObject issue = new JsonObject();
		issue.addProperty("Name", issueName(kind, end));
		issue.addProperty("NowTime", format.format(now));
		end.add(Calendar.MINUTE, -1);
		issue.addProperty("SaleEndTime", format.format(end.getTime()));
		issue.addProperty("IsInSale", "YES");
		return issue;
	}

	/**
	 * Arguments: lottery id (3D 6, PL3 63), issue, straight-play digits ("1,2|3|4,5": the digits of
	 * the hundreds, tens and units), money. Checks the issue on sale, the bet count (the product of
	 * the picks) times 2 yuan and the balance; stores the scheme and lowers the balance, answering
	 * the new balance.
	 */
	Object szcBet(LotteryBackend.Session session, JsonArray args) throws LotteryBackend.Fault {
		JsonObject user = LotteryBackend.signedIn(session);
		int lotteryId = args.get(0).getAsInt();
		String issue = args.get(1).getAsString();
		String content = args.get(2).getAsString();
		double money = args.get(3).getAsDouble();
		JsonObject current = (JsonObject) currIssue(session, args);
		if (!current.get("Name").getAsString().equals(issue)) throw new LotteryBackend.Fault("第" + issue + "期已截止");
		String[] positions = content.split("\\|", -1);
		long bets = positions.length == 3 ? 1 : 0;
		for (String position : positions) {
			String[] digits = position.split(",");
			if (!position.matches("[0-9](,[0-9])*") || Arrays.stream(digits).distinct().count() != digits.length) {
				bets = 0;
				break;
			}
			bets *= digits.length;
		}
		if (bets == 0 || money != bets * 2) throw new LotteryBackend.Fault("投注内容有误");
		double balance = user.get("Balance").getAsDouble();
		if (balance < money) throw new LotteryBackend.Fault("余额不足");
		SportsMethods sports = new SportsMethods(backend);
		sports.array("schemes").add(sports.newScheme(user, lotteryId, issue, content, money));
		user.addProperty("Balance", balance - money);
		return balance - money;
	}
}
