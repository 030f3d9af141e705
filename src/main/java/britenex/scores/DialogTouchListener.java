package britenex.scores;

/** A touch on the lottery choice's background closes it. */
class DialogTouchListener extends PopupTouchListener {

	DialogTouchListener(LiveScore activity) {
		super(activity);
	}
}
