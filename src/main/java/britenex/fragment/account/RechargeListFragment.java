package britenex.fragment.account;

import britenex.Model.AppCall;
import britenex.Model.Recharge;

import com.google.gson.Gson;

/** 账户明细, tab 充值: the user's recharges in the chosen range. */
public class RechargeListFragment extends AccountListFragment {

	/** 1 today, 2 a week, 3 a month, 4 three months. */
	int range = 2;

	public void setDate(int range, boolean show) {
		this.range = range;
		stale = true;
		if (show) {
			reload();
		}
	}

	@Override
	AppCall fetch() {
		return AppCall.PostCenter("Member.Recharges", range, PAGE_SIZE, pageIndex);
	}

	@Override
	Object parse(String row) {
		return new Gson().fromJson(row, Recharge.class);
	}

	@Override
	String[] texts(Object row) {
		Recharge recharge = (Recharge) row;
		return new String[] { recharge.getDescription(), recharge.getInitTime(), "+" + money.format(recharge.getMoney()),
				recharge.getIsStatus() };
	}
}
