package britenex.user_center;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

/**
 * The avatar source: 0 picks a local image (result 0), 1 takes a photo into faceImage.jpg on the
 * storage card (result 1); both go on to the crop.
 */
class AvatarSourceListener implements DialogInterface.OnClickListener {

	private final Member_main activity;

	AvatarSourceListener(Member_main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			activity.startActivityForResult(pick, 0);
		} else if (Member_main.isSdCardMounted()) {
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
			activity.startActivityForResult(camera, 1);
		} else {
			Toast.makeText(activity, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
		}
	}
}
