/*
 * Shows one picture category as a two-column grid. onCreateView fills the grid at once from the
 * local KJDB cache, then asks the backend's Talk.Pictures call for that type. On success it
 * replaces the cached rows of that type with the fetched pictures and redraws. The pictures field
 * is shared by the adapter, the tap handler and the load task, so the grid shows whichever list
 * was last assigned. A tap opens Talk_imgDetail with the picture's id.
 */
package britenex.uesrInterface.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import britenex.Model.AppCall;
import britenex.Model.PrettyPic;
import britenex.talk.Talk_imgDetail;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.database.KJDB;

/**
 * One category of the pictures board (1 美女高清, 2 足球篮球, 3 风景美景): the cached pictures at once,
 * then the backend's, which replace the cache; a tap opens the picture with its replies.
 */
public class TabFragment extends Fragment {

	public static TabFragment newInstance(int type) {
		TabFragment fragment = new TabFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	KJDB database;
	int type;
	List pictures = new ArrayList();
	GridView grid;
	BaseAdapter adapter;

	/** The screen's picture cache; without one the fragment opens it itself. */
	public void setDatabase(KJDB database) {
		this.database = database;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		type = getArguments().getInt("type");
		// A cache passed through setDatabase has to arrive before onCreateView to be used here.
		if (database == null) {
			database = KJDB.create(getActivity(), "Talk_Img.db", false, 1, null);
		}
		// Cached rows show at once; the where clause keeps only this category.
		pictures = database.findAllByWhere(PrettyPic.class, "ImgType=" + type);
		grid = new GridView(getActivity());
		grid.setNumColumns(2);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return pictures.size();
			}

			@Override
			public Object getItem(int position) {
				return pictures.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getActivity());
				// Fixed 300 px rows, cropped to fill, keep both columns even whatever the picture
				// sizes.
				image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoader.getInstance().displayImage(((PrettyPic) pictures.get(position)).getImgUrl(), image);
				return image;
			}
		};
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), Talk_imgDetail.class);
				intent.putExtra("Img_Id", ((PrettyPic) pictures.get(position)).getId());
				startActivity(intent);
			}
		});
		new AsyncTask<Void, Void, AppCall>() {
			@Override
			protected AppCall doInBackground(Void... params) {
				return AppCall.PostCenter("Talk.Pictures", type, 1, 20);
			}

			@Override
			protected void onPostExecute(AppCall call) {
				// A null call or a non-empty Error leaves the cached pictures in place.
				if (call == null || !"".equals(call.Error)) {
					return;
				}
				try {
					// A parse failure also returns before the cache is touched, so the old
					// pictures stay on screen.
					pictures = PrettyPic.getPrettyList(call.Result, type);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				// Old rows of this type are deleted before the new ones are saved, so the cache
				// holds only the latest fetch for this category.
				database.deleteByWhere(PrettyPic.class, "ImgType=" + type);
				for (Object each : pictures) {
					database.save(each);
				}
				// The adapter reads the pictures field directly, so notifying it is enough to show
				// the new list.
				adapter.notifyDataSetChanged();
			}
		}.execute();
		return grid;
	}
}
