/*
 * Keeps the drawing state of the CircleProgress main arc: its bounds, two stroke paints (a light
 * grey background and the progress colour), the start angle and the text options. setArcRect must
 * be called with the view's size before the bounds, stroke width and start angle hold real values.
 */
package britenex.userInterface;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * CircleProgress 的主进度圆弧：外框、画笔和起始角度
 */
public class ProgressArc {

	final RectF oval = new RectF();
	boolean useCenter = false;
	final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * setArcRect recomputes this from startProgress; for example, 25 of a maxProgress of 100 gives
	 * 0.
	 */
	float startAngle = -90;
	/**
	 * 起始进度，决定圆弧从哪里开始画
	 */
	int startProgress;
	boolean textEnabled = true;
	int textSize = 30;
	private final CircleProgress view;

	public ProgressArc(CircleProgress view) {
		this.view = view;
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setColor(Color.LTGRAY);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setColor(CircleProgress.defaultColor);
	}

	void setTextEnabled(boolean textEnabled) {
		this.textEnabled = textEnabled;
	}

	void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	void setArcColor(int color) {
		progressPaint.setColor(color);
	}

	/**
	 * 按控件大小设置圆弧外框，线宽为短边的十分之一
	 */
	void setArcRect(int w, int h) {
		float stroke = Math.min(w, h) / 10f;
		backgroundPaint.setStrokeWidth(stroke);
		progressPaint.setStrokeWidth(stroke);
		float size = Math.min(w, h) - stroke;
		// The oval is a centred square whose side is the short side less one stroke. For 200x100
		// the stroke is 10, the size is 90 and the oval runs from 55,5 to 145,95, so the stroke's
		// outer edge meets the short side.
		oval.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
		// 从顶部开始，起始进度换算成角度
		startAngle = -90 + startProgress * 360f / view.maxProgress;
	}
}
