/*
 * Sends the share through ShareToMoreListener.send to one app package, or shows the given name in
 * the not-installed toast.
 */
package britenex.dialog;

import android.view.View;

class ShareToQzoneListener implements View.OnClickListener {

	private final ShareDialog dialog;

	ShareToQzoneListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ShareToMoreListener.send(dialog, "com.qzone", "QQ空间");
	}
}
