package britenex.userInterface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that does not scroll by itself: it is as tall as all its rows, so it can sit inside
 * a ScrollView with other content.
 */
public class NoScrollowGridView extends GridView {

	public NoScrollowGridView(Context context) {
		super(context);
	}

	public NoScrollowGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
