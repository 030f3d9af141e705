package britenex.android;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckedTextView;

import britenex.open_notice.K3_jbChart;
import britenex.tc.R;
import britenex.trend.Syx5_rxChart;

/**
 * The trend hub's setting: how many issues (50 or 100) the charts it opens show (its K3 and
 * 11x5/12x5 charts; the number games' charts have no such setting).
 */
class ChartSettingClickListener implements View.OnClickListener {

	private final Chart_main activity;

	ChartSettingClickListener(Chart_main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View view = activity.getLayoutInflater().inflate(R.layout.chart_issue_setting, null, false);
		final Dialog dialog = new Dialog(activity, R.style.MyDialog);
		dialog.setContentView(view);
		final CheckedTextView option50 = (CheckedTextView) view.findViewById(R.id.chart_setting50);
		final CheckedTextView option100 = (CheckedTextView) view.findViewById(R.id.chart_setting100);
		option50.setChecked(K3_jbChart.defaultCount == 50);
		option100.setChecked(K3_jbChart.defaultCount != 50);
		View.OnClickListener choose = new View.OnClickListener() {
			@Override
			public void onClick(View option) {
				K3_jbChart.defaultCount = Syx5_rxChart.periodCount = option == option50 ? 50 : 100;
				dialog.dismiss();
			}
		};
		option50.setOnClickListener(choose);
		option100.setOnClickListener(choose);
		dialog.show();
	}
}
