package britenex.open_notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import britenex.trend.K3_Combination_chart;
import britenex.trend.K3_form_char;
import britenex.trend.K3basic_char;
import britenex.trend.Lottery_char_hzzh;

/**
 * A K3 trend type of the chart popup opens that trend screen for the province's lottery: basic,
 * pattern, sum or combination. An unsold province has no lottery id and goes as -1.
 */
class K3PlayItemClickListener implements AdapterView.OnItemClickListener {

	static final Class[] SCREENS = { K3basic_char.class, K3_form_char.class,
			Lottery_char_hzzh.class, K3_Combination_chart.class };

	private final K3_Notice_classify activity;

	K3PlayItemClickListener(K3_Notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SCREENS[position]);
		intent.putExtra("lotId", activity.provinceId == 0 ? -1 : activity.provinceId);
		intent.putExtra("lotStr", activity.lotCode);
		intent.putExtra("lotName", activity.lotName);
		activity.startActivity(intent);
	}
}
