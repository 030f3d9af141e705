package britenex.user_center;

import android.view.View;

/** 更多: loads the next page of winning records below those shown. */
class FooterClickListener implements View.OnClickListener {

	private final WinBetRecord activity;

	FooterClickListener(WinBetRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new LoadRecordsTask(activity).execute(-1);
	}
}
