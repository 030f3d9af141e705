/*
 * Binds each OpenLottery in the list to a notice_main_item row, and reuses the row view when the
 * list view passes one back. updateData swaps in the whole list and asks for a redraw; the adapter
 * keeps the list reference rather than a copy. Each row is classed once as group (name null or
 * empty) or jc (lottery id 72 or 73). Those two flags decide which of the issue, time, text and
 * ball fields get content.
 */
package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.OpenLottery;
import britenex.tc.R;

import java.util.List;

/**
 * The draw-info rows: each lottery's icon, name, latest issue, draw time and numbers. The group
 * rows (K3, 11x5, 12x5) have no issue, and they and the Jingcai rows (a day) show a text instead of
 * numbers.
 */
public class NoticeMainAdapter extends BaseAdapter {

	private final Context context;
	private List lotteries;

	public NoticeMainAdapter(Context context, List lotteries) {
		this.context = context;
		this.lotteries = lotteries;
	}

	public void updateData(List lotteries) {
		this.lotteries = lotteries;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return lotteries.size();
	}

	@Override
	public Object getItem(int position) {
		return lotteries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.notice_main_item, parent, false);
		}
		OpenLottery lottery = (OpenLottery) lotteries.get(position);
		// The null check runs first, so length() is never called on a null name.
		boolean group = lottery.getName() == null || lottery.getName().length() == 0;
		boolean jc = lottery.getLotteryId() == 72 || lottery.getLotteryId() == 73;
		((ImageView) convertView.findViewById(R.id.notice_mainlist_img)).setImageResource(lottery.getDrableId());
		((TextView) convertView.findViewById(R.id.notice_main_name)).setText(lottery.getLotteryName());
		((TextView) convertView.findViewById(R.id.notice_main_issue)).setText(group ? "" : jc ? lottery.getName() : "第" + lottery.getName() + "期");
		((TextView) convertView.findViewById(R.id.notice_main_time)).setText(group || lottery.getEndTime() == null ? "" : lottery.getEndTime());
		// Text and balls never both show. Group and jc rows put the open number in the text view
		// and pass an empty string to NoticeBalls. Other rows hide the text and draw the number as
		// balls.
		TextView text = (TextView) convertView.findViewById(R.id.notice_main_text);
		text.setText(group || jc ? lottery.getOpenNumber() : "");
		// Visibility is set on every bind because a recycled row keeps the state of the row it
		// showed before.
		text.setVisibility(group || jc ? View.VISIBLE : View.GONE);
		NoticeBalls.show((LinearLayout) convertView.findViewById(R.id.notice_main_balls),
				group || jc ? "" : lottery.getOpenNumber(), false);
		return convertView;
	}
}
