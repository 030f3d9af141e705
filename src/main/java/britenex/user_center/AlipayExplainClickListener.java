package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The title's return of the Alipay transfer explanation closes it. */
public class AlipayExplainClickListener implements View.OnClickListener {

	private final Activity activity;

	public AlipayExplainClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
