package britenex.talk;

import android.content.Intent;
import android.view.View;

import britenex.talk.publish.PublishedActivity;

/**
 * Goes back to the screen that opened the picker (Type 1 the post screen, else the post detail)
 * with "type", which tells it to add the chosen "@name"s.
 */
class AtUserConfirmListener implements View.OnClickListener {

	private final Talk_atUser activity;

	AtUserConfirmListener(Talk_atUser activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int type = activity.type == 0 ? 2 : activity.type;
		Intent intent = new Intent(activity, type == 1 ? PublishedActivity.class : TalkDetail.class);
		intent.putExtra("type", type);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
