/*
 * Shows an album's ImageItem list as a grid and tracks how many items are selected. toggle flips
 * an item's isSelected flag, keeps selectedCount in step, tells the listener the new count and
 * redraws. getView frames selected items with a colored background showing behind the padding.
 * Thumbnails load through a BitmapCache owned by this adapter.
 */
package britenex.talk.publish;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * An album's pictures as thumbnails; a chosen one is framed. Choosing past what a post still
 * takes is refused through the handler (message 0).
 */
class ImageGridAdapter extends BaseAdapter {

	/** Told the number chosen whenever it changes. */
	interface OnSelectListener {
		void onSelect(int count);
	}

	private final Activity activity;
	/**
	 * Held by reference, so the isSelected flags set by toggle land on the caller's items.
	 */
	final List imageList;
	private final Handler handler;
	private final BitmapCache cache = new BitmapCache();
	private OnSelectListener listener;
	/**
	 * Counts only the picks made in this grid; pictures already in the post are counted through
	 * PublishState.paths.
	 */
	int selectedCount = 0;

	ImageGridAdapter(Activity activity, List imageList, Handler handler) {
		this.activity = activity;
		this.imageList = imageList;
		this.handler = handler;
	}

	void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	/** Chooses the picture, or takes the choice back. */
	void toggle(int position) {
		ImageBucketManager.ImageItem item = (ImageBucketManager.ImageItem) imageList.get(position);
		// The cap adds the pictures already in the post to the picks made here. For example, with
		// 7 paths, 2 picks and a MAX of 9, 7 + 2 = 9 refuses a further pick. Taking a pick back is
		// never refused.
		if (!item.isSelected && PublishState.paths.size() + selectedCount >= PublishState.MAX) {
			handler.sendEmptyMessage(0);
			return;
		}
		item.isSelected = !item.isSelected;
		selectedCount += item.isSelected ? 1 : -1;
		if (listener != null) {
			listener.onSelect(selectedCount);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return imageList == null ? 0 : imageList.size();
	}

	@Override
	public Object getItem(int position) {
		return imageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
		// 96 dp converted to pixels, for example 288 px at density 3.0.
		int size = (int) (96 * activity.getResources().getDisplayMetrics().density);
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageBucketManager.ImageItem item = (ImageBucketManager.ImageItem) imageList.get(position);
		// The 6 px padding lets the background color show as a frame around a selected thumbnail.
		image.setPadding(6, 6, 6, 6);
		image.setBackgroundColor(item.isSelected ? Color.rgb(0x2E, 0x9B, 0x47) : Color.TRANSPARENT);
		cache.display(image, item.thumbnailPath, item.imagePath, null);
		return image;
	}
}
