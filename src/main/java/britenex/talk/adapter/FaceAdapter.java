/*
 * Adapts one page's list of ChatEmoji entries for a grid, showing each entry as a square image of
 * its drawable resource id.
 */
package britenex.talk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import britenex.Model.ChatEmoji;

import java.util.List;

/**
 * One page of the emoji panel: a picture per emoji, the delete key last.
 */
public class FaceAdapter extends BaseAdapter {

	private final Context context;
	private final List emojis;

	public FaceAdapter(Context context, List emojis) {
		this.context = context;
		this.emojis = emojis;
	}

	@Override
	public int getCount() {
		return emojis.size();
	}

	@Override
	public Object getItem(int position) {
		return emojis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is already an ImageView; otherwise a new one is
		// built in code.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// 32 density-independent pixels converted to pixels; at density 2.0, for example, each
		// cell is 64 px square.
		int size = (int) (32 * context.getResources().getDisplayMetrics().density);
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setImageResource(((ChatEmoji) emojis.get(position)).getId());
		return image;
	}
}
