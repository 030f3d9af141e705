package britenex.fragment.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.tc.R;

import java.text.DecimalFormat;

/**
 * A recharge page: the balance, then one row per way to pay, each opening its screen. The
 * screen's result comes back through the recharge screen and shows the balance again.
 */
abstract class RechargeWaysFragment extends Fragment {

	TextView balanceText;

	/** Row labels and the screens they open, in pairs. */
	abstract Object[] ways();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View page = inflater.inflate(R.layout.fragment_recharge_ways, container, false);
		balanceText = (TextView) page.findViewById(R.id.recharge_ways_balance);
		LinearLayout rows = (LinearLayout) page.findViewById(R.id.recharge_ways_list);
		final Object[] ways = ways();
		for (int i = 0; i < ways.length; i += 2) {
			TextView row = (TextView) inflater.inflate(R.layout.recharge_way_row, rows, false);
			row.setText((String) ways[i]);
			final Class screen = (Class) ways[i + 1];
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().startActivityForResult(new Intent(getActivity(), screen), 1);
				}
			});
			rows.addView(row);
		}
		showBalance();
		return page;
	}

	final void showBalance() {
		balanceText.setText("账户余额：" + new DecimalFormat("0.00").format(MyApplication.currentUser.Balance) + "元");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (balanceText != null) {
			showBalance();
		}
	}
}
