/*
 * Toggles one league in the filter and adjusts the running count of matches shared with the filter
 * buttons.
 */
package britenex.lotteryPage;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import britenex.Model.Match_filter;

/**
 * A league tapped in the single-match filter: chosen or not, and the count of matches shown.
 */
public class FootBallSingleFilterItemClickListener implements AdapterView.OnItemClickListener {

	private final FootBallSingle activity;

	public FootBallSingleFilterItemClickListener(FootBallSingle activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Match_filter filter = (Match_filter) activity.filterList.get(position);
		filter.setSelector(!filter.isSelector());
		// The count is moved by the league's game count rather than recounted: picking a 4-game
		// league when 10 are shown gives 14, and dropping it again gives 10.
		activity.selectedMatchCount += filter.isSelector() ? filter.getGameCount() : -filter.getGameCount();
		activity.matchCountText.setText(Html.fromHtml("共<font color='#FE5052'>" + activity.selectedMatchCount
				+ "</font>场比赛"));
		activity.filterAdapter.notifyDataSetChanged();
	}
}
