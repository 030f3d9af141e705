/*
 * Groups the device's images into albums by querying the media store and caching the result in a
 * process-wide singleton. init must be called with a context before the first getBucketList,
 * because the query uses the resolver that init stores. Albums keep the order in which the cursor
 * first meets them, and each album's pictures keep cursor order.
 */
package britenex.talk.publish;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's photo albums, read from the media store: each album with its pictures.
 */
public class ImageBucketManager {

	/** One picture of an album; selectable in ImageGridActivity. */
	public static class ImageItem implements Serializable {
		public String imageId;
		/**
		 * getBucketList leaves this null; it fills only the id and the path.
		 */
		public String thumbnailPath;
		public String imagePath;
		public boolean isSelected = false;
	}

	/** One album. */
	public static class ImageBucket {
		public String bucketName;
		public List imageList = new ArrayList();
	}

	private static ImageBucketManager instance;
	private ContentResolver resolver;
	/**
	 * Cached album list; null until the first query.
	 */
	private List buckets;

	public static synchronized ImageBucketManager getInstance() {
		if (instance == null) {
			instance = new ImageBucketManager();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	/** The albums, read again when refresh is set or on the first call. */
	public List getBucketList(boolean refresh) {
		if (buckets != null && !refresh) {
			return buckets;
		}
		// Keyed by bucket id, so two albums with the same display name but different ids stay
		// separate; LinkedHashMap keeps the order of first appearance.
		Map<String, ImageBucket> byId = new LinkedHashMap<String, ImageBucket>();
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
		// A null cursor yields an empty album list, and that empty list is still cached.
		if (cursor != null) {
			// Column indexes follow the columns array: 0 is the id, 1 the file path, 2 the bucket
			// id and 3 the bucket name.
			while (cursor.moveToNext()) {
				ImageBucket bucket = byId.get(cursor.getString(2));
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cursor.getString(3);
					byId.put(cursor.getString(2), bucket);
				}
				ImageItem item = new ImageItem();
				item.imageId = cursor.getString(0);
				item.imagePath = cursor.getString(1);
				bucket.imageList.add(item);
			}
			cursor.close();
		}
		// Each query builds a fresh list for the cache, so a list returned earlier is not changed
		// by a refresh.
		buckets = new ArrayList(byId.values());
		return buckets;
	}
}
