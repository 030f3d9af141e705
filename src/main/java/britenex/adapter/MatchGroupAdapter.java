package britenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.jclq_expandlistparentobj;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.tc.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sports match lists' day groups (jczq_ or jclq_expandlistparentobj), each heading its
 * matches; a subclass draws a match row with its pick buttons.
 */
public abstract class MatchGroupAdapter extends BaseExpandableListAdapter {

	protected final Context context;

	protected MatchGroupAdapter(Context context) {
		this.context = context;
	}

	/** The day groups shown now. */
	protected abstract List groups();

	/** The matches of a day group. */
	public static List matches(Object group) {
		return group instanceof jclq_expandlistparentobj ? ((jclq_expandlistparentobj) group).getChildItems()
				: ((jczq_expandlistparentobj) group).getChildItems();
	}

	/** A group's heading: its day and its count of matches. */
	protected String heading(Object group) {
		String day = group instanceof jclq_expandlistparentobj ? ((jclq_expandlistparentobj) group).getContext()
				: ((jczq_expandlistparentobj) group).getContext();
		return day + " 共" + matches(group).size() + "场";
	}

	@Override
	public int getGroupCount() {
		return groups().size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return matches(groups().get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups().get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return matches(groups().get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.jc_main_group, parent, false);
		view.setText(heading(groups().get(groupPosition)));
		return view;
	}

	/** A football match row: its teams and handicap, then its 胜平负 and 让球胜平负 picks. */
	protected View footballView(ViewGroup parent, jczq_expandlistchildobj match, Runnable onToggle) {
		View view = LayoutInflater.from(context).inflate(R.layout.jc_main_item, parent, false);
		((TextView) view.findViewById(R.id.jc_item_teams)).setText(match.getMatchNumber() + " " + match.getGame()
				+ " " + match.getMainTeam() + " VS " + match.getGuestTeam() + " (让" + match.getMainLoseball() + ")");
		LinearLayout options = (LinearLayout) view.findViewById(R.id.jc_item_options);
		addPlayRow(context, options, match.getSelectItem(), "7206", Const.JCZQ_spf, match.getSpfSP(), onToggle);
		addPlayRow(context, options, match.getSelectItem(), "7201", Const.JCZQ_rqspf, match.getRqSpfSP(), onToggle);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Adds or removes one pick (play id, index in the play, its name and odds) and answers the
	 * picks' names joined by ",", in pick order as the slips read them.
	 */
	static String toggle(List picks, String play, int index, String name, String sp) {
		Map found = null;
		for (Object pick : picks) {
			Map map = (Map) pick;
			if (play.equals(map.get("play")) && index == (Integer) map.get("index")) {
				found = map;
			}
		}
		if (found != null) {
			picks.remove(found);
		} else {
			Map map = new HashMap();
			map.put("play", play);
			map.put("index", index);
			map.put("name", name);
			map.put("sp", sp);
			picks.add(map);
		}
		return toggleShow(picks);
	}

	static boolean isPicked(List picks, String play, int index) {
		for (Object pick : picks) {
			if (play.equals(((Map) pick).get("play")) && index == (Integer) ((Map) pick).get("index")) {
				return true;
			}
		}
		return false;
	}

	/** The picks' names joined by ",". */
	public static String toggleShow(List picks) {
		StringBuilder show = new StringBuilder();
		for (Object pick : picks) {
			show.append(show.length() == 0 ? "" : ",").append(((Map) pick).get("name"));
		}
		return show.toString();
	}

	/**
	 * One row of pick buttons for a play: each shows its name and odds and toggles the pick.
	 * A play whose odds are empty is not on sale and gets no row; rows hold five buttons at most.
	 */
	public static void addPlayRow(Context context, LinearLayout into, final List picks, final String play,
			String[] names, String odds, final Runnable onToggle) {
		if (odds == null || odds.trim().isEmpty()) {
			return;
		}
		final String[] sps = odds.split(",");
		LinearLayout row = null;
		for (int i = 0; i < names.length && i < sps.length; i++) {
			// At most five buttons a row, so plays with many options (scores) wrap.
			if (i % 5 == 0) {
				row = new LinearLayout(context);
				into.addView(row);
			}
			final int index = i;
			final String name = names[i];
			TextView button = new TextView(context);
			button.setText(name + " " + sps[i].trim());
			button.setPadding(4, 12, 4, 12);
			button.setGravity(Gravity.CENTER);
			boolean on = isPicked(picks, play, i);
			button.setBackgroundColor(on ? Color.parseColor("#E26B1B") : Color.WHITE);
			button.setTextColor(on ? Color.WHITE : Color.parseColor("#333333"));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toggle(picks, play, index, name, sps[index].trim());
					onToggle.run();
				}
			});
			row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
