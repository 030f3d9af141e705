/*
 * Turns a tapped row of the bet-record list into its BuyDetails record and opens that record's
 * detail through BetRecordAdapter.openDetail.
 */
package britenex.user_center;

import android.view.View;
import android.widget.AdapterView;

import britenex.Model.BuyDetails;
import britenex.adapter.BetRecordAdapter;

/** A bet record opens its scheme's detail. */
class BetRecordItemClickListener implements AdapterView.OnItemClickListener {

	private final Member_BetRecrod activity;

	BetRecordItemClickListener(Member_BetRecrod activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position counts header views, so they are subtracted first; with one header,
		// position 3 is adapter item 2. Taps on headers or footers fall outside 0 to count-1 and
		// do nothing.
		int index = position - activity.listView.getHeaderViewsCount();
		if (index >= 0 && index < activity.adapter.getCount()) {
			BetRecordAdapter.openDetail(activity, (BuyDetails) activity.adapter.getItem(index));
		}
	}
}
