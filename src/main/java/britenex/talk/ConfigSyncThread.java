package britenex.talk;

/**
 * On the feed, reads the signed-in user's community account as the boards' screen does.
 */
class ConfigSyncThread extends CodeCheckThread {

	ConfigSyncThread(TalkActivity activity) {
		super(activity);
	}
}
