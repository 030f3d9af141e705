/*
 * Draws a circular progress indicator: first a full background circle when the view has no
 * background drawable, then an arc whose sweep is mainProgress's share of maxProgress. The oval,
 * start angle and paints belong to a ProgressArc, whose bounds are updated whenever the view size
 * changes. The progress setters clamp to the range zero through maxProgress and invalidate. They
 * share the view's lock with the getters.
 */
package britenex.userInterface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import britenex.res.Styleable;

/**
 * 圆形进度条类
 * 
 */
public class CircleProgress extends View {

    /**
     * Arc colour used when the XML gives none.
     */
    static final int defaultColor = Color.rgb(225, 106, 26);

    /*
     * 最大进度
     */
    int maxProgress;

    private ProgressArc mainArc;

    private SubArc subArc;

    private Drawable backgroundDrawable;

    /**
     * 当前进度
     */
    private float mainProgress;

    private float subProgress;

    /**
     * 构造函数，不设定最大进度
     * 
     * @param context
     */
    public CircleProgress(Context context) {
        super(context);
        init();
    }

    /**
     * 构造函数，设定最大进度以及进度条颜色
     * 
     * @param context
     * @param attr
     */
    public CircleProgress(Context context, AttributeSet attr) {
        super(context, attr);
        init();
        // Attributes are read by index. Text size is applied only when text is enabled, and the
        // start progress is stored on the arc rather than in mainProgress.
        TypedArray array = context.obtainStyledAttributes(attr, Styleable.CircleProgressBar);
        // 最大值
        maxProgress = array.getInteger(0, 100);

        // 是否显示中间的进度
        boolean textEnable = array.getBoolean(1, true);
        int textSize = array.getInt(2, 30);
        mainArc.setTextEnabled(textEnable);
        if (textEnable) {
            mainArc.setTextSize(textSize);
        }

        // 设置进度条颜色
        int arcColor = array.getColor(3, defaultColor);

        mainArc.setArcColor(arcColor);

        // 设置起始进度
        mainArc.startProgress = array.getInt(4, 0);
        array.recycle();
    }

    /**
     * Builds both arc helpers and resets progress, so both constructors start from a maximum of
     * 100 and zero progress; the XML constructor then overrides the maximum.
     */
    private void init() {
        mainArc = new ProgressArc(this);
        subArc = new SubArc(this);
        maxProgress = 100;
        mainProgress = 0;
        subProgress = 0;
    }

    public synchronized float getMainProgress() {
        return this.mainProgress;
    }

    public synchronized float getSubProgress() {
        return this.subProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // backgroundDrawable is cached by onMeasure, so the plain circle is drawn only when no
        // background drawable was found there.
        if (backgroundDrawable == null) {
            canvas.drawArc(mainArc.oval, 0f, 360f, mainArc.useCenter, mainArc.backgroundPaint); //背景圆
        }
        // Fraction of a full turn: 25 out of 100 sweeps 90 degrees from the arc's start angle.
        float sweepAngle = mainProgress / maxProgress * 360;
        canvas.drawArc(mainArc.oval, mainArc.startAngle, sweepAngle, mainArc.useCenter, mainArc.progressPaint); // 进度圆弧
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int _width = MeasureSpec.getSize(widthMeasureSpec);
        int _height = MeasureSpec.getSize(heightMeasureSpec);
        // A background drawable's minimum size replaces the size the parent offers, and
        // resolveSize then fits it to the measure spec.
        backgroundDrawable = getBackground();
        if (backgroundDrawable != null) {
            _width = backgroundDrawable.getMinimumWidth();
            _height = backgroundDrawable.getMinimumHeight();
        }

        setMeasuredDimension(resolveSize(_width, widthMeasureSpec),
                resolveSize(_height, heightMeasureSpec));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the arc's oval in step with the new size before the next draw.
        mainArc.setArcRect(w, h);
    }

    /**
     * 设置当前进度
     * 
     * @param progress
     */
    public synchronized void setMainProgress(float progress) {
        this.mainProgress = progress;
        // Out-of-range values are clamped: with the default maximum, -5 becomes 0 and 130 becomes
        // 100.
        if (this.mainProgress < 0) {
            this.mainProgress = 0;
        }
        if (this.mainProgress > maxProgress) {
            this.mainProgress = maxProgress;
        }
        invalidate();
    }

    /**
     * Same clamping to zero through maxProgress as the main progress, applied to the int argument.
     */
    public synchronized void setSubProgress(int progress) {
        this.subProgress = progress;
        if (this.subProgress < 0) {
            this.subProgress = 0;
        }
        if (this.subProgress > maxProgress) {
            this.subProgress = maxProgress;
        }
        invalidate();
    }
}
