/*
 * Selects lottery tab 2 through JczqClickListener's shared click handling.
 */
package britenex.scores;

/** See JczqClickListener. */
class BjdcClickListener extends JczqClickListener {

	BjdcClickListener(LiveScore activity) {
		super(activity, 2);
	}
}
