package britenex.adapter;

import android.content.Context;

import java.util.List;

/**
 * Rows of a digit game's draw history (FC3D, PL3, PL5): issue, time and a red box per digit; a tap
 * opens the draw's detail.
 */
public class NoticeListAdapter extends NoticeClassifyAdapter {

	public NoticeListAdapter(Context context, List items, int lotteryId) {
		super(context, items, lotteryId);
		boxes = true;
	}
}
