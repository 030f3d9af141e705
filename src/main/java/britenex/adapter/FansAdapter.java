/*
 * Shows a list of attention_class users. Each row has the user's name, an avatar that the
 * Universal Image Loader singleton loads from an address built on the user's face image code, and
 * a hidden check mark. A tap starts TalkCenter with the user's code, name and face image code as
 * extras. setData replaces the list and redraws; the list starts empty.
 */
package britenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import britenex.Model.attention_class;
import britenex.talk.TalkCenter;
import britenex.tc.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Followed users or followers: avatar and name; a tap opens that user's centre.
 */
public class FansAdapter extends BaseAdapter {

	private final Context context;
	private List fans = new ArrayList();

	public FansAdapter(Context context) {
		this.context = context;
	}

	public void setData(List fans) {
		this.fans = fans;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fans.size();
	}

	@Override
	public Object getItem(int position) {
		return fans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_talk_user, parent, false);
		// Final so the click listener reads this row's own user, even after the view is recycled
		// and rebound.
		final attention_class user = (attention_class) fans.get(position);
		((TextView) view.findViewById(R.id.talk_user_name)).setText(user.getName());
		ImageView face = (ImageView) view.findViewById(R.id.talk_user_face);
		// The loader must have been initialised with a configuration before the first row is
		// drawn; getInstance alone does not configure it.
		ImageLoader.getInstance().displayImage("http://img.talkphotos.example?id=" + user.getFaceImageCode(), face);
		view.findViewById(R.id.talk_user_check).setVisibility(View.GONE);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, TalkCenter.class);
				intent.putExtra("user_code", user.getCode());
				intent.putExtra("name", user.getName());
				intent.putExtra("faceid", user.getFaceImageCode());
				context.startActivity(intent);
			}
		});
		return view;
	}
}
