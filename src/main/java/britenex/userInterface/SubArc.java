/*
 * Keeps a reference to its CircleProgress and nothing more.
 */
package britenex.userInterface;

/**
 * CircleProgress 的第二进度圆弧
 */
public class SubArc {

	private final CircleProgress view;

	public SubArc(CircleProgress view) {
		this.view = view;
	}
}
