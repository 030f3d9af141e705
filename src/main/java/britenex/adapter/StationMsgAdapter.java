/*
 * Binds StationMsg objects to item_station_msg rows. Each row shows the body, the time and a
 * read-state label, and the body's weight and line limit come from the message's own flags.
 * setItems replaces the list and redraws. getView casts every entry to StationMsg, so a list
 * holding any other type throws ClassCastException.
 */
package britenex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.StationMsg;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Site messages: unread ones in bold and marked 未读; an opened message (IsShow) shows its whole
 * text, the others their first two lines.
 */
public class StationMsgAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Starts empty, so getCount is 0 before setItems. setItems keeps the caller's list object, so
	 * later changes to that list show on the next redraw.
	 */
	private List items = new ArrayList();

	public StationMsgAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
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
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_station_msg, parent, false);
		StationMsg msg = (StationMsg) items.get(position);
		TextView body = (TextView) view.findViewById(R.id.station_msg_body);
		body.setText(msg.getBody());
		// A recycled row may still carry the last message's bold style or line limit, so both are
		// set on every bind.
		body.setTypeface(null, msg.isIsRead() ? Typeface.NORMAL : Typeface.BOLD);
		body.setMaxLines(msg.isIsShow() ? Integer.MAX_VALUE : 2);
		((TextView) view.findViewById(R.id.station_msg_time)).setText(msg.getDateTime());
		((TextView) view.findViewById(R.id.station_msg_state)).setText(msg.isIsRead() ? "已读" : "未读");
		return view;
	}
}
