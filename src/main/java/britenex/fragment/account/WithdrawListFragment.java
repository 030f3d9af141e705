/*
 * Reuses AccountListFragment's paged loading with the withdrawals call, keyed by the first day of
 * the range, and shows each withdrawal as a minus amount with a status text.
 */
package britenex.fragment.account;

import britenex.Model.AppCall;
import britenex.Model.Distill;

import com.google.gson.Gson;

/** 账户明细, tab 提款: the user's withdrawals since the chosen first day. */
public class WithdrawListFragment extends AccountListFragment {

	private static final String[] RESULTS = { "处理中", "已到账", "失败" };

	@Override
	AppCall fetch() {
		return AppCall.PostCenter("Member.Withdrawals", date, PAGE_SIZE, pageIndex);
	}

	@Override
	Object parse(String row) {
		return new Gson().fromJson(row, Distill.class);
	}

	@Override
	String[] texts(Object row) {
		Distill distill = (Distill) row;
		// A result of 0, 1 or 2 indexes RESULTS; any other code, such as 3 or -1, leaves the
		// status line empty.
		return new String[] { "提款 " + distill.getMemo(), distill.getInitTime(), "-" + money.format(distill.getMoney()),
				distill.getResult() >= 0 && distill.getResult() < RESULTS.length ? RESULTS[distill.getResult()] : "" };
	}
}
