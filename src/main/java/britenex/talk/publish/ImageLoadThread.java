/*
 * Each thread decodes one bitmap, stores it in the BitmapCache under path, then posts to the
 * cache's handler to set it on the ImageView. The static LATEST map records the newest thread for
 * each ImageView, so when a recycled view has since been asked for another picture, an older
 * thread's result is dropped instead of overwriting the newer one.
 */
package britenex.talk.publish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Makes one thumbnail for BitmapCache off the main thread: from the thumbnail file when that was
 * the path picked, else (or when it can't be read) scaled down from the picture itself.
 */
class ImageLoadThread extends Thread {

	private final BitmapCache cache;
	private final boolean isFirstPath;
	private final String url;
	private final String thumbPath;
	private final String path;
	private final ImageLoadCallback callback;
	private final ImageView image;

	/**
	 * Weak keys let an ImageView that is no longer referenced elsewhere drop out of the map; every
	 * access synchronizes on the map.
	 */
	static final Map<ImageView, ImageLoadThread> LATEST = new WeakHashMap<ImageView, ImageLoadThread>();

	ImageLoadThread(BitmapCache cache, boolean isFirstPath, String url, String thumbPath, String path,
			ImageLoadCallback callback, ImageView image) {
		this.cache = cache;
		this.isFirstPath = isFirstPath;
		this.url = url;
		this.thumbPath = thumbPath;
		this.path = path;
		this.callback = callback;
		this.image = image;
		// Registering in the constructor, before start, marks this thread as the newest request
		// for the view.
		synchronized (LATEST) {
			LATEST.put(image, this);
		}
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			if (isFirstPath) {
				bitmap = BitmapFactory.decodeFile(url);
			}
			// Falls back to thumbPath when the first decode was skipped or returned null.
			if (bitmap == null && thumbPath != null) {
				bitmap = cache.decodeSampledBitmap(thumbPath);
			}
		} catch (Exception e) {
			// On failure the bitmap stays null, and that null is still handed to the cache and set
			// on the view.
			e.printStackTrace();
		}
		cache.addToCache(path, bitmap);
		final Bitmap thumbnail = bitmap;
		cache.handler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (LATEST) {
					// A newer thread for the same view wins; this result stays in the cache but is
					// not shown.
					if (LATEST.get(image) != ImageLoadThread.this) {
						return;
					}
					LATEST.remove(image);
				}
				if (callback != null) {
					callback.onImageLoaded(image, thumbnail, thumbPath);
				}
				image.setImageBitmap(thumbnail);
			}
		});
	}
}
