/*
 * Sends the share through ShareToMoreListener.send to one app package, or shows the given name in
 * the not-installed toast.
 */
package britenex.dialog;

import android.view.View;

class ShareToSinaListener implements View.OnClickListener {

	private final ShareDialog dialog;

	ShareToSinaListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ShareToMoreListener.send(dialog, "com.sina.weibo", "新浪微博");
	}
}
