package com.zalnovex.slots.magic.treasure.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class BitmapSequenceView extends ImageView {
    /**
     * Soft references let the collector reclaim frames under memory pressure.
     */
    private ArrayList<SoftReference<Bitmap>> bitmaps;
    private boolean animating;
    private boolean stepPending;
    private int offsetX;
    private int offsetY;
    int frameCount = 0;
    int frameIndex = 0;
    private String tag = "Slot";
    private Handler handler = new Handler();

    public BitmapSequenceView(Context context) {
        super(context);
    }

    public ArrayList<SoftReference<Bitmap>> getBitmapList() {
        return bitmaps;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.animating) {
            Log.w(tag, "bitmapcoute size: " + bitmaps.size());
            // get() returns null once a frame has been reclaimed; that frame is skipped.
            Bitmap frame = bitmaps.get(frameIndex).get();
            if (frame != null)
                canvas.drawBitmap(frame, offsetX, offsetY, null);
            // A draw schedules one step 200 ms later, unless one is pending. After 20 steps, about
            // 4 seconds, the animation stops and resets to frame 0.
            if (stepPending) return;
            stepPending = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stepPending = false;
                    if (frameCount >= 20) {
                        animating = false;
                        frameCount = 0;
                        frameIndex = 0;
                        // Clears the last frame drawn.
                        invalidate();
                    } else {
                        frameCount++;
                        frameIndex++;
                        // Wraps around: with 5 bitmaps the index runs 0 to 4, then back to 0.
                        if (frameIndex % bitmaps.size() == 0) frameIndex = 0;
                        Log.w(tag, "invalidating view:" + frameIndex);
                        invalidate();
                    }
                }
            }, 200);
        }
    }

    /**
     * Starts the sequence at the current frame; it stops by itself after 20 steps.
     */
    public void start() {
        this.animating = true;
        invalidate();
    }

    public void setBitmapList(ArrayList<SoftReference<Bitmap>> bitmaps) {
        Log.w(this.tag, "in set bitmap:" + bitmaps.size());
        this.bitmaps = bitmaps;
    }
}
