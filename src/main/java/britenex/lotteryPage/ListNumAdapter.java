package britenex.lotteryPage;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** The lines of the 12-choose-5 slip (play, numbers, bets, money). */
class ListNumAdapter extends SimpleAdapter {

	ListNumAdapter(Context context, Sex5_listNum slip, List<? extends Map<String, ?>> lines, int layout, String[] keys,
			int[] viewIds) {
		super(context, lines, layout, keys, viewIds);
	}
}
