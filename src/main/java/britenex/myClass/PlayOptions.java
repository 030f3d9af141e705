package britenex.myClass;

/**
 * Pass types (过关方式) of the sports lotteries. Row n-1 holds what n picked games offer: 单关
 * and every "k串1" up to n games. The slips name the one table passOptions (football),
 * passWays (basketball) and passTypes (Beijing single match).
 */
public class PlayOptions {

	public static final String[][] passOptions = buildRows(15);
	public static final String[][] passWays = passOptions;
	public static final String[][] passTypes = passOptions;

	static String[][] buildRows(int max) {
		String[][] rows = new String[max][];
		for (int n = 1; n <= max; n++) {
			rows[n - 1] = new String[n];
			for (int k = 1; k <= n; k++) {
				rows[n - 1][k - 1] = toPlayName(k);
			}
		}
		return rows;
	}

	/** The pass type of k games: 单关 for one, otherwise "k串1". */
	public static String toPlayName(int matches) {
		return matches == 1 ? "单关" : matches + "串1";
	}

	/** The code the backend takes for a pass type: 单关 is "1*1", "3串1" is "3*1". */
	public static String toPlayCode(String name) {
		return "单关".equals(name) ? "1*1" : name.replace("串", "*");
	}

	public static String toCode(String name) {
		return toPlayCode(name);
	}
}
