package britenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The miss grid of a 11/12-choose-5 play: each single bet (Number, tagged "rx_Gridview_yl") with
 * the draws since it last came out (Miss), from the backend's miss data.
 */
public class PlayMissAdapter extends BaseAdapter {

	private final Context context;
	private final JSONArray rows;

	public PlayMissAdapter(Context context, JSONArray rows) {
		this.context = context;
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.length();
	}

	@Override
	public Object getItem(int position) {
		return rows.opt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JSONObject row = rows.optJSONObject(position);
		return PlayGridAdapter.item(context, row.optString("Number"), "遗漏" + row.optInt("Miss"), "rx_Gridview_yl");
	}
}
