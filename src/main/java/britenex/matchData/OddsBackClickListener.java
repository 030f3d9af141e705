/*
 * Passes the activity to FootballReturnListener and adds no behaviour of its own.
 */
package britenex.matchData;

import android.app.Activity;

/** Closes the screen. */
class OddsBackClickListener extends FootballReturnListener {

	OddsBackClickListener(Activity activity) {
		super(activity);
	}
}
