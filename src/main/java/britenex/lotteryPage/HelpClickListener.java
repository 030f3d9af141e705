package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import britenex.helpCenter.help_main;

/** The help button of a picker: opens the help centre. */
class HelpClickListener implements View.OnClickListener {

	private final Activity page;

	HelpClickListener(Activity page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.startActivity(new Intent(page, help_main.class));
	}
}
