package britenex.util;

import java.util.List;

/**
 * The single-match slip's names for the football pick odds of britenex.helper.SelectUtil.
 */
public class SelectUtil {

	public static boolean isAllPlays(List items) {
		return britenex.helper.SelectUtil.isAllPlaysSelected(items);
	}

	public static double calcMinSp(List items, String loseball) {
		return britenex.helper.SelectUtil.getMinSp(items, loseball);
	}

	public static double calcMaxSp(List items, String loseball) {
		return britenex.helper.SelectUtil.getMaxSp(items, loseball);
	}
}
