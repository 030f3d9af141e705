package britenex.user_center;

import android.view.View;

import britenex.tc.R;

/**
 * Password form: commit checks and submits; a tap on the background puts the keyboard away; the
 * title's return closes the form.
 */
public class ChangePwdClickListener implements View.OnClickListener {

	private final Member_ChangePwd activity;

	public ChangePwdClickListener(Member_ChangePwd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.member_changepwd_btn_commit) {
			activity.submit();
		} else if (v.getId() == R.id.member_changepwd_layout_main) {
			activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} else {
			activity.finish();
		}
	}
}
