/*
 * Fetches the picture's detail in the background and stores it on the activity. It then shows the
 * image and its description and starts ImgReplyTask for page one, so replies load only after the
 * detail call succeeds.
 */
package britenex.talk;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Pretty_Img_detail;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads the picture and shows it, then its first page of replies.
 */
class ImgDetailLoadTask extends AsyncTask<String, Void, AppCall> {

	private final Talk_imgDetail activity;

	ImgDetailLoadTask(Talk_imgDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.PictureDetail", activity.imageId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		// The generic result is turned back into JSON and parsed again to map it onto
		// Pretty_Img_detail.
		activity.detail = new Gson().fromJson(new Gson().toJson(call.Result), Pretty_Img_detail.class);
		ImageLoader.getInstance().displayImage(activity.detail.getImgUrl(), activity.imageView);
		activity.imageView.setContentDescription(activity.detail.getDescription());
		new ImgReplyTask(activity).execute("1");
	}
}
