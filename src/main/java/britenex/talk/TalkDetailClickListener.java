/*
 * Send depends on Const.REPLY_INPUT_STATE, which the reward key sets to 1. In that state the text
 * is parsed as an amount and handed to submitReward; otherwise it is posted as a reply tagged with
 * Const.REPLY_TagId. After a reply succeeds, the post and the first page of replies are loaded
 * again so the list shows it.
 */
package britenex.talk;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.android.login;
import britenex.tc.R;

import java.util.concurrent.Executors;

/**
 * The post detail's keys: back; send (a reply, or in reward state the amount to reward); reward
 * (打赏) puts the reply box in reward state; the author's avatar opens their centre; @ opens the
 * picker of followed users (Type 2).
 */
class TalkDetailClickListener implements View.OnClickListener {

	private final TalkDetail activity;

	TalkDetailClickListener(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_pay_return:
			activity.finish();
			break;
		case R.id.text_reward:
			// State 1 switches the meaning of send; the box is cleared so no reply text is taken
			// as an amount.
			Const.REPLY_INPUT_STATE = 1;
			activity.replyEdit.setText("");
			activity.replyEdit.setHint("输入打赏金额(元)");
			activity.replyEdit.requestFocus();
			break;
		case R.id.user_photo:
			Intent center = new Intent(activity, TalkCenter.class);
			// The centre receives the author's code, name and face id as extras.
			center.putExtra("user_code", activity.shuoshuo.getCode());
			center.putExtra("name", activity.shuoshuo.getName());
			center.putExtra("faceid", activity.shuoshuo.getFaceId());
			activity.startActivity(center);
			break;
		case R.id.shuoshuodetail_at:
			Intent at = new Intent(activity, Talk_atUser.class);
			at.putExtra("Type", 2);
			activity.startActivity(at);
			break;
		case R.id.shuoshuodetail_reply_txt:
			send();
			break;
		}
	}

	private void send() {
		if (Const.UserId == null || "".equals(Const.UserId)) {
			// No target: signing in finishes and this post shows again.
			login.returnTarget = null;
			activity.startActivity(new Intent(activity, login.class));
			return;
		}
		final String text = activity.replyEdit.getText().toString().trim();
		if (Const.REPLY_INPUT_STATE == 1) {
			try {
				// Any text Double accepts passes, e.g. "5" gives 5.0; empty or non-numeric text
				// shows a message and keeps the reward state.
				activity.rewardAmount = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				Toast.makeText(activity, "请输入打赏金额", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.submitReward();
			return;
		}
		if (text.length() == 0) {
			Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT).show();
			return;
		}
		// Marks a reply in flight; it is cleared when the response arrives, success or not.
		activity.isReplying = true;
		new AsyncTask<Void, Void, AppCall>() {
			@Override
			protected AppCall doInBackground(Void... params) {
				// REPLY_TagId is what the reply answers; it is 0 after a reply or when the
				// keyboard closes on an empty box.
				return AppCall.PostCenter("Talk.Reply", activity.talkId, text, Const.REPLY_TagId);
			}

			@Override
			protected void onPostExecute(AppCall call) {
				activity.isReplying = false;
				if (call == null || !"".equals(call.Error)) {
					Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
					return;
				}
				// The result is kept, in text form, as the new reply's id.
				activity.lastReplyId = String.valueOf(call.Result);
				activity.replyEdit.setText("");
				activity.replyEdit.setHint("");
				Const.REPLY_TagId = 0;
				activity.helper.hideKeyboard(activity);
				new TalkLoadTask(activity).executeOnExecutor(Executors.newCachedThreadPool(), "");
				// "1" rebuilds the reply list from page one.
				new ReplyLoadTask(activity).executeOnExecutor(Executors.newCachedThreadPool(), "1");
			}
		}.execute();
	}
}
