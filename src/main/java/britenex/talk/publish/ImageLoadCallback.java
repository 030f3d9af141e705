package britenex.talk.publish;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told on the main thread when BitmapCache has a picture's thumbnail.
 */
public interface ImageLoadCallback {

	void onImageLoaded(ImageView image, Bitmap bitmap, String path);
}
