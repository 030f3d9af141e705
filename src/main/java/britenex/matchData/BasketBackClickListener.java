/*
 * Click listener that finishes the given activity, with all behaviour inherited from
 * FootballReturnListener.
 */
package britenex.matchData;

import android.app.Activity;

/** Closes the screen. */
class BasketBackClickListener extends FootballReturnListener {

	BasketBackClickListener(Activity activity) {
		super(activity);
	}
}
