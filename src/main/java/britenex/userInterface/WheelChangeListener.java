/*
 * On any wheel change, rebuilds the activity's old from all five wheels as decimal digits, from
 * ten-thousands down to units. For example, items 0,1,2,0,5 give 1205; every wheel is read, not
 * only the one that changed.
 */
package britenex.userInterface;

import britenex.uesrInterface.wheelView.OnWheelChangedListener;
import britenex.uesrInterface.wheelView.WheelView;

/**
 * Keeps the activity's old field at the multiple the wheels form.
 */
public class WheelChangeListener implements OnWheelChangedListener
{
	private WheelViewActivity activity;

	public WheelChangeListener(WheelViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		activity.old = activity.wanWheel.getCurrentItem() * 10000
				+ activity.qianWheel.getCurrentItem() * 1000
				+ activity.baiWheel.getCurrentItem() * 100
				+ activity.shiWheel.getCurrentItem() * 10
				+ activity.geWheel.getCurrentItem();
	}
}
