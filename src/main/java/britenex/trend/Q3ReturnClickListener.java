package britenex.trend;

/**
 * Closes the 11x5 first-3 straight trend.
 */
public class Q3ReturnClickListener extends BackClick {

	public Q3ReturnClickListener(Syx5q3_zhixChart activity) {
		super(activity);
	}
}
