package britenex.trend;

/**
 * Closes the 11x5 first-2 straight trend.
 */
public class Q2ReturnClickListener extends BackClick {

	public Q2ReturnClickListener(Syx5q2_zhixChart activity) {
		super(activity);
	}
}
