package britenex.trend;

/**
 * The 11x5 first-position trend's chart-type button: see {@link Syx5ChartMenu}.
 */
public class Q1ChartTypeClickListener extends Syx5ChartMenu {

	public Q1ChartTypeClickListener(Syx5_q1chart activity, String[] items) {
		super(activity, items);
	}
}
