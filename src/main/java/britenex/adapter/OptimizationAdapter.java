/*
 * Lists the optimizer's Optimization tickets and lets the user edit them in place. The checkbox
 * flips a ticket's select flag, and the minus and plus buttons step its multiple. Each edit
 * changes the ticket object in the list the activity passed in. Then changed() asks the
 * Prize_Optimization activity to redo its summary and redraws the list.
 */
package britenex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import britenex.Model.Optimization;
import britenex.optimization.Prize_Optimization;
import britenex.tc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The prize optimizer's tickets: games and picks, pass type, multiple (− / +), prize at that
 * multiple, and a tick that keeps the ticket in the order.
 */
public class OptimizationAdapter extends BaseAdapter {

	private final Prize_Optimization activity;
	private List data = new ArrayList();

	public OptimizationAdapter(Prize_Optimization activity) {
		this.activity = activity;
	}

	public void setData(List data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Optimization op = (Optimization) data.get(position);
		// A new view is inflated on every call and convertView is ignored. The listeners below
		// therefore always bind to this position's ticket.
		View view = LayoutInflater.from(activity).inflate(R.layout.optimization_item, parent, false);
		StringBuilder games = new StringBuilder();
		// Team names and picks pair by index, so there must be at least one comma-separated pick
		// per team. Teams [A, B] with picks "3,1" give "A 3 × B 1".
		String[] picks = op.getTeamSelect().split(",");
		for (int i = 0; i < op.getTeam().size(); i++) {
			games.append(i == 0 ? "" : " × ").append(op.getTeam().get(i)).append(" ").append(picks[i]);
		}
		((TextView) view.findViewById(R.id.opz_item_games)).setText(games + "  " + op.getPlays());
		((TextView) view.findViewById(R.id.opz_item_multiple)).setText(op.getMulitpe() + "倍");
		((TextView) view.findViewById(R.id.opz_item_prize)).setText(
				new DecimalFormat("#0.00").format(op.getTotal_prize() * op.getMulitpe()));
		// The shown prize is the ticket's total prize times its multiple, formatted with two
		// decimals.
		CheckBox select = (CheckBox) view.findViewById(R.id.opz_item_select);
		select.setChecked(op.isSelect());
		select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				op.setSelect(!op.isSelect());
				changed();
			}
		});
		view.findViewById(R.id.opz_item_minus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The multiple never drops below 1: a minus tap at 1 leaves it at 1.
				op.setMulitpe(Math.max(1, op.getMulitpe() - 1));
				changed();
			}
		});
		view.findViewById(R.id.opz_item_plus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				op.setMulitpe(op.getMulitpe() + 1);
				changed();
			}
		});
		return view;
	}

	/** A ticket changed by hand: the amount follows the tickets. */
	void changed() {
		// updateSummary runs before notifyDataSetChanged, so the activity's totals reflect the
		// edited ticket in the same tap.
		activity.updateSummary(1);
		notifyDataSetChanged();
	}
}
