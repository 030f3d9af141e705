package britenex.trend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * The play popup of the straight-play trend: 组三 (1) and 组六 (2) open the group-play trend of the
 * same lottery; 直选 (0) stays.
 */
public class ZhixPlayItemListener implements AdapterView.OnItemClickListener {

	private final Fc3d_zhix activity;

	public ZhixPlayItemListener(Fc3d_zhix activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.popupWindow.dismiss();
		if (position == 0) {
			return;
		}
		Intent intent = new Intent(activity, Fc3d_zuxuan.class);
		intent.putExtra("lotId", activity.lotId);
		intent.putExtra("play", position);
		activity.startActivity(intent);
		activity.finish();
	}
}
