package britenex.helpCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A row of the help menu: opens its help page.
 */
class HelpMenuClickListener implements View.OnClickListener {

	private final Activity activity;
	private final Class<?> page;

	HelpMenuClickListener(Activity activity, Class<?> page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, page));
	}
}
