/*
 * Finishes the settings screen through the shared return listener's click.
 */
package britenex.talk;

/**
 * Leaves the screen.
 */
class SettingBackListener extends ReturnClickListener {

	SettingBackListener(TalkCenter_setting activity) {
		super(activity);
	}
}
