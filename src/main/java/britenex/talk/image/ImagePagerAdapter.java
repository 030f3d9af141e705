/*
 * Feeds a ViewPager with one fragment per image address: getItem builds an ImageFragment carrying
 * its address in the arguments bundle under "url", and the fragment loads that address through
 * ImageLoader.getInstance() when its view is created.
 */
package britenex.talk.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One full-screen page per picture address.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

	/** One picture, fitted to the screen. */
	public static class ImageFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView image = new ImageView(getActivity());
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			image.setContentDescription(getArguments().getString("url"));
			ImageLoader.getInstance().displayImage(getArguments().getString("url"), image);
			return image;
		}
	}

	private final String[] urls;

	public ImagePagerAdapter(FragmentActivity activity, FragmentManager manager, String[] urls) {
		super(manager);
		// A null array becomes an empty one, so getCount returns 0 instead of failing.
		this.urls = urls == null ? new String[0] : urls;
	}

	@Override
	public int getCount() {
		return urls.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Passing the address in the arguments rather than in a field lets the state pager
		// recreate the fragment with its address after the fragment is restored.
		ImageFragment fragment = new ImageFragment();
		Bundle args = new Bundle();
		args.putString("url", urls[position]);
		fragment.setArguments(args);
		return fragment;
	}
}
