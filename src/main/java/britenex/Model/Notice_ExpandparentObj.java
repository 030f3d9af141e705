/*
 * Groups child entries under one date string: the constructor starts an empty list, addChild
 * appends Notice_childobj items, getListItem counts them, and setMlist replaces the list.
 */
package britenex.Model;

import java.util.ArrayList;
import java.util.List;

public class Notice_ExpandparentObj {
	private String date;
	private List mlist;

	public Notice_ExpandparentObj() {
		mlist = new ArrayList();

	}

	public void addChild(Notice_childobj childobj) {
		mlist.add(childobj);
	}

	public int getListItem() {

		return mlist.size();
	}

	public String getDate() {
		return date;
	}

	public List getMlist() {
		return mlist;
	}

	public void setMlist(List mlist) {
		this.mlist = mlist;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
