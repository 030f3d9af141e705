package britenex.talk.publish;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a picture of the album chooses it or takes the choice back.
 */
class GridItemClickListener2 implements AdapterView.OnItemClickListener {

	private final ImageGridActivity activity;

	GridItemClickListener2(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.toggle(position);
	}
}
