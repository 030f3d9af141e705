package britenex.Model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * One die of the shake pick: indexs[0] is the face it rolled (0 to 5 for 1 to 6), drawn as a white
 * square with the face's number.
 */
public class GameView1 extends View {

	public int[] indexs = new int[1];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GameView1(Context context) {
		super(context);
	}

	/** Rolls the die. */
	public GameView1 roll(Random random) {
		indexs[0] = random.nextInt(6);
		invalidate();
		return this;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.WHITE);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(Color.RED);
		paint.setTextSize(getHeight() / 2f);
		canvas.drawText(String.valueOf(indexs[0] + 1), getWidth() / 3f, getHeight() * 2 / 3f, paint);
	}
}
