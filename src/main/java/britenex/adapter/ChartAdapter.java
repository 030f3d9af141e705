package britenex.adapter;

import android.content.Context;

import java.util.List;

/** The chart rows of the 12-choose-5 picker (as ResultListAdapter: Issue and LotNum per draw). */
public class ChartAdapter extends ResultListAdapter {

	public ChartAdapter(Context context, List rows, int selected) {
		super(context, rows, selected, false);
	}
}
