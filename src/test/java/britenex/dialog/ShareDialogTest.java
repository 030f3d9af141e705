/*
 * Opens ShareDialog with a screenshot path and lottery id 72, then clicks three share targets. The
 * "more" target wraps the image in a chooser and closes the dialog. A target whose app is not
 * installed shows a toast. The community target opens PublishedActivity with the file path.
 * Opening the dialog also sets the static PublishState.isSharing flag.
 */
package britenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import britenex.talk.publish.PublishState;
import britenex.talk.publish.PublishedActivity;
import britenex.tc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

	/**
	 * Each test builds a fresh dialog through its whole lifecycle with the same extras. The path
	 * here is what the chooser's stream Uri and the post screen's extra must match.
	 */
	ShareDialog open() {
		Intent intent = new Intent().putExtra("filepath", "/sdcard/Demo/ScreenImages/plan1.png").putExtra("str_LotId", 72);
		return Robolectric.buildActivity(ShareDialog.class, intent).setup().get();
	}

	@Test
	public void moreHandsTheImageToTheShareSheet() {
		ShareDialog dialog = open();
		assertTrue(PublishState.isSharing);
		dialog.findViewById(R.id.share_tomore).performClick();
		Intent chooser = shadowOf(dialog).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser only wraps the real send intent, which is read back from EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("file:///sdcard/Demo/ScreenImages/plan1.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void targetsThatAreMissingSaySo() {
		ShareDialog dialog = open();
		dialog.findViewById(R.id.share_toweixinhaoyou).performClick();
		// No app is registered for this target under Robolectric, so the click ends in the
		// not-installed toast rather than a started activity.
		assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theCommunityTargetOpensThePostScreenWithThePicture() {
		ShareDialog dialog = open();
		dialog.findViewById(R.id.share_toshuoshuo).performClick();
		Intent post = shadowOf(dialog).getNextStartedActivity();
		assertEquals(PublishedActivity.class.getName(), post.getComponent().getClassName());
		assertTrue(post.getBooleanExtra("other_in", false));
		assertEquals("/sdcard/Demo/ScreenImages/plan1.png", post.getStringExtra("filepath"));
	}
}
