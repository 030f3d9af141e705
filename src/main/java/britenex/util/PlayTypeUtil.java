package britenex.util;

import java.util.List;

/**
 * The single-match slip's name for britenex.helper.PlayTypeUtil.
 */
public class PlayTypeUtil {

	public static String getPlayType(List items) {
		return britenex.helper.PlayTypeUtil.getPlayTypes(items);
	}
}
