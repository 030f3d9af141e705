package britenex.trend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The play popup of the group-play trend: 直选 (0) opens the straight-play trend, 组三 (1) and
 * 组六 (2) this trend with that play, for the same lottery.
 */
public class ZuxuanPlayItemListener implements AdapterView.OnItemClickListener {

	private final Fc3d_zuxuan activity;

	public ZuxuanPlayItemListener(Fc3d_zuxuan activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.popupWindow.dismiss();
		if (position == activity.play) {
			return;
		}
		Intent intent = new Intent(activity, position == 0 ? Fc3d_zhix.class : Fc3d_zuxuan.class);
		intent.putExtra("lotId", activity.lotId);
		intent.putExtra("play", position);
		activity.startActivity(intent);
		activity.finish();
	}
}
