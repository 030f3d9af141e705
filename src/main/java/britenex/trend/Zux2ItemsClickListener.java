package britenex.trend;

/**
 * The 11x5 group-2 trend's chart-type button: see {@link Syx5ChartMenu}.
 */
public class Zux2ItemsClickListener extends Syx5ChartMenu {

	public Zux2ItemsClickListener(Syx5_zux2Chart activity, String[] items) {
		super(activity, items);
	}
}
