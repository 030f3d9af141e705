/*
 * Supplies a banner gallery with an effectively endless list that cycles through three drawables
 * by position modulo three.
 */
package britenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import britenex.tc.R;

/**
 * The main page's banner: an endless run of the three banner images.
 */
public class FlowAdapter extends BaseAdapter {

	static final int[] IMAGES = { R.drawable.banner1, R.drawable.banner2, R.drawable.banner3 };

	private final Context context;

	public FlowAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE rows let the banner keep scrolling without reaching an end. Example:
		// position 4 maps to IMAGES[1], banner2.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return IMAGES[position % IMAGES.length];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// FIT_XY stretches each image to the view's bounds regardless of its aspect ratio.
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(IMAGES[position % IMAGES.length]);
		return image;
	}
}
