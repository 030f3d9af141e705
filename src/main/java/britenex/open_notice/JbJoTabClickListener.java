/*
 * Opens chart page 1 through JbFbTabClickListener's click handling.
 */
package britenex.open_notice;

/** The odd/even tab. */
class JbJoTabClickListener extends JbFbTabClickListener {

	JbJoTabClickListener(K3_jbChart activity) {
		super(activity, 1);
	}
}
