/*
 * Puts images into ImageViews and keeps decoded bitmaps in a map of soft references keyed by path.
 * display uses the url when it is non-empty and the thumbnail path otherwise. A live cached bitmap
 * is shown at once; on a miss the view is cleared and an ImageLoadThread is started with both
 * paths. addToCache fills the map, and decodeSampledBitmap reads a file scaled down by a power of
 * two until both sides are at most 256 pixels.
 */
package britenex.talk.publish;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity {
    /**
     * Values are SoftReference wrappers around Bitmap, so the garbage collector may clear a bitmap
     * while its key stays in the map.
     */
    private HashMap  cache = new HashMap ();
    public Handler handler = new Handler();
    public final String tag = getClass().getSimpleName();

    public Bitmap decodeSampledBitmap(String ImagePath) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(new File(ImagePath)));
        Options opts = new Options();
        // The first pass reads only the dimensions into opts and allocates no pixel memory.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(in, null, opts);
        in.close();

        int scale = 0;
        // Finds the smallest shift that brings both sides to 256 or below. For example, 1000x600
        // fails at shift 1 (500x300) and passes at shift 2 (250x150).
        while ((opts.outWidth >> scale > 256) || (opts.outHeight >> scale > 256)) {
            scale++;
        }

        in = new BufferedInputStream(new FileInputStream(new File(ImagePath)));
        // The stream above is opened again because the bounds pass used up the first one. The
        // shift becomes the power-of-two inSampleSize: shift 2 gives 4, and an image already
        // within 256 gets 1, which means no scaling.
        scale = (int) Math.pow(2, scale);

        opts.inSampleSize = scale;
        opts.inJustDecodeBounds = false;

        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            // Closing in finally releases the file even if decoding throws.
            in.close();
        }
    }

    public void display(ImageView image, String url, String thumbPath, ImageLoadCallback callback) {
        // With both paths empty the method only logs and returns, and the view keeps whatever it
        // showed before.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(thumbPath)) {
            Log.e(tag, "no paths pass in");
            return;
        }

        boolean isFirstPath = true;
        String path = null;
        if (!TextUtils.isEmpty(url)) {
            path = url;
            isFirstPath = true;
        } else if (!TextUtils.isEmpty(thumbPath)) {
            path = thumbPath;
            isFirstPath = false;
        } else {
            return;
        }

        if (cache.containsKey(path)) {
            // A key whose bitmap has been collected falls through to a fresh load below, and the
            // stale entry stays in the map.
            SoftReference
                    value = (SoftReference) cache.get(path);
            Bitmap bitmap = (Bitmap) value.get();
            if (bitmap != null) {
                // Locks on ImageLoadThread.LATEST itself before removing this view, because that
                // static collection is shared across calls and threads.
                synchronized (ImageLoadThread.LATEST) {
                    ImageLoadThread.LATEST.remove(image);
                }
                if (callback != null) {
                    // The callback gets thumbPath even when the bitmap was found under the url
                    // key.
                    callback.onImageLoaded(image, bitmap, thumbPath);
                }
                image.setImageBitmap(bitmap);
                Log.d(tag, "hit cache");
                return;
            }
        }

        // Clears the view so it shows nothing, rather than an earlier image, while the thread
        // loads.
        image.setImageBitmap(null);

        // Each cache miss starts its own new thread.
        new ImageLoadThread(this, isFirstPath, url, thumbPath, path, callback, image).start();

    }

    public void addToCache(String path, Bitmap bitmap) {
        // An empty path or a null bitmap is ignored. Putting the same path again replaces the
        // earlier reference.
        if (!TextUtils.isEmpty(path) && bitmap != null) {
            SoftReference
                    value = new SoftReference(bitmap);
            cache.put(path, value);
        }
    }
}
