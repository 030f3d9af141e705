package britenex.trend;

import android.view.View;

import britenex.tc.R;

/**
 * The group-play trend's return button (back to the picker, as the back key), its three tabs, and
 * its title, which opens the play popup.
 */
public class ZuxuanClickListener implements View.OnClickListener {

	private final Fc3d_zuxuan activity;

	public ZuxuanClickListener(Fc3d_zuxuan activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.top_chart_return) {
			activity.goBack();
			activity.finish();
			return;
		}
		if (id == R.id.top_chart_layout) {
			activity.showPlayPopup();
			return;
		}
		int page = id == R.id.fc3d_zuxuanfirst ? 0 : id == R.id.fc3d_zuxuansecond ? 1 : 2;
		activity.pager.setCurrentItem(page);
		activity.selectTab(page);
	}
}
