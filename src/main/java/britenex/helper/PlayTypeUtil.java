/*
 * Takes each pick's "play" value in first-seen order, skips repeats and joins the rest with
 * commas. Picks with plays 7206, 7201 and 7206 give "7206,7201", and an empty list gives "".
 */
package britenex.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The play ids (7206, 7201, ...) of a match's picks, joined by ",", each once.
 */
public class PlayTypeUtil {

	public static String getPlayTypes(List items) {
		List<String> plays = new ArrayList<String>();
		for (Object o : items) {
			String play = String.valueOf(((Map) o).get("play"));
			if (!plays.contains(play)) {
				plays.add(play);
			}
		}
		StringBuilder sb = new StringBuilder();
		for (String play : plays) {
			sb.append(sb.length() == 0 ? "" : ",").append(play);
		}
		return sb.toString();
	}
}
