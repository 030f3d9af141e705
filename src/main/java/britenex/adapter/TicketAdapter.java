/*
 * Binds PrintDetail tickets to item_ticket rows showing pass type, bet count and money, status,
 * and a win line. setItems swaps in the caller's list and redraws.
 */
package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.PrintDetail;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/** The printed tickets of a scheme: play and multiple, bets, money, state and win. */
public class TicketAdapter extends BaseAdapter {

	private final Context context;
	private List items = new ArrayList();

	public TicketAdapter(Context context) {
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
				: LayoutInflater.from(context).inflate(R.layout.item_ticket, parent, false);
		PrintDetail ticket = (PrintDetail) items.get(position);
		((TextView) view.findViewById(R.id.ticket_pass_type)).setText(ticket.getPassType());
		((TextView) view.findViewById(R.id.ticket_bets)).setText(ticket.getBetCount() + "注 " + ticket.getBetMoney() + "元");
		((TextView) view.findViewById(R.id.ticket_status)).setText(ticket.getStatus());
		((TextView) view.findViewById(R.id.ticket_win)).setText(ticket.getWinMoney() > 0 ? "中奖" + ticket.getWinMoney() + "元" : "");
		return view;
	}
}
