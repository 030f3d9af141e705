/*
 * Finishes the picture category screen through the shared return listener's click.
 */
package britenex.talk;

/**
 * Leaves the screen.
 */
class ImgBackClickListener extends ReturnClickListener {

	ImgBackClickListener(Talk_ImgActivity activity) {
		super(activity);
	}
}
