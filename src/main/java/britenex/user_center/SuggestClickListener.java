/*
 * Handles taps on the suggestion screen. Every tap first redraws the topic tags so that only the
 * chosen one looks selected; then return closes the screen, and commit checks the input and sends
 * it. The topic is kept in the activity's selectedIndex, which the background post reads. After a
 * successful post, the text box is cleared and the list is reloaded through SuggestLoadTask.
 */
package britenex.user_center;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.tc.R;

/**
 * The suggestion screen's clicks: a topic tag chooses the topic (1 scheme, 2 recharge and
 * withdrawal, 3 lottery plays, 4 match data, 5 other), return closes, commit sends the content.
 */
class SuggestClickListener implements View.OnClickListener {

	private final Member_Suggest activity;

	SuggestClickListener(Member_Suggest activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The array order gives the topic numbers: the tag at index i is topic i + 1.
		TextView[] topics = { activity.schemeView, activity.cztkView, activity.cpxhView, activity.bssjView,
				activity.otherView };
		for (int i = 0; i < topics.length; i++) {
			if (v == topics[i]) {
				activity.selectedIndex = i + 1;
			}
			// This runs on every tap, including return and commit, which leave selectedIndex as it
			// was. Tapping cpxhView (i = 2) sets selectedIndex to 3, selects that tag and
			// deselects the other four.
			topics[i].setSelected(activity.selectedIndex == i + 1);
		}
		if (v.getId() == R.id.top_pay_return) {
			activity.finish();
		} else if (v.getId() == R.id.ls_btn_commit) {
			commit();
		}
	}

	private void commit() {
		String content = activity.contentEdit.getText().toString().trim();
		// Because of the trim, content made only of spaces counts as empty.
		if (content.length() == 0) {
			Toast.makeText(activity, "请输入建议内容", Toast.LENGTH_SHORT).show();
			return;
		}
		// Topics run from 1 to 5, so a value below 1 means no topic has been tapped.
		if (activity.selectedIndex < 1) {
			Toast.makeText(activity, "请选择建议类型", Toast.LENGTH_SHORT).show();
			return;
		}
		// The dialog is stored on the activity so that CommitTask can dismiss it when the post
		// returns.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交...");
		activity.progressDialog.show();
		new CommitTask().execute(content);
	}

	class CommitTask extends AsyncTask<String, Void, AppCall> {

		@Override
		protected AppCall doInBackground(String... params) {
			return AppCall.PostCenter("Member.AddSuggest", activity.selectedIndex, params[0]);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			// The dialog is dismissed before the outcome is checked, so it closes on both failure
			// and success.
			activity.progressDialog.dismiss();
			// A null call means no answer came; any Error other than the empty string is the
			// backend's message.
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(activity, "提交成功，感谢您的建议", Toast.LENGTH_SHORT).show();
			activity.contentEdit.setText("");
			new SuggestLoadTask(activity).execute("");
		}
	}
}
