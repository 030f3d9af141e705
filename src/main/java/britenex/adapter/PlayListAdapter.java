/*
 * Shows a fixed array of play names, one item_notice_play cell per entry. The array is kept as
 * given: its length is the item count and its strings are the items.
 */
package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.tc.R;

/**
 * The play names of a chart menu popup (e.g. 基本走势, 形态走势 ...), one cell each.
 */
public class PlayListAdapter extends BaseAdapter {

	private final Context context;
	private final String[] playNames;

	public PlayListAdapter(Context context, String[] playNames) {
		this.context = context;
		this.playNames = playNames;
	}

	@Override
	public int getCount() {
		return playNames.length;
	}

	@Override
	public Object getItem(int position) {
		return playNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused cell only needs its text reset, because the name is its only content.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_play, parent, false);
		}
		((TextView) convertView.findViewById(R.id.notice_play_name)).setText(playNames[position]);
		return convertView;
	}
}
