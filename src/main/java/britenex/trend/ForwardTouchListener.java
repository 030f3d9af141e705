package britenex.trend;

/**
 * Touches on a header of Dlt_chart: see {@link HeadDrag}.
 */
public class ForwardTouchListener extends HeadDrag {

	public ForwardTouchListener(Dlt_chart activity) {
		super(activity.listView);
	}
}
