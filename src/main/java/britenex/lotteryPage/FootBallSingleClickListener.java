/*
 * Handles the buttons of the single-match list and its league filter dialog by view id; any other
 * id finishes the screen. The activity's filterList and selectedMatchCount are shared with the
 * filter item listener. Confirming the filter rebuilds the static matchGroups, which the list and
 * the confirm step both read.
 */
package britenex.lotteryPage;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import britenex.Model.Match_filter;
import britenex.Model.Matchs;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.tc.R;
import britenex.util.MatchFilterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The football single-match list's buttons: league filter and its choices, clear, confirm (opens
 * the 单关 slip) and return.
 */
public class FootBallSingleClickListener implements View.OnClickListener {

	private final FootBallSingle activity;

	public FootBallSingleClickListener(FootBallSingle activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.top_single_filter) {
			// A new Dialog is built on each open, reusing the activity's dialogView, and its width
			// is set only after show().
			activity.showFilterDialog();
			activity.filterDialog = new Dialog(activity);
			activity.filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.filterDialog.setContentView(activity.dialogView);
			activity.filterDialog.show();
			activity.setDialogWidth(activity.filterDialog);
		} else if (id == R.id.jc_match_chose_all || id == R.id.jc_match_inverse_choose) {
			int count = 0;
			for (Object o : activity.filterList) {
				Match_filter filter = (Match_filter) o;
				filter.setSelector(id == R.id.jc_match_chose_all || !filter.isSelector());
				count += filter.isSelector() ? filter.getGameCount() : 0;
			}
			activity.selectedMatchCount = count;
			activity.matchCountText.setText(Html.fromHtml("共<font color='#FE5052'>" + count + "</font>场比赛"));
			activity.filterAdapter.notifyDataSetChanged();
		} else if (id == R.id.jc_match_sure) {
			// Only matches whose league is chosen are kept, and the day groups are rebuilt from
			// them. This replaces the static list that the confirm step below walks.
			List shown = new ArrayList();
			for (Object match : activity.matches) {
				if (MatchFilterUtils.isChosen(activity.filterList, ((Matchs) match).getGameName())) {
					shown.add(match);
				}
			}
			FootBallSingle.matchGroups = Matchs.getSingledata(shown, false);
			activity.filterDialog.dismiss();
			activity.refreshList();
		} else if (id == R.id.jc_match_cancle) {
			activity.filterDialog.dismiss();
		} else if (id == R.id.jc_single_clear_team) {
			activity.resetSelections();
		} else if (id == R.id.jc_single_confirm) {
			// A game counts once however many outcomes are picked in it; with no game picked, the
			// slip does not open.
			int games = 0;
			for (Object group : FootBallSingle.matchGroups) {
				for (Object o : ((jczq_expandlistparentobj) group).getChildItems()) {
					games += ((jczq_expandlistchildobj) o).getSelectItem().size() > 0 ? 1 : 0;
				}
			}
			if (games == 0) {
				Toast.makeText(activity, "请至少选择1场比赛", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(activity, FootBallSingleList.class);
			intent.putExtra("GamesNumber", String.valueOf(games));
			activity.startActivity(intent);
		} else {
			activity.finish();
		}
	}
}
