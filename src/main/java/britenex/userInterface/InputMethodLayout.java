package britenex.userInterface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A screen's root that tells when the soft keyboard opens or closes, which it sees as the screen
 * shrinking or growing by more than a fifth.
 */
public class InputMethodLayout extends RelativeLayout {

	public static final int KEYBOARD_SHOWN = 1;
	public static final int KEYBOARD_HIDDEN = 0;

	/** Told of KEYBOARD_SHOWN or KEYBOARD_HIDDEN. */
	public interface OnKeyboardStateListener {
		void onKeyboardStateChanged(int state);
	}

	private OnKeyboardStateListener listener;

	public InputMethodLayout(Context context) {
		super(context);
	}

	public InputMethodLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnkeyboarddStateListener(OnKeyboardStateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (listener != null && oldh > 0 && Math.abs(h - oldh) > oldh / 5) {
			listener.onKeyboardStateChanged(h < oldh ? KEYBOARD_SHOWN : KEYBOARD_HIDDEN);
		}
	}
}
