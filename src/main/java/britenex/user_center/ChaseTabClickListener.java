package britenex.user_center;

import android.view.View;

import britenex.tc.R;

/** Return closes the chase list; a tab shows the first page of its plans. */
class ChaseTabClickListener implements View.OnClickListener {

	private final Member_Chase activity;

	ChaseTabClickListener(Member_Chase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_pay_return) {
			activity.finish();
			return;
		}
		if (activity.loading) {
			return;
		}
		activity.selectTab(v.getId());
		activity.page = 1;
		activity.loadData();
	}
}
