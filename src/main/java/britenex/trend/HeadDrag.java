package britenex.trend;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A drag on a chart header scrolls the chart list under it; the list handles its own touches.
 */
class HeadDrag implements View.OnTouchListener {

	private final ListView list;

	HeadDrag(ListView list) {
		this.list = list;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == list) {
			return false;
		}
		list.dispatchTouchEvent(event);
		return true;
	}
}
