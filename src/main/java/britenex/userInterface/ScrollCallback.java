package britenex.userInterface;

/**
 * Told when the list of a PullToRefreshView is pulled up past its end.
 */
public interface ScrollCallback {

	void onFooterRefresh(PullToRefreshView view);
}
