/*
 * Shows image URLs from the launching intent in a swipeable pager, starting at a requested index
 * and returning to the last viewed page after recreation. The indicator text is set once for page
 * 1 of the total, and the pager is handed an ImagePageChangeListener for later page changes. The
 * page index is saved in onSaveInstanceState and read back in onCreate.
 */
package britenex.talk.image;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import britenex.talk.TalkActivity;
import britenex.tc.R;

public class ImagePagerActivity extends FragmentActivity {
	HackyViewPager pager;
	TextView indicator;
    private int currentIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		// Clears the static TalkActivity.needRefresh flag each time this viewer is created;
		// PublishedActivity sets the same flag to true.
		TalkActivity.needRefresh = false;

		// Falls back to page 0 when the intent carries no "image_index".
		currentIndex = getIntent().getIntExtra("image_index", 0);
		String[] imageUrls = getIntent().getStringArrayExtra("image_urls");

		pager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, this.getSupportFragmentManager(), imageUrls);
		pager.setAdapter(pagerAdapter);

		// 绑定指示器
		indicator = (TextView) findViewById(R.id.indicator);

		// The indicator is filled in before setCurrentItem runs at the end of onCreate, so it
		// always shows the first-page text here. For example, index 3 of 5 still shows page 1 at
		// this point.
		CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
		indicator.setText(text);
		// 更新下标
		pager.addOnPageChangeListener(new ImagePageChangeListener(this));

		if (savedInstanceState != null) {
			// A saved position overrides the intent's index, so after recreation the user stays on
			// the page they were viewing rather than the page the viewer was launched with.
			currentIndex = savedInstanceState.getInt(STATE_POSITION);
		}

		pager.setCurrentItem(currentIndex);
	}

	private static final String STATE_POSITION = "STATE_POSITION";

	/**
	 * The current page is stored with the parent state, for onCreate to read back under STATE_POSITION.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}
}
