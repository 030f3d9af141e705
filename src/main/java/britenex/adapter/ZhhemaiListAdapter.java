/*
 * Shows a fixed list of draw maps. Each row is a new plain TextView reading 第<Name>期 followed by
 * the open numbers.
 */
package britenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The last draws of a lottery: one row per draw (a Map with Name and OpenNumber), its issue and
 * numbers.
 */
public class ZhhemaiListAdapter extends BaseAdapter {

	private final Context context;
	private final List items;

	public ZhhemaiListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
		Map item = (Map) items.get(position);
		TextView row = new TextView(context);
		row.setPadding(8, 8, 8, 8);
		// String.valueOf turns a missing OpenNumber into "null" instead of failing. Commas become
		// spaces, so "01,05,09" shows as "01 05 09".
		row.setText("第" + item.get("Name") + "期    " + String.valueOf(item.get("OpenNumber")).replace(",", " "));
		return row;
	}
}
