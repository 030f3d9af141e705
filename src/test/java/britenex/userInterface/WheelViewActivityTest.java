/*
 * Starts WheelViewActivity with MuilteNumber 50 and checks three paths. Confirming broadcasts the
 * multiple built from the wheels' items and finishes. A drag that would go above 50 is put back to
 * 50. Cancel finishes without any broadcast. confirmAndReadMultiple clicks confirm and requires
 * exactly one broadcast with the expected action before returning its MuilteNumber extra.
 */
package britenex.userInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import britenex.tc.R;
import britenex.uesrInterface.wheelView.WheelView;

@RunWith(RobolectricTestRunner.class)
public class WheelViewActivityTest
{
	private WheelViewActivity start()
	{
		// MuilteNumber 50 is the upper limit shown in the title as 1~50.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WheelViewActivity.class);
		intent.putExtra("Lotteryid", 72);
		intent.putExtra("MuilteNumber", 50);
		return Robolectric.buildActivity(WheelViewActivity.class, intent).setup().get();
	}

	private WheelView wheel(WheelViewActivity activity, int id)
	{
		return (WheelView) activity.findViewById(id);
	}

	private int confirmAndReadMultiple(WheelViewActivity activity)
	{
		((Button) activity.findViewById(R.id.wheelview_btn_conmit)).performClick();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals(WheelViewActivity.BROADCAST_ACTION, sent.get(0).getAction());
		// -1 marks a missing extra, so a broadcast without the multiple fails the equality checks.
		return sent.get(0).getIntExtra("MuilteNumber", -1);
	}

	@Test
	public void confirmBroadcastsTheChosenMultipleAndCloses()
	{
		WheelViewActivity activity = start();
		assertEquals("竞彩足球选择倍数（1~50倍）",
				((TextView) activity.findViewById(R.id.wheelview_txt_title)).getText().toString());

		// The shi and ge wheels at items 1 and 2 combine to 12.
		wheel(activity, R.id.shi).setCurrentItem(1);
		wheel(activity, R.id.ge).setCurrentItem(2);

		assertEquals(12, confirmAndReadMultiple(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dragPastTheMaximumIsSetBackToTheMaximum()
	{
		WheelViewActivity activity = start();
		WheelView qian = wheel(activity, R.id.qian);
		long now = SystemClock.uptimeMillis();
		qian.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
		qian.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 150, 0));
		// Before release the wheel already shows item 1; the limit is enforced only on ACTION_UP.
		assertEquals(1, qian.getCurrentItem());
		qian.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 150, 0));

		// On release, qian goes back to 0 and shi to 5, so confirming yields 50.
		assertEquals(0, qian.getCurrentItem());
		assertEquals(5, wheel(activity, R.id.shi).getCurrentItem());
		assertEquals(50, confirmAndReadMultiple(activity));
	}

	@Test
	public void cancelClosesWithoutBroadcast()
	{
		WheelViewActivity activity = start();
		((Button) activity.findViewById(R.id.wheelview_btn_cancel)).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}
}
