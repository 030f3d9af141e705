/*
 * Opens the new user guide with a guide code, checks the hint text it picks and checks that a tap
 * closes it.
 */
package britenex.new_user_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import britenex.tc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewUserGuide01Test {

	@Test
	public void showsTheHintOfItsLotteryKindAndATapClosesIt() {
		// Guide code 12 selects the guide_k3 hint.
		new_user_guide01 guide = Robolectric.buildActivity(new_user_guide01.class, new Intent().putExtra("Guide_code", 12))
				.setup().get();
		assertEquals(guide.getString(R.string.guide_k3), ((TextView) guide.findViewById(R.id.guide_text)).getText().toString());
		guide.findViewById(R.id.guide_layout).performClick();
		assertTrue(guide.isFinishing());
	}
}
