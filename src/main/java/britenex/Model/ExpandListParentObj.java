/*
 * A group with a text label and a list of Matchs children that are added, counted and fetched by
 * position.
 */
package britenex.Model;

import java.util.ArrayList;
import java.util.List;

public class ExpandListParentObj {
	
	String context ;
	List childItems = null;
	
	public ExpandListParentObj(){
		 childItems = new ArrayList();
	}

	public void addChild(Matchs j){
		childItems.add(j);
	}
	
	public int getChildCount(){
		return childItems.size();
	}
	
	public List getChildItems() {
		return childItems;
	}

	public void setChildItems(List childItems) {
		this.childItems = childItems;
	}

	/**
	 * The cast fails with ClassCastException if setChildItems supplied other element types, and a
	 * bad position throws from List.get.
	 */
	public Matchs getChildobj(int postion){
		return (Matchs)childItems.get(postion);
	}
	
	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
	
	
}
