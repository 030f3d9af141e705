/*
 * Fetches User.FaceImage off the main thread, Base64-decodes the result and decodes the bytes into
 * a Bitmap. An error, a null call or an empty result gives null, and then the avatar and
 * faceLoadPending stay as they were. Only a decoded image is set, and only then is the pending
 * flag cleared.
 */
package britenex.user_center;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import britenex.Model.AppCall;

/** Loads the user's uploaded avatar from the backend into the avatar view. */
class LoadFaceTask extends AsyncTask<Void, Void, Bitmap> {

	private final Member_main activity;

	LoadFaceTask(Member_main activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		AppCall call = AppCall.PostCenter("User.FaceImage");
		if (call == null || !"".equals(call.Error) || call.Result == null || "".equals(call.Result)) {
			return null;
		}
		byte[] image = Base64.decode(call.Result.toString(), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(image, 0, image.length);
	}

	@Override
	protected void onPostExecute(Bitmap face) {
		if (face != null) {
			activity.photoImage.setImageBitmap(face);
			activity.faceLoadPending = false;
		}
	}
}
