package britenex.calc;

import britenex.Model.jclq_expandlistchildobj;
import britenex.helper.PlayTypeUtil;

/**
 * Whether a basketball match's picks may go as 单关: none of their plays is stopped for single.
 */
public class DgPlayChecker {

	public static boolean isDgPlays(jclq_expandlistchildobj match) {
		String stopped = match.getDgStopPlayIds() == null ? "" : match.getDgStopPlayIds();
		for (String play : PlayTypeUtil.getPlayTypes(match.getSelectItem()).split(",")) {
			if (!play.isEmpty() && stopped.contains(play)) {
				return false;
			}
		}
		return true;
	}
}
