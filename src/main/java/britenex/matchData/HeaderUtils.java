package britenex.matchData;

import android.view.View;

/**
 * Moves a shared header up or down: its vertical translation (zero or negative, in pixels).
 */
public class HeaderUtils {

	public static void setTranslation(View header, float translation) {
		header.setTranslationY(translation);
	}

	public static float getTranslation(View header) {
		return header.getTranslationY();
	}

	public static void setOffset(View header, float offset) {
		setTranslation(header, offset);
	}

	public static float getOffset(View header) {
		return getTranslation(header);
	}
}
