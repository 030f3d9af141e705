package britenex.user_center;

import android.view.View;
import android.widget.AdapterView;

/** The second grid: red packets, site messages, suggestions, customer service. */
class GridItemListener2 implements AdapterView.OnItemClickListener {

	private final Member_main activity;

	GridItemListener2(Member_main activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openSettingItem(position);
	}
}
