package britenex.trend;

/**
 * Closes the 11x5 any-N trend.
 */
public class RxReturnClickListener extends BackClick {

	public RxReturnClickListener(Syx5_rxChart activity) {
		super(activity);
	}
}
