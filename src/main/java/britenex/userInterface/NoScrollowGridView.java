package britenex.userInterface;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * A GridView that does not scroll by itself: it is as tall as all its rows, so it can sit inside
 * a ScrollView with other content. It also keeps which items are picked: toggleItem flips an
 * item's selected look and gives the number it shows (the text of its view tagged with the given
 * tag), toggleItemState/getItemState keep a 0/1 state per item.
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

	private final SparseIntArray states = new SparseIntArray();

	/** Flips the item's selected look; the number it shows, or "0" when it has none. */
	public String toggleItem(int position, String tag) {
		View item = getChildAt(position - getFirstVisiblePosition());
		if (item == null) {
			return "0";
		}
		item.setSelected(!item.isSelected());
		View number = item.findViewWithTag(tag);
		if (number == null) {
			number = item;
		}
		number.setSelected(item.isSelected());
		return number instanceof TextView ? ((TextView) number).getText().toString() : "0";
	}

	/** The number the item shows (its view tagged with the given tag), or "0" when it has none. */
	public String getItemValue(int position, String tag) {
		View item = getChildAt(position - getFirstVisiblePosition());
		View number = item == null ? null : item.findViewWithTag(tag);
		return number instanceof TextView ? ((TextView) number).getText().toString() : "0";
	}

	public void toggleItemState(int position) {
		states.put(position, 1 - states.get(position));
	}

	public int getItemState(int position) {
		return states.get(position);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		states.clear();
		super.setAdapter(adapter);
	}
}
