package britenex.trend;

/**
 * The 11x5 any-N trend's chart-type button: see {@link Syx5ChartMenu}.
 */
public class RxChartTypeClickListener extends Syx5ChartMenu {

	public RxChartTypeClickListener(Syx5_rxChart activity, String[] items) {
		super(activity, items);
	}
}
