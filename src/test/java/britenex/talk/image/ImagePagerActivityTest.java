/*
 * Checks that the full-screen picture pager opens on the index it was given and shows a one-based
 * position: with two URLs and index 1, it shows the second picture and the text "2/2". It also
 * checks that opening the pager leaves TalkActivity.needRefresh false.
 */
package britenex.talk.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import britenex.talk.TalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

	@Test
	public void opensOnTheTappedPictureAndKeepsTheFeed() {
		Intent intent = new Intent().putExtra("image_urls", new String[] { "http://img.app.example?id=P1", "http://img.app.example?id=P2" })
				.putExtra("image_index", 1);
		ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
		assertEquals(1, pager.pager.getCurrentItem());
		assertEquals("2/2", pager.indicator.getText().toString());
		assertFalse(TalkActivity.needRefresh);
	}
}
