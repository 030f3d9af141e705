/*
 * Builds each row of a chase plan from one btjsqItem as four equal-width text cells: issue label,
 * multiple, total input and income rate. A new row is built on every call.
 */
package britenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.btjsqItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The rows of a smart-chase plan (btjsqItem): issue, multiple, running input and profit rate.
 */
public class ZnzhItemAdapter extends BaseAdapter {

	private final Context context;
	private final List items;
	final String numbers;
	final int lotteryId;
	/**
	 * Keeps at most two decimals and drops trailing zeros: 12.5 shows 12.5, and 12.0 shows 12.
	 */
	private final DecimalFormat money = new DecimalFormat("#.##");

	public ZnzhItemAdapter(Context context, List items, String numbers, int lotteryId) {
		this.context = context;
		this.items = items;
		this.numbers = numbers;
		this.lotteryId = lotteryId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		btjsqItem item = (btjsqItem) items.get(position);
		LinearLayout row = new LinearLayout(context);
		row.setPadding(4, 8, 4, 8);
		// With no issue name, the label falls back to a 1-based count: issueNumber 0 shows 第1期.
		String issue = item.issueName != null ? item.issueName : "第" + (item.issueNumber + 1) + "期";
		String[] cells = { issue, item.multiple + "倍", money.format(item.totalInput) + "元", item.incomeRate + "%" };
		for (String cell : cells) {
			TextView text = new TextView(context);
			text.setText(cell);
			// Width 0 with weight 1 splits the row into four equal columns.
			row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}
}
