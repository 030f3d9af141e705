package britenex.userInterface;

import britenex.uesrInterface.wheelView.OnWheelScrollListener;
import britenex.uesrInterface.wheelView.WheelView;

/**
 * When a wheel stops with the multiple above the maximum, sets the wheels back to the maximum.
 */
public class WheelScrollStopListener implements OnWheelScrollListener
{
	private WheelViewActivity activity;

	public WheelScrollStopListener(WheelViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel)
	{
	}

	@Override
	public void onScrollingFinished(WheelView wheel)
	{
		int max = activity.maxMuilte;
		if (activity.old > max)
		{
			activity.wanWheel.setCurrentItem(max / 10000 % 10);
			activity.qianWheel.setCurrentItem(max / 1000 % 10);
			activity.baiWheel.setCurrentItem(max / 100 % 10);
			activity.shiWheel.setCurrentItem(max / 10 % 10);
			activity.geWheel.setCurrentItem(max % 10);
		}
	}
}
