/*
 * A ListView that keeps its selected row when it regains focus: the position is read before the
 * base focus handling runs and reapplied afterwards on gaining focus.
 */
package britenex.userInterface;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 使listview在获取焦点时 具有ListView 选中词条的功能
 * 
 */
public class FocusItemListView extends ListView {

	public FocusItemListView(Context context) {
		super(context);
	}

	public FocusItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		// Read first because super.onFocusChanged may change the selection.
		int selectedIndex = getSelectedItemPosition();
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) {
			setSelection(selectedIndex);
		}
	}
}
