package britenex.trend;

/**
 * Closes the 11x5 group-2 trend.
 */
public class Zux2ReturnClickListener extends BackClick {

	public Zux2ReturnClickListener(Syx5_zux2Chart activity) {
		super(activity);
	}
}
