/*
 * Shows one video category as a list built in code. The fragment reads its category from the
 * arguments that newInstance sets, asks the backend's Talk.Videos call for that category in the
 * background, and hands the result to a PageFragmentAdapter. A tap opens the video's URL with an
 * ACTION_VIEW intent.
 */
package britenex.uesrInterface.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import britenex.Model.AppCall;
import britenex.Model.Videos;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One tab of the videos screen: the videos of its category (1 教学视频, 2 福彩体彩); a tap plays one
 * in the phone's player.
 */
public class PageFragment extends Fragment {

	/**
	 * Create fragments through this factory, because onCreateView reads the category from these
	 * arguments and fails without them.
	 */
	public static PageFragment newInstance(int category) {
		PageFragment fragment = new PageFragment();
		Bundle args = new Bundle();
		args.putInt("category", category);
		fragment.setArguments(args);
		return fragment;
	}

	ListView listView;
	PageFragmentAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(getActivity());
		adapter = new PageFragmentAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Videos video = (Videos) adapter.getItem(position);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getUrl())));
			}
		});
		new AsyncTask<Integer, Void, AppCall>() {
			@Override
			protected AppCall doInBackground(Integer... params) {
				return AppCall.PostCenter("Talk.Videos", params[0]);
			}

			@Override
			protected void onPostExecute(AppCall call) {
				// An empty Error string marks success; on a null call or any error, the list stays
				// empty.
				if (call != null && "".equals(call.Error)) {
					// Result is serialised back to JSON and parsed again as a List of Videos, so
					// it arrives as typed objects.
					List<Videos> videos = new Gson().fromJson(new Gson().toJson(call.Result),
							new TypeToken<List<Videos>>() {}.getType());
					adapter.setData(videos);
				}
			}
		}.execute(getArguments().getInt("category"));
		return listView;
	}
}
