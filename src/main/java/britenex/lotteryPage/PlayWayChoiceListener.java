package britenex.lotteryPage;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.List;

/**
 * A pass type ticked or unticked in a jingcai slip's pass-type dialog: the slip's chosen pass
 * types, its label (one name, 组合玩法 for several) and its prices follow.
 */
public class PlayWayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

	private Jczq_listNumber_hhtz football;
	private Jclq_listNumber_ht basketball;

	public PlayWayChoiceListener(Jczq_listNumber_hhtz activity) {
		football = activity;
	}

	public PlayWayChoiceListener(Jclq_listNumber_ht activity) {
		basketball = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		String[] options = football != null ? football.options : basketball.wayOptions;
		boolean[] checked = football != null ? football.checked : basketball.checkedFlags;
		List plays = football != null ? football.selectedPlays : basketball.selectedPlays;
		TextView label = football != null ? football.playWayText : basketball.playWayText;
		checked[which] = isChecked;
		plays.remove(options[which]);
		if (isChecked) {
			plays.add(options[which]);
		}
		label.setText(plays.size() > 1 ? "组合玩法" : plays.size() == 1 ? plays.get(0).toString()
				: football != null ? "过关方式" : "过关玩法");
		if (football != null) {
			football.refresh();
		} else {
			basketball.refresh();
		}
	}
}
