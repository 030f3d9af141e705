package britenex.trend;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.List;

/**
 * Loads a screen's chart rows (see {@link TrendData#load}), then closes its loading dialog and
 * shows them; a failed load says so.
 */
public abstract class ChartLoad extends AsyncTask<Object, Void, List> {

	private final Activity activity;
	private final Class type;
	private final String code, chart;
	private final int count;

	protected ChartLoad(Activity activity, Class type, String code, String chart, int count) {
		this.activity = activity;
		this.type = type;
		this.code = code;
		this.chart = chart;
		this.count = count;
	}

	@Override
	protected List doInBackground(Object... params) {
		return TrendData.load(type, code, chart, count);
	}

	/** The screen's loading dialog, if it has one. */
	protected ProgressDialog dialog() {
		return null;
	}

	@Override
	protected void onPostExecute(List rows) {
		if (dialog() != null && dialog().isShowing()) {
			dialog().dismiss();
		}
		if (rows == null) {
			TrendData.showError(activity);
			return;
		}
		show(rows);
	}

	protected abstract void show(List rows);
}
