/*
 * Reuses ReturnClickListener's handling for TalkActivity unchanged.
 */
package britenex.talk;

/**
 * Leaves the screen.
 */
class BackClickListener extends ReturnClickListener {

	BackClickListener(TalkActivity activity) {
		super(activity);
	}
}
