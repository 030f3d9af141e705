/*
 * A LinearLayout that shows every FbListAdapter row as a plain child view, with no scrolling or
 * recycling. setAdapter clears the children and then adds one view per item.
 */
package britenex.trend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import britenex.adapter.FbListAdapter;

public class Layou_fbListview extends LinearLayout  { 
	private FbListAdapter adapter;
	public Layou_fbListview(Context context, AttributeSet attrs) { 
	    super(context, attrs); 
	} 
	public Layou_fbListview(Context context) { 
	    super(context); 
	} 
	
	
		public FbListAdapter getAdpater() {  
			return adapter;  
		}  

		public void setAdapter(FbListAdapter adapter) {  
			this.adapter = adapter;  
			removeAllViews();  
			addAdapterViews();  
		}  
		
		/**
		 * Needs a non-null adapter. Each row is built with no convertView or parent and inserted
		 * at its own index.
		 */
		public void addAdapterViews(){
			int count = adapter.getCount();  
			for (int i = 0; i < count; i++) { 
				addView(adapter.getView(i, null, null),i);  
			} 
		}
}
