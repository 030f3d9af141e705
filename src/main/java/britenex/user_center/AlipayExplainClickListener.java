package britenex.user_center;

import android.app.Activity;

/** The title's return of the Alipay transfer explanation closes it, as BackClickListener does. */
public class AlipayExplainClickListener extends BackClickListener {

	public AlipayExplainClickListener(Activity activity) {
		super(activity);
	}
}
