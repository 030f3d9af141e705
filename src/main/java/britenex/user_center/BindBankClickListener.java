package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import britenex.myClass.MyApplication;
import britenex.tc.R;

/**
 * Bank card form: commit checks the holder and card number and binds the card at the backend;
 * a tap on the background puts the keyboard away; the title's return closes the form.
 */
public class BindBankClickListener implements View.OnClickListener {

	private final Member_BindBank activity;

	public BindBankClickListener(Member_BindBank activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.member_bindbank_btn_commit) {
			if (activity.validateInput()) {
				String branch = activity.openBankEdit.getText().toString().trim();
				activity.progressDialog = bindCard(activity, holder(activity.nameEdit.getText().toString()),
						activity.selectedBank, activity.selectedProvince, activity.selectedCity,
						branch.length() > 0 ? branch : activity.selectedDeposit,
						activity.cardNumberEdit.getText().toString(), activity.payPassword.getText().toString());
			} else if (activity.nameEdit.getText().length() > 0) {
				Toast.makeText(activity, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.member_bindbank_layout_content) {
			activity.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} else if (v.getId() != R.id.member_bindbank_btn_alert) {
			activity.finish();
		}
	}

	/** The holder's name: the real name when the form shows it masked, else what was typed. */
	static String holder(String typed) {
		String realName = MyApplication.currentUser.RealName;
		return realName != null && realName.trim().length() > 0 ? realName : typed.trim();
	}

	/** Binds the card at the backend; the form then shows the bound card. */
	static ProgressDialog bindCard(final Activity form, final Object... card) {
		final ProgressDialog progress = new ProgressDialog(form);
		progress.setMessage("正在提交,请稍后...");
		progress.show();
		new BackendTask("Bind.BankCard") {
			@Override
			Object[] arguments() {
				return card;
			}

			@Override
			void onSuccess(Object result) {
				progress.dismiss();
				keepUser(result);
				Toast.makeText(form, "绑定成功", Toast.LENGTH_SHORT).show();
				if (form instanceof Member_BindBank) {
					((Member_BindBank) form).checkBankCard();
				} else {
					((Member_bindIDandBankCard) form).checkBankCard();
				}
			}

			@Override
			void onFault(String error) {
				progress.dismiss();
				Toast.makeText(form, error, Toast.LENGTH_SHORT).show();
			}
		}.execute("");
		return progress;
	}
}
