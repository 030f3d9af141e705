/*
 * A horizontal scroller that keeps its sibling scrollers in step inside a Lottery_char_hzzh
 * activity. A touch makes this view the owner's titleScroll, and only that view passes its scroll
 * changes to owner.scrollAllTo. The other scrollers run only the normal handling, so their changes
 * are not sent back.
 */
package britenex.trend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class K3_hzChartHorizontal extends HorizontalScrollView { 
	Lottery_char_hzzh owner; 
	public K3_hzChartHorizontal(Context context, AttributeSet attrs, int defStyle) { 
	    super(context, attrs, defStyle); 
	    // The hosting context must be a Lottery_char_hzzh, or the cast throws ClassCastException.
	    owner = (Lottery_char_hzzh) context; 
	} 
	public K3_hzChartHorizontal(Context context, AttributeSet attrs) { 
	    super(context, attrs); 
	    owner = (Lottery_char_hzzh) context; 
	} 
	public K3_hzChartHorizontal(Context context) { 
	    super(context); 
	    owner = (Lottery_char_hzzh) context; 
	} 
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) { 
	 if(owner.titleScroll == this){ 
	  owner.scrollAllTo(l, t, oldl, oldt); 
	 }else{ 
	     super.onScrollChanged(l, t, oldl, oldt); 
	 } 
	} 

	@Override
	public boolean onTouchEvent(MotionEvent ev) { 
	 owner.titleScroll = this; 
	 return super.onTouchEvent(ev); 
	}
}
