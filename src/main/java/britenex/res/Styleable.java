/*
 * Copies the generated R.styleable attribute arrays and index constants of two custom views into
 * static fields of this class. Each view has one int array, and each of its attributes has one
 * index. Each index is a position in its own view's array, which is how values obtained with that
 * array are read.
 */
package britenex.res;

import britenex.tc.R;

/**
 * 自定义控件读取的属性数组及下标，取自 res/values/attrs.xml 生成的 R.styleable
 */
public class Styleable {

	/**
	 * The CircleFlowIndicator array and the nine indexes below it belong together, and those
	 * indexes are only valid when read against this array.
	 */
	public static final int[] CircleFlowIndicator = R.styleable.CircleFlowIndicator;
	public static final int CircleFlowIndicator_activeColor = R.styleable.CircleFlowIndicator_activeColor;
	public static final int CircleFlowIndicator_inactiveColor = R.styleable.CircleFlowIndicator_inactiveColor;
	public static final int CircleFlowIndicator_radius = R.styleable.CircleFlowIndicator_radius;
	public static final int CircleFlowIndicator_fadeOut = R.styleable.CircleFlowIndicator_fadeOut;
	public static final int CircleFlowIndicator_fadeOutDelay = R.styleable.CircleFlowIndicator_fadeOutDelay;
	public static final int CircleFlowIndicator_inactiveType = R.styleable.CircleFlowIndicator_inactiveType;
	public static final int CircleFlowIndicator_activeType = R.styleable.CircleFlowIndicator_activeType;
	public static final int CircleFlowIndicator_spacing = R.styleable.CircleFlowIndicator_spacing;
	public static final int CircleFlowIndicator_highlightExtraRadius = R.styleable.CircleFlowIndicator_highlightExtraRadius;

	/**
	 * Likewise, the five CircleProgressBar indexes are positions in this array only, not in
	 * CircleFlowIndicator. All values are fixed from R when the class is initialised.
	 */
	public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
	public static final int CircleProgressBar_max = R.styleable.CircleProgressBar_max;
	public static final int CircleProgressBar_textEnabled = R.styleable.CircleProgressBar_textEnabled;
	public static final int CircleProgressBar_textSize = R.styleable.CircleProgressBar_textSize;
	public static final int CircleProgressBar_arcColor = R.styleable.CircleProgressBar_arcColor;
	public static final int CircleProgressBar_startProgress = R.styleable.CircleProgressBar_startProgress;
}
