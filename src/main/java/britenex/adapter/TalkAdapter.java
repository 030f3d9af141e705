/*
 * Binds ShuoshuoInfo posts to item_talk rows: name, formatted time, content passed through
 * FaceParser, reply and like counts, an avatar and a strip of pictures. A row tap starts
 * TalkDetail with the post id. A tap on the like count sends a signed-out user to login, or else
 * runs praise. praise's background call returns the new count, which is written into the post
 * object in place before the list redraws.
 */
package britenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.ShuoshuoInfo;
import britenex.talk.TalkDetail;
import britenex.android.login;
import britenex.tc.R;
import britenex.util.AvatarUtils;
import britenex.util.DateUtils;
import britenex.util.FaceParser;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A board's posts: author, time, text with emoji, pictures, likes and replies. A tap opens the
 * post; the like count likes it or takes the like back (signed in only).
 */
public class TalkAdapter extends BaseAdapter {

	private final Activity activity;
	private List posts = new ArrayList();

	public TalkAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(List posts) {
		this.posts = posts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return posts.size();
	}

	@Override
	public Object getItem(int position) {
		return posts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.item_talk, parent, false);
		// Final because both click listeners capture it, and praise later updates this same
		// object.
		final ShuoshuoInfo post = (ShuoshuoInfo) posts.get(position);
		((TextView) view.findViewById(R.id.talk_item_name)).setText(post.getName());
		((TextView) view.findViewById(R.id.talk_item_time)).setText(DateUtils.formatTime(post.getDateTime()));
		((TextView) view.findViewById(R.id.talk_item_content)).setText(FaceParser.getInstance().parse(activity, post.getContent()));
		((TextView) view.findViewById(R.id.talk_item_reply)).setText("评论 " + post.getReplyCount());
		final TextView praise = (TextView) view.findViewById(R.id.talk_item_praise);
		praise.setText("赞 " + post.getPc());
		// Boolean.TRUE.equals reads a null flag as not liked instead of failing on unboxing.
		praise.setSelected(Boolean.TRUE.equals(post.getIsPraise()));
		ImageView face = (ImageView) view.findViewById(R.id.talk_item_face);
		// A null or empty face id falls back to a default avatar picked from the post's code;
		// otherwise the image is loaded by that id.
		if (post.getFaceId() == null || "".equals(post.getFaceId())) {
			face.setImageResource(AvatarUtils.getDefaultAvatar(post.getCode()));
		} else {
			ImageLoader.getInstance().displayImage("http://img.app.example?id=" + post.getFaceId(), face);
		}
		LinearLayout pictures = (LinearLayout) view.findViewById(R.id.talk_item_pictures);
		// A recycled row still holds the previous post's pictures, so the strip is cleared first.
		// Otherwise pictures would pile up from post to post.
		pictures.removeAllViews();
		if (post.getPicId() != null && !"".equals(post.getPicId())) {
			// Picture ids are comma-separated: "7,9" adds two image views, each loaded with its id
			// and t=1.
			for (String id : post.getPicId().split(",")) {
				ImageView picture = (ImageView) LayoutInflater.from(activity).inflate(R.layout.ss_imgeview, pictures, false);
				pictures.addView(picture);
				ImageLoader.getInstance().displayImage("http://img.app.example?id=" + id + "&t=1",
						(ImageView) picture.findViewById(R.id.ss_image));
			}
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, TalkDetail.class);
				// The cast narrows the id to int, and TalkDetail receives that int under "TalkId".
				intent.putExtra("TalkId", (int) post.getId());
				activity.startActivity(intent);
			}
		});
		praise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or empty Const.UserId counts as signed out.
				if (Const.UserId == null || "".equals(Const.UserId)) {
					// No target: signing in finishes and the feed shows again.
					login.returnTarget = null;
					activity.startActivity(new Intent(activity, login.class));
					return;
				}
				praise(post);
			}
		});
		return view;
	}

	/**
	 * Sends Talk.Praise on a background thread, then applies the result on the main thread.
	 */
	void praise(final ShuoshuoInfo post) {
		new AsyncTask<Void, Void, AppCall>() {
			@Override
			protected AppCall doInBackground(Void... params) {
				return AppCall.PostCenter("Talk.Praise", post.getId());
			}

			@Override
			protected void onPostExecute(AppCall call) {
				// A null call means the request failed, and a generic network message is shown. A
				// non-empty Error is shown as it stands. Both cases return before the post is
				// changed.
				if (call == null || !"".equals(call.Error)) {
					Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
					return;
				}
				// Result holds the new like count, and the liked state is read from the direction
				// of change. Old 5 and new 6 means liked; old 5 and new 4 means not liked; equal
				// counts also read as not liked. setIsPraise must therefore run before setPc
				// overwrites the old count.
				int count = ((Number) call.Result).intValue();
				post.setIsPraise(count > post.getPc());
				post.setPc(count);
				notifyDataSetChanged();
			}
		}.execute();
	}
}
