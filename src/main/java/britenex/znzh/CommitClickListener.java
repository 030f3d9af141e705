package britenex.znzh;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.android.login;
import britenex.myClass.MyApplication;

/**
 * Commit of the smart chase: the slip it came from (by its type) submits its lines as a chase with
 * the plan's multiples. Not signed in: sign-in first, which comes back here.
 */
class CommitClickListener implements View.OnClickListener {

	/** The slips by the type extra: quick-3, 11-choose-5, 12-choose-5. */
	static final String[] SLIPS = { "britenex.lotteryPage.K3_newPageListNumber",
			"britenex.lotteryPage.Lot_11x5_listNumber", "britenex.lotteryPage.Sex5_listNum" };

	private final ZnzhActivity activity;

	CommitClickListener(ZnzhActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ZnzhActivity.items.isEmpty()) {
			Toast.makeText(activity, "没有可追的期数，请修改设置", Toast.LENGTH_SHORT).show();
		} else if (!MyApplication.loginFlag) {
			activity.startActivity(new Intent(activity, login.class));
		} else {
			Intent intent = new Intent().setClassName(activity, SLIPS[activity.type]);
			intent.putExtra("hasChaset", true);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
