/*
 * Opens the detail of a tapped winning record through BetRecordAdapter.
 */
package britenex.user_center;

import android.view.View;
import android.widget.AdapterView;

import britenex.Model.BuyDetails;
import britenex.adapter.BetRecordAdapter;

/** A winning record opens its scheme's detail. */
class RecordItemClickListener implements AdapterView.OnItemClickListener {

	private final WinBetRecord activity;

	RecordItemClickListener(WinBetRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions count header views first; with one header, position 1 is record 0, and a tap
		// on the header (index -1) is ignored.
		int index = position - activity.listView.getHeaderViewsCount();
		if (activity.adapter != null && index >= 0 && index < activity.adapter.getCount()) {
			BetRecordAdapter.openDetail(activity, (BuyDetails) activity.adapter.getItem(index));
		}
	}
}
