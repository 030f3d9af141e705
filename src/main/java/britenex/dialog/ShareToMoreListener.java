package britenex.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Shares the image through Android's share sheet. send also serves the other targets: it hands
 * the image to the named app, or says that the app is not installed.
 */
class ShareToMoreListener implements View.OnClickListener {

	private final ShareDialog dialog;

	ShareToMoreListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		send(dialog, null, null);
	}

	static void send(ShareDialog dialog, String packageName, String appName) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (dialog.filePath != null) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(dialog.filePath)));
		} else {
			intent.setType("text/plain");
		}
		intent.putExtra(Intent.EXTRA_TEXT, dialog.getString(britenex.tc.R.string.app_name));
		if (packageName == null) {
			intent = Intent.createChooser(intent, "分享到");
		} else {
			intent.setPackage(packageName);
			if (dialog.getPackageManager().resolveActivity(intent, 0) == null) {
				Toast.makeText(dialog, "未安装" + appName, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		dialog.startActivity(intent);
		dialog.finish();
	}
}
