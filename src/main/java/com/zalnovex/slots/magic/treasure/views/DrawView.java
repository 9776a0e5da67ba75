/*
 * View that draws one glowing win line in a colour chosen by a style number from 1 to 5. setLine
 * stores the endpoints and style and redraws; until it sets a non-zero endX, nothing is drawn.
 * Styles 1 to 3 draw a horizontal line at startY, and styles 4 and 5 draw a flat lead-in, a
 * diagonal and a flat tail.
 */
package com.zalnovex.slots.magic.treasure.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DrawView extends View {
    private int startY;
    private int endY;
    private String tag = "slot";
    private Paint linePaint;
    private Paint glowPaint;
    private int startX;
    private int endX;
    private int lineStyle;

    public DrawView(Context context) {
        super(context);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();

    }

    public DrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }

    /**
     * glowPaint copies linePaint's stroke style, joins, caps and anti-aliasing, then gets its own
     * colour, a 10 px width and a blur of radius 15.
     */
    private void initPaints() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.argb(0x80, 255, 255, 255));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(6);
        glowPaint = new Paint();
        glowPaint.set(this.linePaint);
        glowPaint.setColor(Color.argb(0x9c, 128, 138, 255));
        glowPaint.setStrokeWidth(10);
        glowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
    }

    /**
     * Any winLineNumber outside 1 to 5 leaves the view blank even with valid endpoints.
     */
    public void setLine(int startX, int startY, int x, int y, int winLineNumber) {
        this.startX = startX;
        this.endX = x;
        this.startY = startY;
        this.endY = y;
        this.lineStyle = winLineNumber;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An endX of 0 doubles as the empty state, so a line ending at x = 0 is never drawn.
        if (this.endX != 0) {
            if (lineStyle == 1) { // draw default line
                glowPaint.setColor(Color.argb(0x9c, 158, 138, 155));
                // endY is ignored for styles 1 to 3; the line stays at startY.
                canvas.drawLine(startX, startY, endX, startY, glowPaint);
            } else if (lineStyle == 2) {
                glowPaint.setColor(Color.argb(0x9c, 108, 50, 255));
                canvas.drawLine(startX, startY, endX, startY, glowPaint);
            } else if (lineStyle == 3) {
                glowPaint.setColor(Color.argb(0x9c, 200, 200, 255));
                canvas.drawLine(startX, startY, endX, startY, glowPaint);
            } else if (lineStyle == 4) {
                glowPaint.setColor(Color.argb(0x9c, 255, 138, 255));
                // Example: setLine(100, 200, 400, 300, 4) draws (100,200)-(150,200), then
                // (150,200)-(400,300), then (400,300)-(450,300).
                canvas.drawLine(startX, startY, startX + 50, startY, glowPaint);
                canvas.drawLine(startX + 50, startY, endX, endY, glowPaint);
                canvas.drawLine(endX, endY, endX + 50, endY, glowPaint);
            } else if (lineStyle == 5) {
                glowPaint.setColor(Color.argb(0x9c, 50, 138, 50));
                canvas.drawLine(startX, startY, startX + 50, startY, glowPaint);
                canvas.drawLine(startX + 50, startY, endX, endY, glowPaint);
                canvas.drawLine(endX, endY, endX + 50, endY, glowPaint);
            }

        }
    }
}
