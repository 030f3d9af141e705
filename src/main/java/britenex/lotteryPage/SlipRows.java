package britenex.lotteryPage;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import britenex.tc.R;

/**
 * One row of a sports slip: the match, its picks and the 胆 (banker) toggle, lit when set.
 */
class SlipRows {

	static View bind(Context context, ViewGroup parent, String teams, String picks, boolean banker) {
		View view = LayoutInflater.from(context).inflate(R.layout.jc_slip_item, parent, false);
		((TextView) view.findViewById(R.id.slip_item_teams)).setText(Html.fromHtml(teams));
		((TextView) view.findViewById(R.id.slip_item_picks)).setText(picks);
		TextView dan = (TextView) view.findViewById(R.id.slip_item_dan);
		dan.setBackgroundColor(banker ? Color.parseColor("#E26B1B") : Color.WHITE);
		dan.setTextColor(banker ? Color.WHITE : Color.parseColor("#333333"));
		return view;
	}
}
