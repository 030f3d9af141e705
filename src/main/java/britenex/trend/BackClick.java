/*
 * Finishes the activity given at construction on any click; subclasses only fix the activity type.
 */
package britenex.trend;

import android.app.Activity;
import android.view.View;

/**
 * Closes the chart screen.
 */
public class BackClick implements View.OnClickListener {

	private final Activity activity;

	public BackClick(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
