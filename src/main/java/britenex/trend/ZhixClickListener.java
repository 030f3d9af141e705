package britenex.trend;

import android.view.View;

import britenex.tc.R;

/**
 * The straight-play trend's three position tabs, and its title, which opens the play popup.
 */
public class ZhixClickListener implements View.OnClickListener {

	private final Fc3d_zhix activity;

	public ZhixClickListener(Fc3d_zhix activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.top_chart_layout) {
			activity.showPlayPopup();
			return;
		}
		int page = id == R.id.fc3d_zhixfirst ? 0 : id == R.id.fc3d_zhixsecond ? 1 : 2;
		activity.pager.setCurrentItem(page);
		activity.selectTab(page);
	}
}
