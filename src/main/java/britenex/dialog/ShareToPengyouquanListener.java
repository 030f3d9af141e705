/*
 * Passes the share to ShareToMoreListener.send with the same package as the Weixin listener; only
 * the name shown when that app is missing differs.
 */
package britenex.dialog;

import android.view.View;

class ShareToPengyouquanListener implements View.OnClickListener {

	private final ShareDialog dialog;

	ShareToPengyouquanListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ShareToMoreListener.send(dialog, "com.tencent.mm", "微信朋友圈");
	}
}
