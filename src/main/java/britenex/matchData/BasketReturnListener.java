/*
 * Click listener that finishes the given activity, with all behaviour inherited from
 * FootballReturnListener.
 */
package britenex.matchData;

import android.app.Activity;

/** Closes the screen. */
class BasketReturnListener extends FootballReturnListener {

	BasketReturnListener(Activity activity) {
		super(activity);
	}
}
