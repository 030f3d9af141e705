package britenex.adapter;

import android.content.Context;

/**
 * A company's line history, newest first: time and the values of each change (see OddsAdapter).
 */
public class PlanteDetailAdapter extends OddsAdapter {

	public PlanteDetailAdapter(Context context) {
		super(context);
	}
}
