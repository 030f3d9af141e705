package britenex.user_center;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import britenex.tc.R;

/**
 * Prepaid phone card screen: a carrier button picks the card type (0 China Mobile, 1 Unicom,
 * 3 Telecom), a face value button picks the value, commit checks the card and submits it; the
 * title's return closes the screen.
 */
public class PayczkClickListener implements View.OnClickListener {

	private static final int CHOSEN = Color.rgb(226, 107, 27);

	private final Member_payczk activity;

	public PayczkClickListener(Member_payczk activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Member_payczk a = activity;
		switch (v.getId()) {
		case R.id.member_payczk_btn_yd:
			carrier(0, a.btnYd);
			break;
		case R.id.member_payczk_btn_lt:
			carrier(1, a.btnLt);
			break;
		case R.id.member_payczk_btn_dx:
			carrier(3, a.btnDx);
			break;
		case R.id.member_payczk_rbtn_20:
			value(20, a.rbtn20, a.txt20);
			break;
		case R.id.member_payczk_rbtn_30:
			value(30, a.rbtn30, a.txt30);
			break;
		case R.id.member_payczk_rbtn_50:
			value(50, a.rbtn50, a.txt50);
			break;
		case R.id.member_payczk_rbtn_100:
			value(100, a.rbtn100, a.txt100);
			break;
		case R.id.member_payczk_rbtn_300:
			value(300, a.rbtn300, a.txt300);
			break;
		case R.id.member_payczk_btn_commit:
			if (a.validate()) {
				a.submit();
			}
			break;
		default:
			a.finish();
		}
	}

	private void carrier(int type, TextView button) {
		activity.resetBtnColors();
		button.setSelected(true);
		button.setTextColor(CHOSEN);
		activity.selectedType = type;
		activity.refreshView();
	}

	private void value(int money, RadioButton radio, TextView label) {
		activity.resetRadios();
		radio.setChecked(true);
		label.setTextColor(CHOSEN);
		activity.money = money;
		activity.refreshView();
	}
}
