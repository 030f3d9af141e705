/*
 * Binds attention_class users to item_talk_user cells: name, an avatar loaded by the face image
 * code, and a check mark shown only for selected users. setData replaces the list and redraws.
 * Selection is read from each user object, so changing it and calling notifyDataSetChanged updates
 * the marks.
 */
package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import britenex.Model.attention_class;
import britenex.tc.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Followed users to mention: avatar and name, a chosen one marked.
 */
public class UserGridAdapter extends BaseAdapter {

	private final Context context;
	private List users = new ArrayList();

	public UserGridAdapter(Context context) {
		this.context = context;
	}

	public void setData(List users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_talk_user, parent, false);
		attention_class user = (attention_class) users.get(position);
		((TextView) view.findViewById(R.id.talk_user_name)).setText(user.getName());
		ImageView face = (ImageView) view.findViewById(R.id.talk_user_face);
		ImageLoader.getInstance().displayImage("http://img.talkphotos.example?id=" + user.getFaceImageCode(), face);
		// Set on every bind so a recycled cell drops a previous user's mark; GONE also frees the
		// mark's space.
		view.findViewById(R.id.talk_user_check).setVisibility(user.isSelect() ? View.VISIBLE : View.GONE);
		return view;
	}
}
