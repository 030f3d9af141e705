package britenex.talk;

import britenex.util.FaceParser;

/**
 * Builds the emoji set off the main thread, before the boards' posts need it.
 */
class TalkListThread implements Runnable {

	private final TalkList activity;

	TalkListThread(TalkList activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FaceParser.getInstance();
	}
}
