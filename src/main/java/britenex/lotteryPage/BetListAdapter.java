package britenex.lotteryPage;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** The lines of the 11-choose-5 slip (play, numbers, bets, money). */
class BetListAdapter extends SimpleAdapter {

	BetListAdapter(Context context, Lot_11x5_listNumber slip, List<? extends Map<String, ?>> lines, int layout,
			String[] keys, int[] viewIds) {
		super(context, lines, layout, keys, viewIds);
	}
}
