/*
 * Toggles one league in the filter and keeps a running total of its matches. The tapped
 * Match_filter flips its selector, the activity's selectedMatchCount changes by that league's game
 * count, and the count text and list are redrawn.
 */
package britenex.lotteryPage;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import britenex.Model.Match_filter;

/**
 * A league tapped in the Beijing single-match filter: chosen or not, and the count of matches shown.
 */
public class BjdcFilterItemClickListener implements AdapterView.OnItemClickListener {

	private final Bjdc_main activity;

	public BjdcFilterItemClickListener(Bjdc_main activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Match_filter filter = (Match_filter) activity.filterList.get(position);
		filter.setSelector(!filter.isSelector());
		// Selecting adds the league's games and deselecting takes them away, so a 6-game league
		// moves the total from 10 to 16 and back to 10.
		activity.selectedMatchCount += filter.isSelector() ? filter.getGameCount() : -filter.getGameCount();
		activity.matchCountText.setText(Html.fromHtml("共<font color='#FE5052'>" + activity.selectedMatchCount
				+ "</font>场比赛"));
		activity.filterAdapter.notifyDataSetChanged();
	}
}
