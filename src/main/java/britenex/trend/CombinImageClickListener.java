package britenex.trend;

import android.view.View;

/**
 * The K3 combination trend's image button: the chart-type menu.
 */
public class CombinImageClickListener implements View.OnClickListener {

	private final K3_Combination_chart activity;

	public CombinImageClickListener(K3_Combination_chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		K3ZoushiDrawImageView.showDialog(activity, activity.chartTypes);
	}
}
