/*
 * Handles the picture detail screen's clicks by view id. The return key finishes the activity, and
 * the picture opens a one-image pager. The send key posts the typed reply. A successful reply
 * clears the box and reloads the first page of replies through ImgReplyTask, so the new reply
 * shows up in the list.
 */
package britenex.talk;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.android.login;
import britenex.talk.image.ImagePagerActivity;
import britenex.tc.R;

/**
 * Back; send the typed reply (signed in only); the picture opens full screen.
 */
class ImgDetailClickListener implements View.OnClickListener {

	private final Talk_imgDetail activity;

	ImgDetailClickListener(Talk_imgDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_uc_return:
			activity.finish();
			break;
		case R.id.talk_detail_img:
			// The URL is only there once the detail has loaded; a null URL leaves the tap without
			// effect.
			if (activity.detail.getImgUrl() != null) {
				Intent intent = new Intent(activity, ImagePagerActivity.class);
				// The pager takes an array of URLs and a start index; here it gets a single entry
				// at index 0.
				intent.putExtra("image_urls", new String[] { activity.detail.getImgUrl() });
				intent.putExtra("image_index", 0);
				activity.startActivity(intent);
			}
			break;
		case R.id.shuoshuodetail_reply_txt:
			send();
			break;
		}
	}

	private void send() {
		// A null or empty user id counts as signed out.
		if (Const.UserId == null || "".equals(Const.UserId)) {
			// No target: signing in finishes and this screen shows again.
			login.returnTarget = null;
			activity.startActivity(new Intent(activity, login.class));
			return;
		}
		final String text = activity.replyEdit.getText().toString().trim();
		if (text.length() == 0) {
			Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT).show();
			return;
		}
		new AsyncTask<Void, Void, AppCall>() {
			@Override
			protected AppCall doInBackground(Void... params) {
				// Runs off the main thread; the reply is tied to the picture's id.
				return AppCall.PostCenter("Talk.PictureReply", activity.imageId, text);
			}

			@Override
			protected void onPostExecute(AppCall call) {
				// A null call means no response at all; otherwise an empty Error string is
				// success.
				if (call == null || !"".equals(call.Error)) {
					Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
					return;
				}
				activity.replyEdit.setText("");
				// "1" reloads page one, so the list is rebuilt from the start with the new reply
				// in it.
				new ImgReplyTask(activity).execute("1");
			}
		}.execute();
	}
}
