/*
 * Fills one grid of trend-chart entries from a fixed table chosen by group. Each cell shows the
 * lottery name. A tap builds an intent carrying lotId, lotName and lotStr, then starts the chart
 * screen for the group. For the number games, the screen is chosen by lottery id instead.
 */
package britenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.open_notice.K3_jbChart;
import britenex.tc.R;
import britenex.trend.Dlt_chart;
import britenex.trend.Fc3d_zhix;
import britenex.trend.Qlc_chart;
import britenex.trend.SsqChart;
import britenex.trend.Syx5_rxChart;

/**
 * One grid of the trend hub: the lotteries of a group with charts (1003 number games, 1001 11x5,
 * 1000 K3, 1002 12x5); a tap opens the lottery's trend screen. A province lottery not on sale goes
 * with lottery id -1.
 */
public class LotteryChartAdapter extends BaseAdapter {

	/** Per group: name, lottery id, lottery code. */
	static final Object[][] NUMBER_GAMES = { { "双色球", 5, "ssq" }, { "大乐透", 39, "dlt" }, { "七乐彩", 13, "qlc" },
			{ "福彩3D", 6, "fc3d" }, { "排列3", 63, "pl3" } };
	static final Object[][] SYX5 = { { "山东11选5", 62, "syx5sd" }, { "江西11选5", 70, "syx5jx" },
			{ "上海11选5", 87, "syx5sh" }, { "广东11选5", -1, "syx5gd" } };
	static final Object[][] K3 = { { "江苏快3", 86, "k3js" }, { "吉林快3", 84, "k3jl" }, { "安徽快3", 85, "k3ah" },
			{ "河南快3", 124, "k3hn" } };
	static final Object[][] SEX5 = { { "辽宁12选5", -1, "kl12ln" }, { "浙江12选5", 88, "kl12zj" },
			{ "四川12选5", -1, "kl12sc" } };

	private final Activity activity;
	private final int group;
	private final Object[][] lotteries;

	public LotteryChartAdapter(Activity activity, int group) {
		this.activity = activity;
		this.group = group;
		// Only 1003, 1001 and 1000 are tested, so any other group value, 1002 or not, gets the
		// SEX5 table.
		this.lotteries = group == 1003 ? NUMBER_GAMES : group == 1001 ? SYX5 : group == 1000 ? K3 : SEX5;
	}

	@Override
	public int getCount() {
		return lotteries.length;
	}

	@Override
	public Object getItem(int position) {
		return lotteries[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.main_grid_item, parent, false));
		cell.setText((String) lotteries[position][0]);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(chartIntent(lotteries[position]));
			}
		});
		return cell;
	}

	Intent chartIntent(Object[] lottery) {
		Intent intent = new Intent();
		// The table stores autoboxed ints, so this Integer cast holds for every entry; a
		// non-Integer would throw ClassCastException.
		int lotId = (Integer) lottery[1];
		intent.putExtra("lotId", lotId);
		intent.putExtra("lotName", (String) lottery[0]);
		intent.putExtra("lotStr", (String) lottery[2]);
		if (group == 1000) {
			return intent.setClass(activity, K3_jbChart.class);
		}
		// The 11x5 and 12x5 groups share one screen, told apart by the isSex5 extra, which is true
		// only for 1002.
		if (group == 1001 || group == 1002) {
			intent.putExtra("isSex5", group == 1002);
			return intent.setClass(activity, Syx5_rxChart.class);
		}
		// Ids other than 5, 39 and 13 fall through to Fc3d_zhix, so 排列3 (63) opens the same screen
		// as 福彩3D (6).
		Class screen = lotId == 5 ? SsqChart.class : lotId == 39 ? Dlt_chart.class : lotId == 13 ? Qlc_chart.class : Fc3d_zhix.class;
		return intent.setClass(activity, screen);
	}
}
