/*
 * A tap starts LiveScore with a plain intent, carrying nothing from the scheme being viewed.
 */
package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.scores.LiveScore;

/** 比赛直播: the live-score screen. */
class JcDetailMatchLiveClickListener implements View.OnClickListener {

	private final Member_JcBetRecrodDetail activity;

	JcDetailMatchLiveClickListener(Member_JcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LiveScore.class));
	}
}
