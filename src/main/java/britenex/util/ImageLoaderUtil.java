/*
 * Posts User.VerifyCodeImage on a background thread, decodes the Base64 result into a bitmap and
 * sets it on the view on the UI thread.
 */
package britenex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.ImageView;

import britenex.Model.AppCall;

/**
 * Loads a new picture code from the backend into an image view.
 */
public class ImageLoaderUtil {

	public static void loadVerificationCode(final ImageView imageView) {
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				AppCall call = AppCall.PostCenter("User.VerifyCodeImage");
				// A failed call or a null result gives no bitmap.
				if (call == null || !"".equals(call.Error) || call.Result == null) {
					return null;
				}
				byte[] png = Base64.decode(call.Result.toString(), Base64.DEFAULT);
				// decodeByteArray returns null when the bytes are not an image, which also leaves
				// the view unchanged.
				return BitmapFactory.decodeByteArray(png, 0, png.length);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// With no bitmap, the view keeps whatever picture it had.
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.execute();
	}
}
