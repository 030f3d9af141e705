package britenex.trend;

import android.content.res.Resources;

/**
 * Display settings of the chart-type menus: the dialog effect's duration (ms) and the screen size
 * (px) that the popup menu is sized from.
 */
public class kepXcaiConfig {

	public static final int ANIM_DEFAULT = 700;

	public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;

	public static int SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
}
