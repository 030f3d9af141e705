package britenex.trend;

/**
 * Closes the K3 combination trend.
 */
public class CombinReturnListener extends BackClick {

	public CombinReturnListener(K3_Combination_chart activity) {
		super(activity);
	}
}
