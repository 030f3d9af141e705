/*
 * Checks that each tab of the video screen lists its own seeded video, one per tab, and that
 * tapping the second tab moves the pager and marks that tab selected.
 */
package britenex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import britenex.Model.Videos;
import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Video_activityTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void eachTabShowsItsVideos() throws Exception {
		Video_activity videos = Robolectric.buildActivity(Video_activity.class).setup().get();
		// Both lists load asynchronously and fctcFragment is created late by the pager, so the
		// poll waits until each adapter holds its one video.
		TestBackend.await(() -> videos.fctcFragment != null && videos.fctcFragment.getView() != null
				&& ((ListView) videos.jxspFragment.getView()).getAdapter().getCount() == 1
				&& ((ListView) videos.fctcFragment.getView()).getAdapter().getCount() == 1);
		assertEquals("双色球选号入门", ((Videos) ((ListView) videos.jxspFragment.getView()).getAdapter().getItem(0)).getName());
		assertEquals("福彩3D开奖", ((Videos) ((ListView) videos.fctcFragment.getView()).getAdapter().getItem(0)).getName());
		videos.findViewById(R.id.video_fctc).performClick();
		// The fctc tab is page 1 of the pager.
		assertEquals(1, videos.viewPager.getCurrentItem());
		assertTrue(videos.findViewById(R.id.video_fctc).isSelected());
	}
}
