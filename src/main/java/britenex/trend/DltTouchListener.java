package britenex.trend;

/**
 * Touches on a header of Dlt_chart: see {@link HeadDrag}.
 */
public class DltTouchListener extends HeadDrag {

	public DltTouchListener(Dlt_chart activity) {
		super(activity.listView);
	}
}
