package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * ID card form: commit checks the real name and ID number and binds them at the backend; a tap
 * on the background puts the keyboard away; the title's return closes the form.
 */
public class BindStatusClickListener implements View.OnClickListener {

	private final Member_Bindstatus activity;

	public BindStatusClickListener(Member_Bindstatus activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.member_bindstatus_btn_commit) {
			activity.progressDialog = bindIdentity(activity,
					BindBankClickListener.holder(activity.nameEdit.getText().toString()),
					activity.idCardEdit.getText().toString().trim());
		} else if (v.getId() == R.id.member_bindstatus_layout_content) {
			activity.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} else {
			activity.finish();
		}
	}

	/** Checks name and number, then binds them; the form then shows them masked. */
	static ProgressDialog bindIdentity(final Activity form, final String name, final String number) {
		if (name.length() == 0) {
			Toast.makeText(form, "请输入真实姓名", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (!BindStatusFocusListener.isIdCard(number)) {
			Toast.makeText(form, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
			return null;
		}
		final ProgressDialog progress = new ProgressDialog(form);
		progress.setMessage("正在提交,请稍后...");
		progress.show();
		new BackendTask("Bind.IdCard") {
			@Override
			Object[] arguments() {
				return new Object[] { name, number };
			}

			@Override
			void onSuccess(Object result) {
				progress.dismiss();
				keepUser(result);
				Toast.makeText(form, "绑定成功", Toast.LENGTH_SHORT).show();
				if (form instanceof Member_Bindstatus) {
					((Member_Bindstatus) form).loadUserInfo();
				} else {
					((Member_bindIDandBankCard) form).loadIdentity();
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
