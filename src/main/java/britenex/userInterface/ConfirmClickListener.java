package britenex.userInterface;

import android.content.Intent;
import android.view.View;

/**
 * Confirm sends the multiple formed by the wheels by broadcast and closes the screen; cancel
 * just closes it.
 */
public class ConfirmClickListener implements View.OnClickListener
{
	private WheelViewActivity activity;

	public ConfirmClickListener(WheelViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (v == activity.conmitButton)
		{
			// WheelChangeListener keeps old at the multiple the wheels form.
			Intent intent = new Intent(WheelViewActivity.BROADCAST_ACTION);
			intent.putExtra("MuilteNumber", activity.old);
			activity.sendBroadcast(intent);
		}
		activity.finish();
	}
}
