/*
 * Lists photo albums as plain text rows, each showing an ImageBucket's name followed by its
 * picture count in parentheses.
 */
package britenex.talk.publish;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The albums, each as its name and picture count.
 */
class AlbumAdapter extends BaseAdapter {

	private final Activity activity;
	private final List albums;

	AlbumAdapter(Activity activity, List albums) {
		this.activity = activity;
		this.albums = albums;
	}

	@Override
	public int getCount() {
		// A null list counts as no rows.
		return albums == null ? 0 : albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled TextView row, otherwise builds one in code.
		TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		ImageBucketManager.ImageBucket bucket = (ImageBucketManager.ImageBucket) albums.get(position);
		// Padding is given in raw pixels and is not scaled by density.
		text.setPadding(16, 24, 16, 24);
		// An album named Camera with 12 pictures, for example, reads Camera(12).
		text.setText(bucket.bucketName + "(" + bucket.imageList.size() + ")");
		return text;
	}
}
