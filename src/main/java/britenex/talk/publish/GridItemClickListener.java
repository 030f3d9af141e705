/*
 * Routes taps on the post's picture grid: the cell just past the last bitmap is the add key and
 * opens AlbumActivity, and any other cell opens PhotoActivity with its index as the extra ID.
 */
package britenex.talk.publish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A thumbnail opens the preview on that picture; the add key opens the albums.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {

	private final PublishedActivity activity;

	GridItemClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With 3 bitmaps, positions 0 to 2 are pictures and position 3 is the add key.
		if (position == PublishState.bitmaps.size()) {
			activity.startActivity(new Intent(activity, AlbumActivity.class));
		} else {
			Intent intent = new Intent(activity, PhotoActivity.class);
			intent.putExtra("ID", position);
			activity.startActivity(intent);
		}
	}
}
