package britenex.util;

import java.util.Arrays;

/**
 * The text of a random line: the picked numbers (0-based) as two-digit balls, by place ("#") for
 * the front-two/three direct plays (8 and 10), else in order joined by ",".
 */
public class BallPicker {

	public String toBallString(int[] picks, int play) {
		int[] balls = picks.clone();
		boolean direct = play == 8 || play == 10;
		if (!direct) {
			Arrays.sort(balls);
		}
		StringBuilder text = new StringBuilder();
		for (int ball : balls) {
			if (text.length() > 0) {
				text.append(direct ? "#" : ",");
			}
			text.append(String.format("%02d", ball + 1));
		}
		return text.toString();
	}

	public String toBallText(int[] picks, int play) {
		return toBallString(picks, play);
	}
}
