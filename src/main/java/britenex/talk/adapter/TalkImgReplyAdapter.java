/*
 * Lists a picture's replies in a ListView, inflating item_talk_reply for each row and filling in
 * the name, the formatted time and the content, whose emoji codes FaceParser renders. setData
 * replaces the whole list and redraws.
 */
package britenex.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.Talk_ImgReply;
import britenex.tc.R;
import britenex.util.DateUtils;
import britenex.util.FaceParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture's replies: who, when, what.
 */
public class TalkImgReplyAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Starts empty, so getCount returns 0 before setData is called.
	 */
	private List replies = new ArrayList();

	public TalkImgReplyAdapter(Context context) {
		this.context = context;
	}

	public void setData(List replies) {
		// The caller's list is kept by reference, not copied, so later changes the caller makes to
		// it appear on the next redraw.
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
		// Reuses a recycled row when one is given; inflating with attachToRoot false leaves
		// attaching the row to the list.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_talk_reply, parent, false);
		Talk_ImgReply reply = (Talk_ImgReply) replies.get(position);
		((TextView) view.findViewById(R.id.reply_name)).setText(reply.getUserName());
		((TextView) view.findViewById(R.id.reply_time)).setText(DateUtils.formatTime(reply.getInitTime()));
		((TextView) view.findViewById(R.id.reply_content)).setText(FaceParser.getInstance().parse(context, reply.getContent()));
		return view;
	}
}
