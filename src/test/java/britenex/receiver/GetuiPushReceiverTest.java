/*
 * Sends a broadcast carrying a push payload and checks that GetuiPushReceiver appends the payload
 * text with a trailing newline to payloadLog. It also checks that the receiver reports feedback
 * built from the task id, the message id and 90001.
 */
package britenex.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetuiPushReceiverTest {

	@Test
	public void pushPayloadIsLoggedAndAcknowledged() {
		Intent push = new Intent("com.igexin.sdk.action.britenex").setPackage("britenex.tc");
		push.putExtra("action", 10001);
		push.putExtra("payload", "开奖提醒".getBytes());
		push.putExtra("taskid", "t1");
		push.putExtra("messageid", "m1");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		// Registered receivers run on the main looper, so the test idles it to deliver the
		// broadcast before asserting.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(GetuiPushReceiver.payloadLog.toString().contains("开奖提醒\n"));
		assertEquals("t1:m1:90001", PushManager.getInstance().feedback.get(0));
	}
}
