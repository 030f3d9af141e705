package britenex.user_center;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** 比赛直播: the live-score screen, when the app holds it. */
class JcDetailMatchLiveClickListener implements View.OnClickListener {

	private final Member_JcBetRecrodDetail activity;

	JcDetailMatchLiveClickListener(Member_JcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent live = new Intent().setClassName(activity, "britenex.scores.LiveScore");
		if (activity.getPackageManager().resolveActivity(live, 0) == null) {
			Toast.makeText(activity, "比赛直播暂未开放", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.startActivity(live);
	}
}
