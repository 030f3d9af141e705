/*
 * Opens chart page 2 through JbFbTabClickListener's click handling.
 */
package britenex.open_notice;

/** The big/small tab. */
class JbDxTabClickListener extends JbFbTabClickListener {

	JbDxTabClickListener(K3_jbChart activity) {
		super(activity, 2);
	}
}
