package britenex.trend;

/**
 * Touches on a header of SsqChart: see {@link HeadDrag}.
 */
public class HeadTouch extends HeadDrag {

	public HeadTouch(SsqChart activity) {
		super(activity.listView);
	}
}
