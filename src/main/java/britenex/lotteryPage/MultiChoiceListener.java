/*
 * Keeps the slip's checkedFlags and checkedOptions in step with the pass-type dialog, relabels the
 * play way and reprices the slip through updateSummary.
 */
package britenex.lotteryPage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * A pass type ticked or unticked in the Beijing single-match slip; one at least stays chosen.
 */
public class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

	private final Bjdc_listNumber activity;

	public MultiChoiceListener(Bjdc_listNumber activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		String option = activity.options[which];
		// Unticking the last chosen option is undone in the flags and in the dialog's list, since
		// the dialog has already cleared its tick.
		if (!isChecked && activity.checkedOptions.size() == 1 && activity.checkedOptions.contains(option)) {
			activity.checkedFlags[which] = true;
			if (dialog instanceof AlertDialog) {
				((AlertDialog) dialog).getListView().setItemChecked(which, true);
			}
			Toast.makeText(activity, "至少选择一种过关方式", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.checkedFlags[which] = isChecked;
		// Removing before adding stops duplicates and puts a newly ticked option last.
		activity.checkedOptions.remove(option);
		if (isChecked) {
			activity.checkedOptions.add(option);
		}
		activity.playWayView.setText(activity.checkedOptions.size() > 1 ? "组合玩法"
				: activity.checkedOptions.get(0).toString());
		activity.updateSummary(activity.checkedOptions);
	}
}
