package britenex.trend;

/**
 * Touches on a header of SsqChart: see {@link HeadDrag}.
 */
public class RedHeadTouch extends HeadDrag {

	public RedHeadTouch(SsqChart activity) {
		super(activity.listView);
	}
}
