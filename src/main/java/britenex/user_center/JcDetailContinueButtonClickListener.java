package britenex.user_center;

/** The 继续投注 button: the scheme's lottery screen, as the text link does. */
class JcDetailContinueButtonClickListener extends JcDetailContinueTextClickListener {

	JcDetailContinueButtonClickListener(Member_JcBetRecrodDetail activity) {
		super(activity);
	}
}
