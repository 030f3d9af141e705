package britenex.trend;

/**
 * Touches on a header of Qlc_chart: see {@link HeadDrag}.
 */
public class HeadTouchListener extends HeadDrag {

	public HeadTouchListener(Qlc_chart activity) {
		super(activity.listView);
	}
}
