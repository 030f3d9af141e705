/*
 * Maps each row of the binding-centre list to the activity that edits it (bank card, ID card,
 * phone, email or password) and starts it. Any other clicked view, such as the title's return,
 * finishes the list.
 */
package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.tc.R;

/**
 * Binding centre rows: each opens its binding form; the title's return closes the list.
 */
public class BindListClickListener implements View.OnClickListener {

	private final Member_bindList activity;

	public BindListClickListener(Member_bindList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Class target = null;
		switch (v.getId()) {
		case R.id.member_bindlist_bankcard:
			target = Member_BindBank.class;
			break;
		case R.id.member_bindlist_card:
			target = Member_Bindstatus.class;
			break;
		case R.id.member_bindlist_cellphone:
			target = Member_BindPhone.class;
			break;
		case R.id.member_bindlist_email:
			target = Member_BindEmail.class;
			break;
		case R.id.member_changemypwd:
			target = Member_ChangePwd.class;
			break;
		// Returning here skips startActivity, which would otherwise get a null target.
		default:
			activity.finish();
			return;
		}
		activity.startActivity(new Intent(activity, target));
	}
}
