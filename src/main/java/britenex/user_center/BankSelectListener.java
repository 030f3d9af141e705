/*
 * Each constructor binds one of two binding screens. The listener stores the chosen bank there and
 * calls the matching loadBranches. Branches load only once both bank and city are non-empty, and
 * the city is read here but set elsewhere. Loading puts a new BranchSelectListener on the deposit
 * spinner and runs a Bind.Branches BankListTask with bank and city, which refills the deposit list
 * and resets the spinner's adapter.
 */
package britenex.user_center;

import android.view.View;
import android.widget.AdapterView;

/**
 * Choosing a bank keeps it; with a city chosen too, the bank's branches there load into the
 * branch spinner.
 */
public class BankSelectListener implements AdapterView.OnItemSelectedListener {

	/**
	 * The constructor that ran sets one of these; the other stays null.
	 */
	private Member_BindBank bindBank;
	private Member_bindIDandBankCard bindBoth;

	public BankSelectListener(Member_BindBank activity) {
		bindBank = activity;
	}

	public BankSelectListener(Member_bindIDandBankCard activity) {
		bindBoth = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String bank = parent.getItemAtPosition(position).toString();
		if (bindBank != null) {
			bindBank.selectedBank = bank;
			loadBranches(bindBank);
		} else {
			bindBoth.bankName = bank;
			loadBranches(bindBoth);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	static void loadBranches(Member_BindBank a) {
		// Both names must be non-null as well as non-empty, since length() is called on them.
		if (a.selectedBank.length() > 0 && a.selectedCity.length() > 0) {
			// The listener is in place before the list arrives, so a branch picked from it is kept
			// on this screen.
			a.depositSpinner.setOnItemSelectedListener(new BranchSelectListener(a, null));
			new BankListTask(a, "Bind.Branches", a.depositList, a.depositAdapter, a.depositSpinner,
					a.selectedBank, a.selectedCity).execute("");
		}
	}

	static void loadBranches(Member_bindIDandBankCard a) {
		if (a.bankName.length() > 0 && a.bankCity.length() > 0) {
			a.depositSpinner.setOnItemSelectedListener(new BranchSelectListener(null, a));
			new BankListTask(a, "Bind.Branches", a.depositList, a.depositAdapter, a.depositSpinner,
					a.bankName, a.bankCity).execute("");
		}
	}

	/** Keeps the chosen branch. */
	static class BranchSelectListener implements AdapterView.OnItemSelectedListener {

		private final Member_BindBank bindBank;
		private final Member_bindIDandBankCard bindBoth;

		/**
		 * When bindBank is null, the chosen branch goes to bindBoth.
		 */
		BranchSelectListener(Member_BindBank bindBank, Member_bindIDandBankCard bindBoth) {
			this.bindBank = bindBank;
			this.bindBoth = bindBoth;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			String branch = parent.getItemAtPosition(position).toString();
			if (bindBank != null) {
				bindBank.selectedDeposit = branch;
			} else {
				bindBoth.bankDeposit = branch;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
