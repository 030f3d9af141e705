/*
 * Supplies a fixed menu of sixteen play-name strings. Each row is a new centred TextView, and the
 * row whose position equals the playType given to the constructor gets the pressed background.
 */
package britenex.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.tc.R;

/**
 * The quick-3 play menu: the sixteen plays in the order of their play types, the current one marked.
 */
public class TopPlaysAdapter extends BaseAdapter {

	/**
	 * Position is compared directly with playType, so the entry at index playType is the one
	 * marked. Reordering the array changes which play is highlighted.
	 */
	static final int[] PLAYS = { R.string.k3_hz, R.string.k3_3thtx, R.string.k3_3thdx, R.string.k3_2thfx,
			R.string.k3_2bth, R.string.k3_dt_2bth, R.string.k3_dt_3bth, R.string.k3_3lhtx, R.string.k3_2thdx,
			R.string.k3_2thhz, R.string.k3_2thkd, R.string.k3_2thxt, R.string.k3_3bth, R.string.k3_3bthz,
			R.string.k3_3btkd, R.string.k3_3btxt };

	private final Context context;
	private final int playType;

	public TopPlaysAdapter(Context context, int playType) {
		this.context = context;
		this.playType = playType;
	}

	@Override
	public int getCount() {
		return PLAYS.length;
	}

	@Override
	public Object getItem(int position) {
		return context.getString(PLAYS[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; a new view is built on every call, so backgrounds never
		// carry over between rows.
		TextView text = new TextView(context);
		text.setText(PLAYS[position]);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 16, 0, 16);
		// A playType outside 0 to 15 matches no row, and every row stays unmarked.
		if (position == playType) {
			text.setBackgroundResource(R.drawable.k3_bg1_press);
		} else {
			text.setBackgroundColor(context.getResources().getColor(R.color.k3_plays_normal));
		}
		return text;
	}
}
