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
			int muilte = activity.wanWheel.getCurrentItem() * 10000
					+ activity.qianWheel.getCurrentItem() * 1000
					+ activity.baiWheel.getCurrentItem() * 100
					+ activity.shiWheel.getCurrentItem() * 10
					+ activity.geWheel.getCurrentItem();
			Intent intent = new Intent(WheelViewActivity.BROADCAST_ACTION);
			intent.putExtra("MuilteNumber", muilte);
			activity.sendBroadcast(intent);
		}
		activity.finish();
	}
}
