package britenex.android;

/**
 * Keeps the welcome screen up for a moment, then asks its handler to open the main page.
 */
class StartupRunnable implements Runnable {

	static final long SHOW_MILLIS = 2000;

	private final WelcomeActivity activity;

	StartupRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SHOW_MILLIS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(WelcomeHandler.OPEN_MAIN_PAGE);
	}
}
