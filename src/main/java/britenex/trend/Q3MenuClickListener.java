package britenex.trend;

/**
 * The 11x5 first-3 straight trend's chart-type button: see {@link Syx5ChartMenu}.
 */
public class Q3MenuClickListener extends Syx5ChartMenu {

	public Q3MenuClickListener(Syx5q3_zhixChart activity, String[] items) {
		super(activity, items);
	}
}
