/*
 * Opens another user's avatar in the image pager, built from their face id; with no face id the
 * tap does nothing.
 */
package britenex.talk;

import android.content.Intent;
import android.view.View;

import britenex.talk.image.ImagePagerActivity;

/**
 * Someone else's avatar: shown full screen when they have one.
 */
class OtherFaceClickListener implements View.OnClickListener {

	private final TalkCenter activity;

	OtherFaceClickListener(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.faceId != null) {
			Intent intent = new Intent(activity, ImagePagerActivity.class);
			// Only the URL array is passed, holding one entry.
			intent.putExtra("image_urls", new String[] { "http://img.talkphotos.example?id=" + activity.faceId });
			activity.startActivity(intent);
		}
	}
}
