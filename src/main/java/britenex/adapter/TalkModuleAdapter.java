/*
 * Binds TalkModule boards to item_talk_module rows with name, description and an image. Tapping a
 * row calls open, which picks the screen from the module id. The two ids held in the constants go
 * to fixed picture and video screens with no extras. Every other id goes to TalkActivity with the
 * board's id and name.
 */
package britenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import britenex.Model.TalkModule;
import britenex.talk.TalkActivity;
import britenex.talk.Talk_ImgActivity;
import britenex.tc.R;
import britenex.video.Video_activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The community's boards: picture, name, description. A tap opens the board: 101 the pictures
 * board, 102 the videos, any other its feed of posts.
 */
public class TalkModuleAdapter extends BaseAdapter {

	/**
	 * open compares getId against these; changing one sends that board to the generic feed.
	 */
	public static final int PICTURES_BOARD = 101;
	public static final int VIDEO_BOARD = 102;

	private final Activity activity;
	private List modules = new ArrayList();

	public TalkModuleAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(List modules) {
		this.modules = modules;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return modules.size();
	}

	@Override
	public Object getItem(int position) {
		return modules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.item_talk_module, parent, false);
		final TalkModule module = (TalkModule) modules.get(position);
		((TextView) view.findViewById(R.id.module_name)).setText(module.getName());
		((TextView) view.findViewById(R.id.module_description)).setText(module.getDescription());
		// getAppBgUrl becomes the id query parameter of the image address, not the address itself.
		ImageLoader.getInstance().displayImage("http://img.app.example?id=" + module.getAppBgUrl(),
				(ImageView) view.findViewById(R.id.module_image));
		// Set on every bind so a recycled row opens the module now at this position, not the one
		// it showed before.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open(module);
			}
		});
		return view;
	}

	void open(TalkModule module) {
		Intent intent;
		if (module.getId() == PICTURES_BOARD) {
			intent = new Intent(activity, Talk_ImgActivity.class);
		} else if (module.getId() == VIDEO_BOARD) {
			intent = new Intent(activity, Video_activity.class);
		} else {
			intent = new Intent(activity, TalkActivity.class);
			// Only this branch sends extras; the picture and video screens get none.
			intent.putExtra("lotId", module.getId());
			intent.putExtra("lotName", module.getName());
		}
		activity.startActivity(intent);
	}
}
