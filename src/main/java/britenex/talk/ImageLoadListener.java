package britenex.talk;

import android.view.View;
import android.widget.ImageView;

import britenex.tc.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * A thumbnail of the post that can't be loaded shows the empty picture.
 */
class ImageLoadListener extends SimpleImageLoadingListener {

	private final TalkDetail activity;

	ImageLoadListener(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		((ImageView) view).setImageResource(R.drawable.empty_photo);
	}
}
