package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.tc.R;

/**
 * The member page's entry grids: 1 account detail, bet records, chase, bindings; 2 red packets,
 * site messages, suggestions, customer service; 3 red packets, help. Signed in, the site-message
 * entry shows how many messages are unread.
 */
public class GridAdapter extends BaseAdapter {

	private static final String[][] ENTRIES = { { "账户明细", "投注记录", "追号记录", "绑定中心" },
			{ "红包明细", "站内信", "提建议", "客服" }, { "我的红包", "帮助中心" } };

	private final Context context;
	private final String[] entries;
	private final int grid;
	private boolean loggedIn = true;

	public GridAdapter(Context context, int grid) {
		this.context = context;
		this.grid = grid;
		this.entries = ENTRIES[grid - 1];
	}

	public void setLoginState(boolean loggedIn) {
		this.loggedIn = loggedIn;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entries.length;
	}

	@Override
	public Object getItem(int position) {
		return entries[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_member_grid, parent, false));
		String text = entries[position];
		int unread = MyApplication.currentUser.CountSmsNotRead;
		if (grid == 2 && position == 1 && loggedIn && unread > 0) {
			text += "(" + unread + ")";
		}
		view.setText(text);
		return view;
	}
}
