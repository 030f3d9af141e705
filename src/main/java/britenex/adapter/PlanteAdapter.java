package britenex.adapter;

import android.content.Context;

/**
 * A company's line history, newest first: time and the values of each change (see OddsAdapter).
 */
public class PlanteAdapter extends OddsAdapter {

	public PlanteAdapter(Context context) {
		super(context);
	}
}
