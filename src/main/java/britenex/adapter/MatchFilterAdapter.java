/*
 * Binds a grid of Match_filter entries. Each cell shows its game name with its match count in
 * parentheses and is coloured by its isSelector flag. The adapter keeps the caller's list object,
 * so changes the caller makes to it appear after notifyDataSetChanged.
 */
package britenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.Match_filter;
import britenex.tc.R;

import java.util.List;

/**
 * The league filter grid: each league with its number of matches, lit when chosen.
 */
public class MatchFilterAdapter extends BaseAdapter {

	private final Context context;
	private final List filters;

	public MatchFilterAdapter(Context context, List filters) {
		this.context = context;
		this.filters = filters;
	}

	@Override
	public int getCount() {
		return filters.size();
	}

	@Override
	public Object getItem(int position) {
		return filters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Match_filter filter = (Match_filter) filters.get(position);
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.jc_filter_item, parent, false));
		view.setText(filter.getGameName() + "(" + filter.getGameCount() + ")");
		// Both colours are set on every bind so a recycled cell never keeps another league's
		// highlight. A chosen league gets a #E26B1B background with white text; otherwise the cell
		// gets a white background with #333333 text.
		view.setBackgroundColor(filter.isSelector() ? Color.parseColor("#E26B1B") : Color.WHITE);
		view.setTextColor(filter.isSelector() ? Color.WHITE : Color.parseColor("#333333"));
		return view;
	}
}
