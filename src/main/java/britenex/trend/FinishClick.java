package britenex.trend;

/**
 * Closes the K3 sum trend.
 */
public class FinishClick extends BackClick {

	public FinishClick(Lottery_char_hzzh activity) {
		super(activity);
	}
}
