package britenex.userInterface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The Beijing single-match list's expandable list of day groups and their matches.
 */
public class myExpandedListview extends ExpandableListView {

	public myExpandedListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
