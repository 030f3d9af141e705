/*
 * A LinearLayout that holds any Adapter's rows as plain child views. setAdapter removes the
 * current children, then adds one view per item in order.
 */
package britenex.trend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.LinearLayout;

public class Layout_11x5_rxListView extends LinearLayout  { 
	Adapter adapter;
	public Layout_11x5_rxListView(Context context, AttributeSet attrs) { 
	    super(context, attrs); 
	} 
	public Layout_11x5_rxListView(Context context) { 
	    super(context); 
	} 
	
	
		public Adapter getAdapter() {  
			return adapter;  
		}  

		public void setAdapter(Adapter adapter) {  
			this.adapter = adapter;  
			removeAllViews();  
			addAdapterViews();  
		}  
		
		/**
		 * Requires a non-null adapter. getView gets no convertView, so no row view is reused.
		 */
		public void addAdapterViews(){
			int count = adapter.getCount();  
			for (int i = 0; i < count; i++) { 
				addView(adapter.getView(i, null, null),i);  
			} 
		}
}
