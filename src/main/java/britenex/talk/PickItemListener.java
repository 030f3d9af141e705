/*
 * Starts the chosen avatar source for a result: the gallery picker for item 0, otherwise the
 * camera. The request codes 0 and 1 let the activity's result callback tell the two sources apart.
 */
package britenex.talk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

/**
 * The avatar's source: 0 a picture of the phone (request 0), 1 a photo taken into faceImage.jpg
 * (request 1).
 */
class PickItemListener implements DialogInterface.OnClickListener {

	private final TalkCenter activity;

	PickItemListener(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent pick = new Intent(Intent.ACTION_PICK);
			pick.setType("image/*");
			activity.startActivityForResult(pick, 0);
		} else if (TalkCenter.isSdCardMounted()) {
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
			activity.startActivityForResult(camera, 1);
		} else {
			Toast.makeText(activity, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
		}
	}
}
