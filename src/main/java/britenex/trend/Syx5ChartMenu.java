package britenex.trend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * The 11x5/12x5 chart-type button: a menu of the six charts (任选, 组选二, 组选三, 前一, 前二,
 * 前三 in the order of {@link #SCREENS}); a choice opens that chart of the same lottery (the
 * screen's extras) in place of this one.
 */
public class Syx5ChartMenu implements View.OnClickListener {

	static final Class[] SCREENS = { Syx5_rxChart.class, Syx5_zux2Chart.class, Syx5_zux3Chart.class,
			Syx5_q1chart.class, Syx5q2_zhixChart.class, Syx5q3_zhixChart.class };

	private final Activity activity;
	private final String[] items;

	public Syx5ChartMenu(Activity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (SCREENS[which] == activity.getClass()) {
					return;
				}
				Intent intent = new Intent(activity, SCREENS[which]);
				intent.putExtras(activity.getIntent().getExtras());
				activity.startActivity(intent);
				activity.finish();
			}
		}).show();
	}
}
