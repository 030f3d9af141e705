/*
 * Handles clicks on the combined ID-and-bank-card form by view id. The bank commit validates the
 * form, then passes holder, bank, province, city, branch, card number and pay password to
 * BindBankClickListener.bindCard. The ID commit passes name and number to
 * BindStatusClickListener.bindIdentity. Background taps hide the keyboard, and any other id closes
 * the activity.
 */
package britenex.user_center;

import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * Combined ID and bank card form: each commit binds its part at the backend; a tap on either
 * background puts the keyboard away; the title's return closes the form.
 */
public class BindCardClickListener implements View.OnClickListener {

	private final Member_bindIDandBankCard activity;

	public BindCardClickListener(Member_bindIDandBankCard activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.member_bindbank_btn_commit:
			if (activity.validateInput()) {
				// A typed branch overrides the deposit branch chosen earlier; an empty or blank
				// field falls back to bankDeposit.
				String branch = activity.openBankEdit.getText().toString().trim();
				activity.progressDialog = BindBankClickListener.bindCard(activity,
						BindBankClickListener.holder(activity.nameEdit.getText().toString()),
						activity.bankName, activity.bankProvince, activity.bankCity,
						branch.length() > 0 ? branch : activity.bankDeposit,
						activity.cardNumberEdit.getText().toString(), activity.paywordEdit.getText().toString());
			} else if (activity.nameEdit.getText().length() > 0) {
				// When validation fails and the name field is empty, no toast is shown.
				Toast.makeText(activity, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.member_bindstatus_btn_commit:
			// bindIdentity returns null when the name or number fails its check, so progressDialog
			// can be null after this.
			activity.progressDialog = BindStatusClickListener.bindIdentity(activity,
					BindBankClickListener.holder(activity.nameStatusEdit.getText().toString()),
					activity.statusEdit.getText().toString().trim());
			break;
		case R.id.member_bindbank_layout_content:
		case R.id.member_bindstatus_layout_content:
			activity.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		// The alert button is caught here only so it does not reach the default case, which closes
		// the form.
		case R.id.member_bindbank_btn_alert:
			break;
		default:
			activity.finish();
		}
	}
}
