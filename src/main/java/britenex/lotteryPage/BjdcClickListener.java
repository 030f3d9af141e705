/*
 * One listener serves every button on the Beijing single-match screen and tells them apart by view
 * id. Play buttons switch the play and redraw the list, the two top buttons build and show a
 * dialog, and filter buttons select leagues and rebuild the shown matches. Confirm counts the
 * picked matches before opening the slip with the play's limits.
 */
package britenex.lotteryPage;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import britenex.Model.Match_filter;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.tc.R;
import britenex.util.MatchFilterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The Beijing single-match list's buttons: play and league-filter dialogs and their choices,
 * clear, confirm (opens the slip) and return.
 */
public class BjdcClickListener implements View.OnClickListener {

	/** The most games a pass type may join in each play (让球胜平负, 总进球, 比分, 半全场, 上下单双). */
	static final int[] MAX_GAMES = { 15, 6, 3, 6, 6 };

	private final Bjdc_main activity;

	public BjdcClickListener(Bjdc_main activity) {
		this.activity = activity;
	}

	/**
	 * Runs right after showPlayDialog or showFilterDialog and wraps the activity's dialogView in a
	 * new untitled Dialog. It is stored as playDialog so the later choices can dismiss it.
	 */
	void showDialog() {
		activity.playDialog = new Dialog(activity);
		activity.playDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.playDialog.setContentView(activity.dialogView);
		activity.playDialog.show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		int[] plays = { R.id.dialog_bjdcplay_spf, R.id.dialog_bjdcplay_zjq, R.id.dialog_bjdcplay_bf,
				R.id.dialog_bjdcplay_bqc, R.id.dialog_bjdcplay_sxds };
		// A button's index in this array is the play number, so the order must match playNames and
		// MAX_GAMES; for example, the third button sets play 2, which allows 3 games.
		for (int i = 0; i < plays.length; i++) {
			if (id == plays[i]) {
				Bjdc_main.selectedPlay = i;
				activity.playDialog.dismiss();
				activity.titleText.setText("北单" + activity.playNames[i]);
				activity.refreshList();
				return;
			}
		}
		if (id == R.id.top_jczq_plays) {
			activity.showPlayDialog();
			showDialog();
		} else if (id == R.id.top_jc_filter) {
			activity.showFilterDialog();
			showDialog();
		} else if (id == R.id.jc_match_chose_all || id == R.id.jc_match_inverse_choose) {
			// Select-all sets every league and invert flips each one. The count adds up the game
			// counts of the selected leagues, so selected leagues with 4 and 7 games give 11.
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
			// Only matches of chosen leagues are kept, taken from the full match list rather than
			// the shown groups, so a later filter starts from all matches again.
			List shown = new ArrayList();
			for (Object match : Bjdc_main.allMatches) {
				if (MatchFilterUtils.isChosen(activity.filterList, ((jczq_expandlistchildobj) match).getGame())) {
					shown.add(match);
				}
			}
			Bjdc_main.groupList.clear();
			activity.buildGroups(shown);
			activity.playDialog.dismiss();
			activity.refreshList();
		} else if (id == R.id.jc_match_cancle || id == R.id.bjdc_main_layout) {
			if (activity.playDialog != null) {
				activity.playDialog.dismiss();
			}
		} else if (id == R.id.bjdc_clear_team) {
			activity.resetSelections();
		} else if (id == R.id.bjdc_main_txt_mainConfirm) {
			confirm();
		} else {
			// Any other id, the return button among them, finishes the screen.
			activity.finish();
		}
	}

	void confirm() {
		int games = 0;
		String issue = "0";
		for (Object group : Bjdc_main.groupList) {
			for (Object o : ((jczq_expandlistparentobj) group).getChildItems()) {
				jczq_expandlistchildobj match = (jczq_expandlistchildobj) o;
				// For play 0 a match counts as picked when any of its win, tie or lose flags is
				// not "0"; for other plays, when its pick list is not empty.
				boolean picked = Bjdc_main.selectedPlay == 0 ? !"0".equals(match.getWinFlag())
						|| !"0".equals(match.getTieFlag()) || !"0".equals(match.getLoseFlag())
						: match.getSelectItem().size() > 0;
				if (picked) {
					games++;
					// Holds the issue name of the last picked match, which is parsed as an int for
					// the slip.
					issue = match.getIsuseName();
				}
			}
		}
		if (games == 0) {
			Toast.makeText(activity, "请至少选择1场比赛", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, Bjdc_listNumber.class);
		intent.putExtra("playWay", Bjdc_main.selectedPlay);
		intent.putExtra("playName", activity.playNames[Bjdc_main.selectedPlay]);
		intent.putExtra("GamesNumber", String.valueOf(games));
		intent.putExtra("maxNumber", MAX_GAMES[Bjdc_main.selectedPlay]);
		intent.putExtra("IssueID", Integer.parseInt(issue));
		activity.startActivity(intent);
	}
}
