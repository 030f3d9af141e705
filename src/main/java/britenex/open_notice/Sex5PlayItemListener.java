package britenex.open_notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A trend type of the chart popup opens that trend screen for the province's lottery: any-N,
 * group-2, group-3, first-1, first-2 or first-3 (the 11x5 screens, which also draw 12x5). An unsold province has no lottery id and goes
 * as -1.
 */
class Sex5PlayItemListener implements AdapterView.OnItemClickListener {

	private final Sex5_notice_classify activity;

	Sex5PlayItemListener(Sex5_notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, Syx5PlayItemListener.SCREENS[position]);
		intent.putExtra("lotId", activity.lotNumber == 0 ? -1 : activity.lotNumber);
		intent.putExtra("isSex5", true);
		intent.putExtra("lotName", activity.lotName);
		intent.putExtra("lotStr", activity.lotCode);
		activity.startActivity(intent);
	}
}
