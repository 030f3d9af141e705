package britenex.trend;

/**
 * The 11x5 first-2 straight trend's chart-type button: see {@link Syx5ChartMenu}.
 */
public class Q2MenuClickListener extends Syx5ChartMenu {

	public Q2MenuClickListener(Syx5q2_zhixChart activity, String[] items) {
		super(activity, items);
	}
}
