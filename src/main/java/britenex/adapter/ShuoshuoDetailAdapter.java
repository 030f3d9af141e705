/*
 * Lists a post's replies in item_talk_reply rows; setData replaces the list and redraws. Only the
 * activity and the shared reply EditText are stored from the constructor. Tapping a row writes
 * that reply's id and an input state of 0 into static fields of Const, then prepares the EditText.
 * Those fields stay set until other code changes them.
 */
package britenex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.ShuoShuoReplyInfo;
import britenex.Model.ShuoshuoInfo;
import britenex.tc.R;
import britenex.util.DateUtils;
import britenex.util.FaceParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's replies: who, when, what. A tap on one makes the next reply answer it.
 */
public class ShuoshuoDetailAdapter extends BaseAdapter {

	private final Activity activity;
	private final EditText replyEdit;
	private List replies = new ArrayList();

	public ShuoshuoDetailAdapter(Activity activity, ShuoshuoInfo shuoshuo, EditText replyEdit) {
		this.activity = activity;
		this.replyEdit = replyEdit;
	}

	public void setData(List replies) {
		this.replies = replies;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.item_talk_reply, parent, false);
		final ShuoShuoReplyInfo reply = (ShuoShuoReplyInfo) replies.get(position);
		((TextView) view.findViewById(R.id.reply_name)).setText(reply.getName());
		((TextView) view.findViewById(R.id.reply_time)).setText(DateUtils.formatTime(reply.getDateTime()));
		((TextView) view.findViewById(R.id.reply_content)).setText(FaceParser.getInstance().parse(activity, reply.getContent()));
		// A new listener is set on every bind, replacing any listener a reused view had, so a tap
		// always targets this row's reply.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Const.REPLY_INPUT_STATE = 0;
				// The target id lives in a static field, so it outlives this adapter and is shared
				// by everything that reads Const.
				Const.REPLY_TagId = reply.getId();
				// The hint names the reply's author as "回复 <name>:" and focus moves to the edit
				// box.
				replyEdit.setHint("回复 " + reply.getName() + ":");
				replyEdit.requestFocus();
			}
		});
		return view;
	}
}
