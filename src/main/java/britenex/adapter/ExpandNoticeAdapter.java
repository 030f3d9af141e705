/*
 * Feeds an expandable list of draw results with one group per Notice_ExpandparentObj, whose header
 * shows its date. Each group has one child per Notice_childobj, showing the issue and the drawn
 * numbers. Child views fetch the object through getChild, so group and child positions index
 * straight into the group list and each group's getMlist. The public lotteryId decides whether
 * child rows get a tap that opens the draw detail through NoticeClassifyAdapter.openDetail.
 */
package britenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import britenex.Model.Notice_ExpandparentObj;
import britenex.Model.Notice_childobj;
import britenex.tc.R;

import java.util.List;

/**
 * A high-frequency lottery's draws grouped by day: a day header, then one row per issue with its
 * numbers; a row of a lottery on sale opens the draw's detail.
 */
public class ExpandNoticeAdapter extends BaseExpandableListAdapter {

	/** The lottery id of the province's game on sale; 0 (not sold): its rows open nothing. */
	public int lotteryId;

	private final Context context;
	private final List groups;

	public ExpandNoticeAdapter(Context context, List groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count comes from getListItem, not from getMlist().size(). A count larger than the
		// list makes getChild throw IndexOutOfBoundsException when that child is drawn.
		return ((Notice_ExpandparentObj) groups.get(groupPosition)).getListItem();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((Notice_ExpandparentObj) groups.get(groupPosition)).getMlist().get(childPosition);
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.notice_expand_group, parent, false);
		}
		((TextView) convertView.findViewById(R.id.notice_group_date))
				.setText(((Notice_ExpandparentObj) groups.get(groupPosition)).getDate());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.notice_expand_child, parent, false);
		}
		Notice_childobj child = (Notice_childobj) getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.notice_child_issue)).setText("第" + child.getIssue() + "期");
		((TextView) convertView.findViewById(R.id.notice_child_number)).setText(child.getLotNum().replace(",", " "));
		// Example: a lotteryId of 0 binds no listener, while any id above zero binds a tap for
		// this child's own issue.
		if (lotteryId > 0) {
			convertView.setOnClickListener(NoticeClassifyAdapter.openDetail(context, lotteryId, child.getIssue()));
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as not selectable, so taps reach them only through the row's own click
		// listener.
		return false;
	}
}
