package britenex.user_center;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * The ways to pay: Alipay, prepaid phone card and lottery voucher each open their screen;
 * UnionPay has no screen in this version.
 */
public class PaylistPayClickListener implements View.OnClickListener {

	private final Member_paylist activity;

	public PaylistPayClickListener(Member_paylist activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.member_paymain_layout_alipay:
			activity.startActivity(new Intent(activity, Member_payalipay.class));
			break;
		case R.id.member_paymain_layout_czkpay:
			activity.startActivity(new Intent(activity, Member_payczk.class));
			break;
		case R.id.member_paymain_layout_card:
			activity.startActivity(new Intent(activity, Member_Card_recharge.class));
			break;
		default:
			Toast.makeText(activity, "暂未开放", Toast.LENGTH_SHORT).show();
		}
	}
}
