/*
 * Starts ImageGridActivity for the tapped album, passing that album's pictures as a serializable
 * list extra named imagelist.
 */
package britenex.talk.publish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Opens the tapped album's pictures to choose from.
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {

	private final AlbumActivity activity;

	AlbumItemClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageBucketManager.ImageBucket bucket = (ImageBucketManager.ImageBucket) activity.albums.get(position);
		Intent intent = new Intent(activity, ImageGridActivity.class);
		// The pictures are copied into an ArrayList, which is Serializable, and ImageItem is
		// Serializable too, so the extra can be written into the intent.
		intent.putExtra("imagelist", (Serializable) new ArrayList(bucket.imageList));
		activity.startActivity(intent);
	}
}
