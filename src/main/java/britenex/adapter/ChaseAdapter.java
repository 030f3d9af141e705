/*
 * Shows a mixed list: a row is drawn as a chase plan when its item is a Chase, and any other item
 * is cast to ChaseResult, so the list may hold only these two types. setItems keeps the caller's
 * list reference rather than a copy.
 */
package britenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.Chase;
import britenex.Model.ChaseResult;
import britenex.tc.R;
import britenex.user_center.Member_chase_detail;

import java.util.ArrayList;
import java.util.List;

/**
 * Chase plans (Chase rows: a tap opens the plan's detail with its "ChaseTaskId") or the issues of
 * one plan (ChaseResult rows).
 */
public class ChaseAdapter extends BaseAdapter {

	private final Context context;
	private List items = new ArrayList();

	public ChaseAdapter(Context context) {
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
				: LayoutInflater.from(context).inflate(R.layout.item_chase, parent, false);
		TextView name = (TextView) view.findViewById(R.id.chase_item_name);
		TextView time = (TextView) view.findViewById(R.id.chase_item_time);
		TextView money = (TextView) view.findViewById(R.id.chase_item_money);
		TextView state = (TextView) view.findViewById(R.id.chase_item_state);
		Object item = items.get(position);
		if (item instanceof Chase) {
			final Chase chase = (Chase) item;
			name.setText(chase.getLotteryName());
			time.setText(chase.getInitTime());
			money.setText(chase.getChaseMoney() + "元");
			// Quashed issues count as done. With 10 issues, 6 finished and 4 quashed, the plan
			// shows 已完成; with 6 finished and 1 quashed, it shows 已追6/10期.
			int done = chase.getFinishCount() + chase.getQuashCount();
			state.setText(done >= chase.getChaseCount() ? "已完成" : "已追" + chase.getFinishCount() + "/" + chase.getChaseCount() + "期");
			// The listener is set again on every Chase bind, so a recycled view opens the plan it
			// currently shows.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.startActivity(new Intent(context, Member_chase_detail.class).putExtra("ChaseTaskId", chase.getChaseTaskId()));
				}
			});
		} else {
			ChaseResult issue = (ChaseResult) item;
			name.setText("第" + issue.Name + "期");
			time.setText(issue.BetTimes + "倍");
			money.setText(issue.BetMoney + "元");
			// The quash state is checked before the open state, so a quashed issue shows 已撤单
			// whatever its other fields hold.
			if (issue.QuashStatus > 0) {
				state.setText("已撤单");
			} else if (issue.OpenStatus == 0) {
				state.setText("等待开奖");
			} else {
				// WinMoney is text parsed as a double, so it must hold a number once an issue is
				// open. "12.5" shows 中奖12.5元 and "0" shows 未中奖.
				state.setText(Double.parseDouble(issue.WinMoney) > 0 ? "中奖" + issue.WinMoney + "元" : "未中奖");
			}
		}
		return view;
	}
}
