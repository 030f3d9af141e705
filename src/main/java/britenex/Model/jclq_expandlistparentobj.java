/*
 * Groups basketball rows under one heading text, keeping them in insertion order. getChildobj
 * casts each entry back from the raw list, so anything put in through getChildItems must also be a
 * jclq_expandlistchildobj.
 */
package britenex.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A date heading (context) with its jclq_expandlistchildobj rows.
 */
public class jclq_expandlistparentobj {

	String context;
	List childItems = new ArrayList();

	public void addChild(jclq_expandlistchildobj child) {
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

	public jclq_expandlistchildobj getChildobj(int index) {
		return (jclq_expandlistchildobj) childItems.get(index);
	}
}
