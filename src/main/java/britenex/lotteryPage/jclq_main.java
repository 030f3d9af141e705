package britenex.lotteryPage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.Matchs;
import britenex.Model.jclq_expandlistchildobj;
import britenex.adapter.MatchGroupAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩篮球 (lottery 73) match list, the basketball form of jczq_main: 胜负, 让分胜负 and 大小分
 * picks on each match; confirm opens Jclq_listNumber_ht, which reads parentList and playMode.
 */
public class jclq_main extends JcMainList {

	/** The play mode of the list; 4 caps passes at 4 games. The mixed list has no cap. */
	public static int playMode = 0;
	/** The day groups (jclq_expandlistparentobj) of the list. */
	public static List parentList = new ArrayList();

	@Override
	int lotteryId() {
		return 73;
	}

	@Override
	String title() {
		return "竞彩篮球";
	}

	@Override
	List groups() {
		return parentList;
	}

	@Override
	void group(Object matches) {
		// Matches whose parlay (7305) is stopped are left out.
		parentList = Matchs.getJclqdata(Matchs.getMatchList(matches), 2, "7305");
	}

	@Override
	MatchGroupAdapter newAdapter() {
		return new MatchGroupAdapter(this) {
			@Override
			protected List groups() {
				return parentList;
			}

			@Override
			public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
					ViewGroup parent) {
				final jclq_expandlistchildobj match = (jclq_expandlistchildobj) getChild(groupPosition, childPosition);
				View view = LayoutInflater.from(jclq_main.this).inflate(R.layout.jc_main_item, parent, false);
				((TextView) view.findViewById(R.id.jc_item_teams)).setText(match.getMatchNumber() + " "
						+ match.getGame() + " " + match.getGuestTeam() + " VS " + match.getMainTeam()
						+ " (让分" + match.getVs() + " 预设总分" + match.getPreTotalScore() + ")");
				LinearLayout options = (LinearLayout) view.findViewById(R.id.jc_item_options);
				Runnable onToggle = new Runnable() {
					@Override
					public void run() {
						match.setSelectShow(toggleShow(match.getSelectItem()));
						refreshCount();
					}
				};
				addPlayRow(jclq_main.this, options, match.getSelectItem(), "7301", Const.JCLQ_sf, match.getSfSp(), onToggle);
				addPlayRow(jclq_main.this, options, match.getSelectItem(), "7302", Const.JCLQ_rfsf, match.getRfSfSp(), onToggle);
				addPlayRow(jclq_main.this, options, match.getSelectItem(), "7304", Const.JCLQ_dxf, match.getDxfSp(), onToggle);
				return view;
			}
		};
	}

	@Override
	Intent slip() {
		return new Intent(this, Jclq_listNumber_ht.class).putExtra("playWay", 0).putExtra("playName", "混合过关");
	}
}
