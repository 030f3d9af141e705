package britenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.ChartInfo;

import java.util.List;

/**
 * Rows of a chart list (Layou_fbListview): one line per item, a chart row as its issue and draw
 * numbers. type is the chart shown and selected the row marked.
 */
public class FbListAdapter extends BaseAdapter {

	private final List items;
	private final Context context;
	int type;
	int selected;

	public FbListAdapter(List items, Context context, int type, int selected) {
		this.items = items;
		this.context = context;
		this.type = type;
		this.selected = selected;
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
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		Object item = items.get(position);
		if (item instanceof ChartInfo) {
			ChartInfo chart = (ChartInfo) item;
			StringBuilder text = new StringBuilder(chart.getIssue() == null ? "" : chart.getIssue());
			if (chart.getLotNum() != null) {
				for (String number : chart.getLotNum()) {
					text.append(' ').append(number);
				}
			}
			row.setText(text);
		} else {
			row.setText(String.valueOf(item));
		}
		row.setSelected(position == selected);
		return row;
	}
}
