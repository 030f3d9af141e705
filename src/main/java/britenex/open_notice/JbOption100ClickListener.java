/*
 * Reuses JbOption50ClickListener with a count of 100, so its reload requests 100 issues.
 */
package britenex.open_notice;

/** The 100-issue option. */
class JbOption100ClickListener extends JbOption50ClickListener {

	JbOption100ClickListener(K3_jbChart activity) {
		super(activity, 100);
	}
}
