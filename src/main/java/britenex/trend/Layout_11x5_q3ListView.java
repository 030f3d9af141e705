/*
 * A LinearLayout that adds one child view per Q3ListAdapter item, each built with getView(i, null,
 * null).
 */
package britenex.trend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import britenex.adapter.Q3ListAdapter;

public class Layout_11x5_q3ListView extends LinearLayout  { 
	Q3ListAdapter adapter;
	public Layout_11x5_q3ListView(Context context, AttributeSet attrs) { 
	    super(context, attrs); 
	} 
	public Layout_11x5_q3ListView(Context context) { 
	    super(context); 
	} 
	
	
		public Q3ListAdapter getAdapter() {  
			return adapter;  
		}  

		/**
		 * Existing children are kept. The new rows go in at indexes 0 to count-1, ahead of them,
		 * so 3 old and 3 new children leave the new rows first.
		 */
		public void setAdapter(Q3ListAdapter adapter) {  
			this.adapter = adapter;  
			addAdapterViews();  
		}  
		
		public void addAdapterViews(){ 
			
			int count = adapter.getCount();  
			for (int i = 0; i < count; i++) { 
				addView(adapter.getView(i, null, null),i);  
			} 
		}
}
