/*
 * Groups football rows under one heading text, keeping them in insertion order. getChildobj casts
 * each entry back from the raw list, so anything put in through getChildItems must also be a
 * jczq_expandlistchildobj.
 */
package britenex.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A date heading (context) with its jczq_expandlistchildobj rows.
 */
public class jczq_expandlistparentobj {

	String context;
	List childItems = new ArrayList();

	public void addChild(jczq_expandlistchildobj child) {
		childItems.add(child);
	}

	public int getChildCount() {
		return childItems.size();
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getContext() {
		return context;
	}

	public List getChildItems() {
		return childItems;
	}

	public jczq_expandlistchildobj getChildobj(int index) {
		return (jczq_expandlistchildobj) childItems.get(index);
	}
}
