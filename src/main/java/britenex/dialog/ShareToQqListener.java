/*
 * Sends the share through ShareToMoreListener.send to one app package, or shows the given name in
 * the not-installed toast.
 */
package britenex.dialog;

import android.view.View;

class ShareToQqListener implements View.OnClickListener {

	private final ShareDialog dialog;

	ShareToQqListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ShareToMoreListener.send(dialog, "com.tencent.mobileqq", "QQ");
	}
}
