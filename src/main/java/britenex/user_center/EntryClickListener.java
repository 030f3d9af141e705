/*
 * Maps each header view id to the activity it opens. Any id not listed, such as the return button,
 * starts MainPageActivity and finishes this screen instead. The sign-in entry also records
 * Member_main as login's return screen, held through a WeakReference in the static
 * login.returnTarget.
 */
package britenex.user_center;

import android.content.Intent;
import android.view.View;

import java.lang.ref.WeakReference;

import britenex.android.MainPageActivity;
import britenex.android.Regiest_Phone;
import britenex.android.login;
import britenex.talk.User_TalkCenter;
import britenex.tc.R;

/**
 * The member page's header entries: my page, recharge, withdraw, sign-in, registration, settings;
 * the return button goes to the main page.
 */
class EntryClickListener implements View.OnClickListener {

	private final Member_main activity;

	EntryClickListener(Member_main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Class target;
		switch (v.getId()) {
		case R.id.user_mianpage:
			target = User_TalkCenter.class;
			break;
		case R.id.member_rechage:
			target = Member_Recharge.class;
			break;
		case R.id.member_drawmoney:
			target = Member_drawList.class;
			break;
		case R.id.txt_member_login:
			login.returnTarget = new WeakReference<Class>(Member_main.class);
			target = login.class;
			break;
		case R.id.txt_member_regist:
			target = Regiest_Phone.class;
			break;
		case R.id.membermain_setting:
			target = Member_setting.class;
			break;
		// Unlike the other entries, this branch removes the member page from the stack, and it
		// returns early so the shared startActivity below is skipped.
		default:
			activity.startActivity(new Intent(activity, MainPageActivity.class));
			activity.finish();
			return;
		}
		activity.startActivity(new Intent(activity, target));
	}
}
