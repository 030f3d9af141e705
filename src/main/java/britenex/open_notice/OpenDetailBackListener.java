package britenex.open_notice;

/** The draw detail's lower button: back to the main page. */
class OpenDetailBackListener extends BackClickListener {

	OpenDetailBackListener(OpenDetail activity) {
		super(activity);
	}
}
