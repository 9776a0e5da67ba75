/*
 * Drawable that forwards drawing, intrinsic size, opacity, alpha, colour filter and bitmap
 * filtering to an inner drawable, which subclasses read with getDrawable. With a null inner
 * drawable it reports no intrinsic size and transparent opacity, and it ignores the setters.
 */
package com.zalnovex.slots.magic.treasure.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable {
    private Drawable drawable;
    private boolean mutated;

    /**
     * Bounds are not forwarded, so the inner drawable's bounds must be set on it directly.
     */
    public DrawableWrapper(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null)
            drawable.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public Drawable mutate() {
        // Mutates the inner drawable at most once, and only when the base mutate returns this
        // wrapper.
        if (drawable != null && !mutated && super.mutate() == this) {
            drawable.mutate();
            mutated = true;
        }

        return this;
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null)
            drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (drawable != null)
            drawable.setColorFilter(cf);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        if (drawable != null)
            drawable.setFilterBitmap(filter);
    }
}
