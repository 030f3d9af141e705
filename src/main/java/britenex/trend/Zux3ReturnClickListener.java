package britenex.trend;

/**
 * Closes the 11x5 group-3 trend.
 */
public class Zux3ReturnClickListener extends BackClick {

	public Zux3ReturnClickListener(Syx5_zux3Chart activity) {
		super(activity);
	}
}
