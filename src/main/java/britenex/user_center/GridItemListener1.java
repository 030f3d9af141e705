package britenex.user_center;

import android.view.View;
import android.widget.AdapterView;

/** The first grid: account detail, bet records, chase, bindings. */
class GridItemListener1 implements AdapterView.OnItemClickListener {

	private final Member_main activity;

	GridItemListener1(Member_main activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openMainItem(position);
	}
}
