/*
 * Reuses JczqClickListener's click handling, passing 3 as its constructor's second argument.
 */
package britenex.scores;

/** See JczqClickListener. */
class SfcClickListener extends JczqClickListener {

	SfcClickListener(LiveScore activity) {
		super(activity, 3);
	}
}
