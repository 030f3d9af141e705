package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.tc.R;

/**
 * Withdrawal hub: to a bank card or to Alipay; the title's return closes the hub.
 */
public class DrawListClickListener implements View.OnClickListener {

	private final Member_drawList activity;

	public DrawListClickListener(Member_drawList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.member_drawlistbank) {
			activity.startActivity(new Intent(activity, Member_drawing.class));
		} else if (v.getId() == R.id.member_drawlistalipay) {
			activity.startActivity(new Intent(activity, MemberDraw_Alipay.class));
		} else {
			activity.finish();
		}
	}
}
