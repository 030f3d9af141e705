/*
 * Shows every item of a BaseAdapter as a plain child of this LinearLayout, with no recycling;
 * setAdapter clears the old children and builds one view per item.
 */
package britenex.userInterface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutListView extends LinearLayout {

	private BaseAdapter adapter;

	public LinearLayoutListView(Context context) {
		super(context);
	}

	public LinearLayoutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void populate() {
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			// Each view is made fresh with no convert view or parent. Calling populate again
			// without clearing first adds a second copy of every item.
			addView(adapter.getView(i, null, null), i);
		}
	}

	public BaseAdapter getAdpater() {
		return adapter;
	}

	public void setAdapter(BaseAdapter baseAdapter) {
		adapter = baseAdapter;
		this.removeAllViews();
		populate();
	}
}
