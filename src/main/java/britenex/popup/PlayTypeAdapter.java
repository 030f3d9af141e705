/*
 * Feeds a menu list with the fixed play names in PLAYS. It builds a new centred TextView for every
 * row, gives the row at playIndex the pressed background and gives every other row the plain
 * colour.
 */
package britenex.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.tc.R;

/**
 * The play menu of the 11-choose-5 and 12-choose-5 pickers: the twenty plays, the current one
 * marked.
 */
public class PlayTypeAdapter extends BaseAdapter {

	/**
	 * The order matters, because playIndex and getItemId both count positions in this array, so
	 * reordering it changes which play each index means.
	 */
	public static final String[] PLAYS = { "前一", "任选二", "任选三", "任选四", "任选五", "任选六", "任选七", "任选八",
			"前三直选", "前三组选", "前二直选", "前二组选", "任选二胆拖", "任选三胆拖", "任选四胆拖", "任选五胆拖", "任选六胆拖",
			"任选七胆拖", "组二胆拖", "组三胆拖" };

	private final Context context;
	private final int playIndex;

	public PlayTypeAdapter(Context context, int playIndex) {
		this.context = context;
		this.playIndex = playIndex;
	}

	@Override
	public int getCount() {
		return PLAYS.length;
	}

	@Override
	public Object getItem(int position) {
		return PLAYS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a fresh view. A playIndex outside 0 to 19
		// marks no row.
		TextView text = new TextView(context);
		text.setText(PLAYS[position]);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 16, 0, 16);
		if (position == playIndex) {
			text.setBackgroundResource(R.drawable.k3_bg1_press);
		} else {
			text.setBackgroundColor(context.getResources().getColor(R.color.k3_plays_normal));
		}
		return text;
	}
}
