package britenex.regiest;

import android.content.Intent;
import android.view.View;

import britenex.android.MainPageActivity;
import britenex.huodong.Lqcj;
import britenex.tc.R;

/**
 * Registration success: "fill in details" opens the bonus page, where the new user binds the ID
 * card and phone and claims the bonus; "buy now" goes to the main page; return closes.
 */
class RegistClickListener implements View.OnClickListener {

	private final Regiest_sucess activity;

	RegistClickListener(Regiest_sucess activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_write_data:
			activity.startActivity(new Intent(activity, Lqcj.class));
			break;
		case R.id.btn_buy_now:
			activity.startActivity(new Intent(activity, MainPageActivity.class));
			break;
		default:
			break;
		}
		activity.finish();
	}
}
