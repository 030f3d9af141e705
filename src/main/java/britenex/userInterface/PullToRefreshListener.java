package britenex.userInterface;

/**
 * Told when the list of a PullToRefreshView is pulled down past its top.
 */
public interface PullToRefreshListener {

	void onHeaderRefresh(PullToRefreshView view);
}
