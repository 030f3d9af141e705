/*
 * Reuses JczqClickListener's click handling, passing 1 as its constructor's second argument.
 */
package britenex.scores;

/** See JczqClickListener. */
class JclqClickListener extends JczqClickListener {

	JclqClickListener(LiveScore activity) {
		super(activity, 1);
	}
}
