package britenex.trend;

/**
 * The 11x5 group-3 trend's chart-type button: see {@link Syx5ChartMenu}.
 */
public class Zux3ItemsClickListener extends Syx5ChartMenu {

	public Zux3ItemsClickListener(Syx5_zux3Chart activity, String[] items) {
		super(activity, items);
	}
}
