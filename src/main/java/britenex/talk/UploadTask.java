package britenex.talk;

/**
 * Uploads the cropped avatar off the main thread.
 */
class UploadTask implements Runnable {

	private final TalkCenter activity;

	UploadTask(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uploadFace();
	}
}
