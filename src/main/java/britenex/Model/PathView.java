/*
 * Custom Android View that draws a line chart of integer values. It shows a centered title, a red
 * line at the top of the scale, a blue line at the height of the second value given to setbig,
 * labels for those two values, a gray baseline and one label per value along the bottom. The
 * points are joined by black lines, and the last point is circled and marked with dashed guides.
 * setbig and setDate must both be called before drawing, because onDraw reads data and the first
 * two entries of the_big_number. drawFrame runs first because it sizes the margins and fills
 * xPoint, which doDraw then reads.
 */
package britenex.Model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PathView extends View {
	private Paint paintLine;
	private Paint paint_x;
	private Paint paintPoint;// 画点的画笔
	private Paint linkPaint;// 点点间连线画笔
	private Paint paintstroke;
	private Paint textPaint;// 字体画笔
	private Paint textDate; // 日期画笔
	private Paint textzoushi;// 走势画笔
	private Paint paint_dotted_line;// 点下方两条线的画笔
	/**
	 * Width kept free at the right edge for the value labels; calculateLeft only ever raises it to
	 * the measured label width.
	 */
	private float left;// 边距
	/**
	 * Height of one textPaint line, used to shift the two value labels by a third of it onto their
	 * lines.
	 */
	private float bottom;// 隔度
	/**
	 * Y position of the red upper line: twice the title font's height, so the title fits above it.
	 */
	private float top;// 走势显示区域
	/**
	 * Recomputed on each drawFrame from the_big_number[1].
	 */
	private float big_average_dis;// 平均线的距离
	/**
	 * Height of one bottom-label line; the chart baseline sits two of these above the view's
	 * bottom.
	 */
	private float data_bottom;// 边距
	/**
	 * X position of each point, rebuilt on each drawFrame and read by index in doDraw.
	 */
	public ArrayList<Float> xPoint = new ArrayList<Float>();

	private float xMaxValue;// x轴最大值
	private float yMaxValue;// Y轴最大值
	/**
	 * Horizontal spacing between points.
	 */
	private float yInterval;// Y轴等分间隔
	private int yLineCount;// Y轴方格数量

	private String testString = "近50期遗漏走势";
	private String now_explain = "当前";
	private String[] the_big_number_explain = { "最大", "平均" };
	/**
	 * Index 0 is the top-of-scale value and index 1 the blue-line value. The empty default has no
	 * entries, so setbig with at least two values must come before the first draw.
	 */
	private int[] the_big_number = new int[] {};
	private int[] data;

	public PathView(Context context) {
		super(context);
		init(context);
	}

	public PathView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PathView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Sizes the layout from font metrics. bottom and data_bottom become one line height of their
	 * fonts, and top becomes two lines of the title font. The remaining values are set only while
	 * they are still zero, so they are fixed at the first draw and keep that size if the width
	 * changes later.
	 */
	private void calculateLeft() {
		float textSize = textPaint.measureText(the_big_number_explain[0]
				+ the_big_number[0]);
		if (textSize > left) {
			left = textSize;
		}
		bottom = textPaint.getFontMetrics().descent
				- textPaint.getFontMetrics().ascent;
		data_bottom = textDate.getFontMetrics().descent
				- textDate.getFontMetrics().ascent;
		top = (textzoushi.getFontMetrics().descent - textzoushi
				.getFontMetrics().ascent) * 2;
		if (xMaxValue == 0) {
			xMaxValue = getMeasuredWidth() - left;
		}
		if (yMaxValue == 0) {
			yMaxValue = getHeight() - bottom;
		}
		// Example: a width of 500, left 60 and 10 points give (500 - 60) / 10 = 44.
		if (yInterval == 0) {
			yInterval = (getMeasuredWidth() - left) / yLineCount;
		}

	}

	/**
	 * Plots each value at its stored x and at a y scaled so that 0 lands on the baseline and
	 * the_big_number[0] lands on the red top line.
	 */
	private void doDraw(Canvas canvas) {
		for (int i = 0; i < data.length; i++) {
			float x = (float) xPoint.get(i);
			// Example: height 400, data_bottom 30, top 60, scale 20 and value 5 give y = 400 - 60
			// - 5 * (400 - 60 - 60) / 20 = 270.
			float y = getMeasuredHeight() - data_bottom * 2 - data[i]
					* (getMeasuredHeight() - top - data_bottom * 2)
					/ the_big_number[0];

			canvas.drawPoint(x, y, paintPoint);
			// The last point gets a radius-10 circle and two dashed guides: one down from the
			// point, and one across to the right margin at 1.5 label heights above the bottom.
			if (i == data.length - 1) {
				paintstroke.setTextAlign(Paint.Align.CENTER);
				canvas.drawCircle(x, y, 10, paintstroke);
				Path path = new Path();
				path.moveTo(x, y);
				path.lineTo(x, getHeight() - data_bottom * 3 / 2);
				// A fresh 5-on, 5-off dash effect is set on the shared paint before each path.
				DashPathEffect mEffects = new DashPathEffect(new float[] { 5,
						5, 5, 5 }, 1);
				paint_dotted_line.setPathEffect(mEffects);
				canvas.drawPath(path, paint_dotted_line);

				Path path1 = new Path();
				path1.moveTo(x, getHeight() - data_bottom * 3 / 2);
				path1.lineTo(getWidth() - left, getHeight() - data_bottom * 3
						/ 2);
				mEffects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
				paint_dotted_line.setPathEffect(mEffects);
				canvas.drawPath(path1, paint_dotted_line);

			}

			// Each point except the last is joined to the next one, so a single value draws no
			// line.
			if (i != data.length - 1) {
				float ex = xPoint.get(i + 1);
				float ey = getMeasuredHeight() - data_bottom * 2 - data[i + 1]
						* (getMeasuredHeight() - top - data_bottom * 2)
						/ the_big_number[0];
				canvas.drawLine(x, y, ex, ey, linkPaint);
			}
		}

	}

	// 绘制框
	private void drawFrame(Canvas canvas) {
		// Must run first: top, bottom, data_bottom and left are all used by the drawing below.
		calculateLeft();
		float Tx = getWidth() / 2;
		canvas.drawText(testString, Tx, top / 2 + 5, textzoushi);

		// Uses the same scaling as the points, so the blue line sits exactly where a point of
		// value the_big_number[1] would be drawn.
		big_average_dis = getMeasuredHeight()
				- the_big_number[1]
				* (getMeasuredHeight() - top - data_bottom * 2)
				/ the_big_number[0] - data_bottom * 2;
		paintLine.setColor(Color.RED);
		canvas.drawLine(0, top, getWidth() - left - 5, top, paintLine);
		paintLine.setColor(Color.BLUE);
		canvas.drawLine(0, big_average_dis, getWidth() - left - 5,
				big_average_dis, paintLine);

		canvas.drawLine(0, getMeasuredHeight() - data_bottom * 2, getWidth(),
				getMeasuredHeight() - data_bottom * 2, paint_x);
		textPaint.setTextAlign(Align.LEFT);
		textPaint.setColor(Color.RED);
		canvas.drawText(the_big_number_explain[0] + the_big_number[0],
				getWidth() - left - 5, top + bottom / 3, textPaint);
		textPaint.setColor(Color.BLUE);
		canvas.drawText(the_big_number_explain[1] + the_big_number[1],
				getWidth() - left - 5, big_average_dis + bottom / 3, textPaint);
		float x;
		// Cleared before refilling so that positions from a previous draw are dropped; it ends
		// with exactly yLineCount entries, one per data value.
		xPoint.clear();
		for (int i = 0; i < yLineCount; i++) {
			// Example: with yInterval 44, point 3 sits at 3 * 44 + 20 = 152. The last label is
			// left-aligned 25 pixels earlier and carries the prefix text.
			x = i * yInterval + 20;// x轴
			xPoint.add(x);
			textDate.setTextAlign(Align.CENTER);
			if (i == yLineCount - 1) {
				textDate.setTextAlign(Align.LEFT);
				canvas.drawText(now_explain + data[i], x - 25, getHeight()
						- data_bottom, textDate);
			} else {
				canvas.drawText(data[i] + "", x, getHeight() - data_bottom,
						textDate);
			}
		}

	}

	/**
	 * Creates every Paint once at construction, so drawing allocates only paths and dash effects.
	 */
	private void init(Context context) {
		// 第一条线
		paintLine = new Paint();
		paintLine.setAntiAlias(true);
		paintLine.setColor(Color.RED);
		paintLine.setFakeBoldText(true);
		paintLine.setStrokeWidth(1.5f);
		// 第二条线
		paint_x = new Paint();
		paint_x.setAntiAlias(true);
		paint_x.setColor(Color.GRAY);
		paint_x.setFakeBoldText(true);
		paint_x.setStrokeWidth(1.5f);
		// 点1
		paintPoint = new Paint();
		paintPoint.setAntiAlias(true);
		paintPoint.setStyle(Paint.Style.STROKE);
		paintPoint.setColor(Color.RED);
		paintPoint.setFakeBoldText(true);
		paintPoint.setStrokeWidth(10);
		// 点2
		paintstroke = new Paint();
		paintstroke.setAntiAlias(true);
		paintstroke.setStyle(Paint.Style.STROKE);
		paintstroke.setColor(Color.GRAY);
		paintstroke.setFakeBoldText(true);
		paintstroke.setStrokeWidth(2);
		// The 5-on, 5-off dash makes the circle around the last point dashed.
		DashPathEffect mEffects = new DashPathEffect(new float[] { 5, 5, 5, 5 },
				1);
		paintstroke.setPathEffect(mEffects);
		// 点下方的虚线
		paint_dotted_line = new Paint();
		paint_dotted_line.setAntiAlias(true);
		paint_dotted_line.setStyle(Paint.Style.STROKE);
		paint_dotted_line.setColor(Color.BLACK);
		paint_dotted_line.setStrokeWidth(1);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.RED);
		textPaint.setFakeBoldText(true);
		textPaint.setTextSize(15);

		textDate = new Paint();
		textDate.setAntiAlias(true);
		textDate.setColor(Color.GRAY);
		textDate.setFakeBoldText(true);
		textDate.setTextSize(25);

		linkPaint = new Paint();
		linkPaint.setAntiAlias(true);
		linkPaint.setColor(Color.BLACK);
		linkPaint.setFakeBoldText(true);
		linkPaint.setTextSize(25);

		textzoushi = new Paint();
		textzoushi.setAntiAlias(true);
		textzoushi.setColor(Color.BLACK);
		textzoushi.setFakeBoldText(true);
		textzoushi.setTextSize(25);
		textzoushi.setTextAlign(Paint.Align.CENTER);

	}

	/**
	 * Frame first, then points, because doDraw reads the xPoint list that drawFrame fills.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		drawFrame(canvas);
		doDraw(canvas);
		super.onDraw(canvas);
	}

	/**
	 * Stores the array as given, sets the point count from its length, then invalidates to
	 * schedule a redraw. A null array throws at the length read.
	 */
	public void setDate(int[] data) {
		this.data = data;
		yLineCount = this.data.length;
		this.invalidate();
	}

	/**
	 * Does not invalidate, so a new scale appears only at the next redraw; call it before setDate
	 * when both change.
	 */
	public void setbig(int[] the_big_number) {
		this.the_big_number = the_big_number;
	}

}
