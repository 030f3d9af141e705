/*
 * Renders the shared PublishState bitmaps in the post's picture grid. update decodes thumbnails
 * for any paths past selectedIndex, appending one bitmap per path so that bitmaps and paths stay
 * aligned by index, then redraws. getCount adds a trailing add cell until MAX pictures are
 * present.
 */
package britenex.talk.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import britenex.tc.R;

/**
 * The post's pictures as thumbnails, then an add key while the post takes more.
 */
class PublishImageAdapter extends BaseAdapter {

	private final Context context;
	private final PublishedActivity activity;
	private final BitmapCache cache = new BitmapCache();

	PublishImageAdapter(Context context, PublishedActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	/** Makes the thumbnails of pictures added since the last update and shows them. */
	void update() {
		// selectedIndex counts the paths that already have a bitmap; with 2 bitmaps and 4 paths,
		// paths 2 and 3 are decoded and selectedIndex ends at 4.
		while (PublishState.selectedIndex < PublishState.paths.size()) {
			Bitmap bitmap = null;
			try {
				bitmap = cache.decodeSampledBitmap((String) PublishState.paths.get(PublishState.selectedIndex));
			} catch (Exception e) {
				e.printStackTrace();
			}
			PublishState.bitmaps.add(bitmap);
			PublishState.selectedIndex++;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = PublishState.bitmaps.size();
		// For example, 3 bitmaps give 4 cells with the add key last; at MAX bitmaps no add cell is
		// shown.
		return count < PublishState.MAX ? count + 1 : count;
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item, so null is returned for it.
		return position < PublishState.bitmaps.size() ? PublishState.bitmaps.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// 72 dp converted to pixels, so each thumbnail cell is square at any density.
		int size = (int) (72 * context.getResources().getDisplayMetrics().density);
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (position < PublishState.bitmaps.size() && PublishState.bitmaps.get(position) != null) {
			image.setImageBitmap((Bitmap) PublishState.bitmaps.get(position));
		} else {
			image.setImageResource(R.drawable.icon_addpic_unfocused);
		}
		return image;
	}
}
