/*
 * Broadcast receiver that starts a new DetailLoadTask for its activity on each broadcast it
 * receives; the intent's contents are not read.
 */
package britenex.user_center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The "Member_GpcBetRecrodDetail_Borast" broadcast reloads the scheme detail. */
public class RefreshReceiver extends BroadcastReceiver {

	private final Member_GpcBetRecrodDetail activity;

	RefreshReceiver(Member_GpcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		new DetailLoadTask(activity).execute("");
	}
}
