package britenex.trend;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The K3 chart-type menu that the pattern trend's image button drops down: built for the screen
 * when its pages are set up.
 */
public class K3_zs_chart {

	public static View showLayout;

	public static void build(K3_form_char activity) {
		LinearLayout layout = new LinearLayout(activity);
		layout.addView(K3ZoushiDrawImageView.getInstance(activity.titles, layout));
		showLayout = layout;
	}
}
