/*
 * View that outlines one rectangle with a blurred glow under a 6 px stroke. setRect stores the
 * left, top, width and height and redraws; a width of 0, the initial state, draws nothing.
 */
package com.zalnovex.slots.magic.treasure.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WinLineImageView extends View {
    private int height;
    private int top;
    private int left;
    private String tag = "slot";
    private Paint linePaint;
    private Paint glowPaint;
    private int width;

    public WinLineImageView(Context context) {
        super(context);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }

    public WinLineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }

    public WinLineImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }

    private void initPaints() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.argb(0xF8, 255, 255, 255));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(6);
        glowPaint = new Paint();
        // glowPaint copies linePaint's stroke style, joins and caps, then takes its own colour, a
        // 10 px width and a blur of radius 15.
        glowPaint.set(this.linePaint);
        glowPaint.setColor(Color.argb(0xeb, 74, 138, 255));
        glowPaint.setStrokeWidth(10);
        glowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
    }

    /**
     * width and height are extents, not right and bottom: setRect(10, 20, 100, 50) outlines
     * (10,20) to (110,70).
     */
    public void setRect(int left, int top, int width, int height) {
        this.left = left;
        this.width = width;
        this.top = top;
        this.height = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.width != 0) {
            // The glow is drawn first so the sharp stroke stays on top of it.
            canvas.drawRect(left, top, left + width, top + height, glowPaint);
            canvas.drawRect(left, top, left + width, top + height, linePaint);
        }
    }
}
