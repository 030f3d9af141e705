/*
 * Checks that the customer-service call row starts a dial intent for the service number; no
 * backend is needed.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import britenex.tc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Member_kfTest {

	@Test
	public void callRowDialsTheServiceNumber() {
		Member_kf screen = Robolectric.buildActivity(Member_kf.class).setup().get();
		screen.findViewById(R.id.member_kf_btn_callphone).performClick();
		// ACTION_DIAL only opens the dialer with the number filled in; Robolectric records the
		// intent instead of launching it.
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000001234", dial.getDataString());
	}
}
