package britenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.BuyDetails;
import britenex.tc.R;
import britenex.user_center.Member_GpcBetRecrodDetail;
import britenex.user_center.Member_JcBetRecrodDetail;
import britenex.user_center.Member_zcRecrodDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Bet-record rows: lottery and kind, time, money and the scheme's state or win. The adapter keeps
 * its own copy of the rows, so a list being refilled in the background leaves it unchanged until
 * setList hands the new rows over.
 */
public class BetRecordAdapter extends BaseAdapter {

	private final Context context;
	private List list;

	public BetRecordAdapter(Context context, List list) {
		this.context = context;
		this.list = list == null ? new ArrayList() : new ArrayList(list);
	}

	public void setList(List list) {
		this.list = new ArrayList(list);
		notifyDataSetChanged();
	}

	/**
	 * Opens the scheme's detail screen with its "SchemeId": sports lotteries (jingcai, Beijing
	 * single match) the sports detail, football pools the pools detail, the others the number one.
	 */
	public static void openDetail(Context context, BuyDetails bet) {
		Class screen;
		switch (bet.LotteryId) {
		case 72:
		case 73:
		case 45:
		case 93:
			screen = Member_JcBetRecrodDetail.class;
			break;
		case 74:
		case 75:
			screen = Member_zcRecrodDetail.class;
			break;
		default:
			screen = Member_GpcBetRecrodDetail.class;
			break;
		}
		context.startActivity(new Intent(context, screen).putExtra("SchemeId", bet.SchemeId));
	}

	/** The state a scheme shows in the list. */
	public static String stateText(BuyDetails bet) {
		if (bet.QuashStatus > 0) {
			return "已撤单";
		}
		if (bet.DetailWinMoney > 0) {
			return "中奖" + bet.DetailWinMoney + "元";
		}
		return bet.OpenStatus == 0 ? "等待开奖" : "未中奖";
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_bet_record, parent, false);
		BuyDetails bet = (BuyDetails) list.get(position);
		String kind = bet.ChaseTaskId > 0 ? "(追号)" : bet.ShareCount > 1 ? "(合买)" : "(代购)";
		((TextView) view.findViewById(R.id.bet_record_name)).setText(bet.LotteryName + kind);
		((TextView) view.findViewById(R.id.bet_record_time)).setText(bet.InitTime);
		((TextView) view.findViewById(R.id.bet_record_money)).setText(bet.DetailMoney + "元");
		((TextView) view.findViewById(R.id.bet_record_state)).setText(stateText(bet));
		return view;
	}
}
