package britenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

/**
 * Draws a draw's numbers into a row of balls for the notice lists: "01,02+03" gives red balls
 * before the "+" and blue ones after it; with boxes, each digit gets a red box.
 */
class NoticeBalls {

	static void show(LinearLayout row, String numbers, boolean boxes) {
		row.removeAllViews();
		if (numbers == null || numbers.trim().length() == 0) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(row.getContext());
		String[] parts = numbers.split("\\+");
		for (int part = 0; part < parts.length && part < 2; part++) {
			for (String number : parts[part].trim().split(",")) {
				int layout = boxes ? R.layout.notice_text_redrect
						: part == 0 ? R.layout.notice_text_redball : R.layout.notice_text_blueball;
				int id = boxes ? R.id.text_redrect : part == 0 ? R.id.text_redball : R.id.text_blueball;
				View ball = inflater.inflate(layout, row, false);
				((TextView) ball.findViewById(id)).setText(number.trim());
				row.addView(ball);
			}
		}
	}
}
