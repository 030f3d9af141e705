package britenex.lotteryPage;

import android.content.Context;
import android.view.View;

import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** The lines of the quick-3 slip (play, numbers, bets, money); the empty-slip hint shows without lines. */
class ResultAdapter extends SimpleAdapter {

	ResultAdapter(Context context, K3_newPageListNumber slip, List<? extends Map<String, ?>> items, int layout,
			String[] keys, int[] viewIds) {
		super(context, items, layout, keys, viewIds);
		slip.hintText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
