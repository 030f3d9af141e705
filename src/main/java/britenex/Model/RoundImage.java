/*
 * Clips the ImageView's normal drawing to the largest circle centred in the view, and rebuilds the
 * path on every draw so that size changes are followed.
 */
package britenex.Model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shows its picture inside a circle (user avatars). */
public class RoundImage extends ImageView {

	private final Path clip = new Path();

	public RoundImage(Context context) {
		super(context);
	}

	public RoundImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clip.reset();
		// The radius is half the shorter side, so the circle always fits. For a 100x80 view it is
		// centred at (50,40) with radius 40.
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
