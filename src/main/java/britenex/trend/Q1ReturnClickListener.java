package britenex.trend;

/**
 * Closes the 11x5 first-position trend.
 */
public class Q1ReturnClickListener extends BackClick {

	public Q1ReturnClickListener(Syx5_q1chart activity) {
		super(activity);
	}
}
