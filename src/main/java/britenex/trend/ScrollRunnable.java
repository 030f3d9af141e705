package britenex.trend;

/**
 * Moves a newly added row scroller of the K3 sum trend to the offset the others have.
 */
public class ScrollRunnable implements Runnable {

	private final K3_hzChartHorizontal scrollView;
	private final int scrollX;

	public ScrollRunnable(Lottery_char_hzzh activity, K3_hzChartHorizontal scrollView, int scrollX) {
		this.scrollView = scrollView;
		this.scrollX = scrollX;
	}

	@Override
	public void run() {
		scrollView.scrollTo(scrollX, 0);
	}
}
