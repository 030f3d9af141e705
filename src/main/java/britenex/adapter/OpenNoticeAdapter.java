/*
 * Shows a draw's prize levels as open_detail_item rows, each filled from one OPen_winType. setData
 * replaces the list and triggers a redraw. Until setData is called the list is empty, so no rows
 * show. Rows are reused and filled through the static text helper of NoticeClassifyAdapter.
 */
package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import britenex.Model.OPen_winType;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A draw's prize levels: the level's name, the number of winning bets and the prize per bet.
 */
public class OpenNoticeAdapter extends BaseAdapter {

	private final Context context;
	private List winTypes = new ArrayList();

	public OpenNoticeAdapter(Context context) {
		this.context = context;
	}

	public void setData(List winTypes) {
		this.winTypes = winTypes;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return winTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return winTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.open_detail_item, parent, false);
		}
		OPen_winType winType = (OPen_winType) winTypes.get(position);
		NoticeClassifyAdapter.text(convertView, R.id.open_item_name, winType.getName());
		// The count gets the 注 suffix and the money the 元 suffix by plain concatenation, so a
		// count of 3 shows as 3注.
		NoticeClassifyAdapter.text(convertView, R.id.open_item_count, winType.getWinCount() + "注");
		NoticeClassifyAdapter.text(convertView, R.id.open_item_money, winType.getWinMoney() + "元");
		return convertView;
	}
}
