/*
 * Feeds a video list to a ListView, one padded TextView per video showing its name and lottery
 * name; setData swaps in a new list and redraws.
 */
package britenex.uesrInterface.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import britenex.Model.Videos;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab's videos: name and lottery.
 */
public class PageFragmentAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Starts empty, so the list shows no rows until setData is called.
	 */
	private List videos = new ArrayList();

	public PageFragmentAdapter(Context context) {
		this.context = context;
	}

	public void setData(List videos) {
		this.videos = videos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a TextView; otherwise a new one is made.
		TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		Videos video = (Videos) videos.get(position);
		text.setPadding(24, 24, 24, 24);
		text.setText(video.getName() + "  " + video.getLotteryName());
		return text;
	}
}
