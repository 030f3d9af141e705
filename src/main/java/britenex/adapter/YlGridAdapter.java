/*
 * The constructor builds the bet labels for one quick-3 play and picks that play's miss array from
 * betDataMap by a Const key. Each cell comes from PlayGridAdapter.item, pairing a label with the
 * miss count at the same index. The array's order must therefore match the order the loops
 * produce. For a play not handled here the key stays null, and the grid shows nothing.
 */
package britenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import britenex.Model.Const;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The quick-3 miss grid of a play: each single bet of the play (tagged "rx_Gridview_yl") with the
 * draws since it last came out, from the backend's miss data (betDataMap, under the play's name).
 */
public class YlGridAdapter extends BaseAdapter {

	private final Context context;
	final List<String> numbers = new ArrayList<String>();
	JSONArray misses;

	public YlGridAdapter(Context context, int playResId, Map betDataMap) {
		this.context = context;
		String key = null;
		if (playResId == R.string.k3_hz) {
			key = Const.HZ;
			// Sums 3 to 18 give 16 labels.
			for (int sum = 3; sum <= 18; sum++) {
				numbers.add("" + sum);
			}
		} else if (playResId == R.string.k3_3thdx || playResId == R.string.k3_2thfx) {
			key = playResId == R.string.k3_3thdx ? Const.STH_DX : Const.ETH_FX;
			for (int face = 1; face <= 6; face++) {
				// Six labels: 111 to 666 for the triple play, or 11* to 66* for the pair play.
				numbers.add(playResId == R.string.k3_3thdx ? "" + face + face + face : "" + face + face + "*");
			}
		} else if (playResId == R.string.k3_2thdx) {
			key = Const.ETH_DX;
			for (int pair = 1; pair <= 6; pair++) {
				for (int single = 1; single <= 6; single++) {
					// Skips the pair's own face, giving 6 × 5 = 30 labels such as 11#2.
					if (single != pair) {
						numbers.add("" + pair + pair + "#" + single);
					}
				}
			}
		} else if (playResId == R.string.k3_3bth || playResId == R.string.k3_2bth) {
			key = playResId == R.string.k3_3bth ? Const.SBT : Const.EBT;
			for (int a = 1; a <= 6; a++) {
				for (int b = a + 1; b <= 6; b++) {
					// Pairs with a < b give 15 labels, from 1,2 to 5,6.
					if (playResId == R.string.k3_2bth) {
						numbers.add(a + "," + b);
					}
					// Triples with a < b < c give 20 labels; the loop condition lets only the
					// three-different play in.
					for (int c = b + 1; c <= 6 && playResId == R.string.k3_3bth; c++) {
						numbers.add(a + "," + b + "," + c);
					}
				}
			}
		}
		// A key absent from betDataMap also gives null.
		misses = key == null ? null : (JSONArray) betDataMap.get(key);
	}

	@Override
	public int getCount() {
		// With no miss array there are zero cells, so getView never reads a null misses.
		return misses == null ? 0 : numbers.size();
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
		// optInt returns 0 past the array's end, so a short array shows 遗漏0 instead of failing.
		return PlayGridAdapter.item(context, numbers.get(position), "遗漏" + misses.optInt(position), "rx_Gridview_yl");
	}
}
