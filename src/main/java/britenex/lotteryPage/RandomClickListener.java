package britenex.lotteryPage;

import android.view.View;

/** The random button of the 12-choose-5 picker: a random pick for the play. */
class RandomClickListener implements View.OnClickListener {

	private final Sex5_mian page;

	RandomClickListener(Sex5_mian page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.quickPick();
	}
}
