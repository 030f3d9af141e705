package britenex.user_center;

import android.view.View;
import android.widget.AdapterView;

/** The third grid: red packets (signed in only) and help. */
class GridItemListener3 implements AdapterView.OnItemClickListener {

	private final Member_main activity;

	GridItemListener3(Member_main activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.handleEntryClick(position);
	}
}
