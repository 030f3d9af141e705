/*
 * Renders RewardDetails into item_reward views; setItems replaces the list and redraws. Each
 * reward's direction is found by comparing its awarder's user id with
 * MyApplication.currentUser.Id. That single flag picks the text, the sign and the color.
 */
package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.RewardDetails;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** Red-packet rewards: one the user gave shows as spending (-), one the user got as income (+). */
public class RewardAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Always two decimals with a leading zero: 5 shows as 5.00 and 0.5 as 0.50.
	 */
	private final DecimalFormat money = new DecimalFormat("0.00");
	private List items = new ArrayList();

	public RewardAdapter(Context context) {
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
				: LayoutInflater.from(context).inflate(R.layout.item_reward, parent, false);
		RewardDetails reward = (RewardDetails) items.get(position);
		// Any reward whose awarder is not the current user counts as received. It reads "<awarder>
		// 打赏" and shows its amount with +.
		boolean gave = reward.getAwarderUserId() == MyApplication.currentUser.Id;
		((TextView) view.findViewById(R.id.reward_item_text)).setText(gave ? "打赏给 " + reward.getAwardee()
				: reward.getAwarder() + " 打赏");
		((TextView) view.findViewById(R.id.reward_item_time)).setText(reward.getInitTime());
		TextView moneyText = (TextView) view.findViewById(R.id.reward_item_money);
		moneyText.setText((gave ? "-" : "+") + money.format(reward.getMoney()));
		// The color is set on every bind because a reused view keeps the previous row's color:
		// green for given, red for received.
		moneyText.setTextColor(context.getResources().getColor(gave ? R.color.green : R.color.red));
		return view;
	}
}
