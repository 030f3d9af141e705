/*
 * The constructor builds the label list for a quick-3 play's grid once. It picks the play by
 * comparing its string resource id with each known play; an id that matches none leaves the grid
 * empty. Labels come from loops over sums and faces, or from the Const tables K3_ETHHZ, K3_ETHKD,
 * K3_SBTHZ, K3_SBTKD and K3_XT. getView draws each label with the static item() builder, which
 * PlayMissAdapter also uses with a miss line added.
 */
package britenex.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick-3 number grid of a play (given by its name's string id): each item shows the number it
 * stands for in a view tagged "rx_Gridview" (sums 3-18, triples 111-666, pairs 11*-66*, faces 1-6,
 * the sum/span/shape groups of the two-same and three-different plays).
 */
public class PlayGridAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Filled only by the constructor, then read by getCount, getItem and getView.
	 */
	final List<String> numbers = new ArrayList<String>();

	public PlayGridAdapter(Context context, int playResId) {
		this.context = context;
		if (playResId == R.string.k3_hz) {
			// Sums run from 3 to 18, the lowest and highest totals of three faces, giving 16
			// items.
			for (int sum = 3; sum <= 18; sum++) {
				numbers.add("" + sum);
			}
		} else if (playResId == R.string.k3_3thtx) {
			// These two plays are a single item each, holding the whole comma-separated set.
			numbers.add("111,222,333,444,555,666");
		} else if (playResId == R.string.k3_3lhtx) {
			numbers.add("123,234,345,456");
		} else if (playResId == R.string.k3_3thdx || playResId == R.string.k3_2thfx) {
			for (int face = 1; face <= 6; face++) {
				// One loop serves both plays: face 2 gives 222 for k3_3thdx and 22* for k3_2thfx.
				numbers.add(playResId == R.string.k3_3thdx ? "" + face + face + face : "" + face + face + "*");
			}
		} else if (playResId == R.string.k3_2bth || playResId == R.string.k3_3bth) {
			for (int face = 1; face <= 6; face++) {
				numbers.add("" + face);
			}
		} else if (playResId == R.string.k3_2thhz || playResId == R.string.k3_2thkd) {
			for (String group : playResId == R.string.k3_2thhz ? Const.K3_ETHHZ : Const.K3_ETHKD) {
				// Each label comes from the first comma field of a table entry, split on #. The
				// first character of the first part is a, and the second part parses as b. A field
				// "1#2" would give 和4 (2·1+2) or 跨1.
				String[] dice = group.split(",")[0].split("#");
				int a = dice[0].charAt(0) - '0', b = Integer.parseInt(dice[1]);
				numbers.add(playResId == R.string.k3_2thhz ? "和" + (2 * a + b) : "跨" + Math.abs(a - b));
			}
		} else if (playResId == R.string.k3_3bthz || playResId == R.string.k3_3btkd) {
			for (String group : playResId == R.string.k3_3bthz ? Const.K3_SBTHZ : Const.K3_SBTKD) {
				// Here the first |-separated field holds three comma-separated numbers. The span
				// is taken as c − a, so "1,2,4" gives 和7 or 跨3.
				String[] dice = group.split("\\|")[0].split(",");
				int a = Integer.parseInt(dice[0]), b = Integer.parseInt(dice[1]), c = Integer.parseInt(dice[2]);
				numbers.add(playResId == R.string.k3_3bthz ? "和" + (a + b + c) : "跨" + (c - a));
			}
		} else if (playResId == R.string.k3_2thxt || playResId == R.string.k3_3btxt) {
			// The shape plays split K3_XT in two halves of four items: indexes 4 to 7 here, and 0
			// to 3 for the Jo variants below.
			for (int i = 4; i < 8; i++) {
				numbers.add(Const.K3_XT[i]);
			}
		} else if (playResId == R.string.k3_2thxtJo || playResId == R.string.k3_3btxtJo) {
			for (int i = 0; i < 4; i++) {
				numbers.add(Const.K3_XT[i]);
			}
		}
	}

	@Override
	public int getCount() {
		return numbers.size();
	}

	@Override
	public Object getItem(int position) {
		return numbers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return item(context, numbers.get(position), null, "rx_Gridview");
	}

	/** A grid item: the number (tagged) over an optional second line. */
	static View item(Context context, String number, String second, String tag) {
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER);
		item.setBackgroundResource(R.drawable.k3_grid_item);
		TextView text = new TextView(context);
		text.setTag(tag);
		text.setText(number);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(context.getResources().getColorStateList(R.color.k3_grid_text));
		text.setDuplicateParentStateEnabled(true);
		item.addView(text);
		if (second != null) {
			TextView miss = new TextView(context);
			miss.setText(second);
			miss.setGravity(Gravity.CENTER);
			miss.setTextSize(10);
			item.addView(miss);
		}
		return item;
	}
}
