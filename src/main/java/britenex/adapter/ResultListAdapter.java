package britenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.tc.R;

import java.util.List;
import java.util.Map;

/**
 * The chart rows of a 11/12-choose-5 picker: one row per draw (Issue and LotNum), the marked row
 * (selected) highlighted in red; withTip adds to it the hint that a tap opens the full chart.
 */
public class ResultListAdapter extends BaseAdapter {

	private final Context context;
	private final List rows;
	final int selected;
	final boolean withTip;

	public ResultListAdapter(Context context, List rows, int selected, boolean withTip) {
		this.context = context;
		this.rows = rows;
		this.selected = selected;
		this.withTip = withTip;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map row = (Map) rows.get(position);
		TextView text = new TextView(context);
		text.setPadding(8, 6, 8, 6);
		StringBuilder line = new StringBuilder(String.valueOf(row.get("Issue"))).append("期 ");
		for (Object number : (List) row.get("LotNum")) {
			line.append(' ').append(number);
		}
		if (position == selected) {
			text.setTextColor(context.getResources().getColor(R.color.red));
			if (withTip) {
				line.append("  点击查看完整走势");
			}
		}
		text.setText(line);
		return text;
	}
}
