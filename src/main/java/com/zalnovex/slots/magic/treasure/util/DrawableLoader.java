/*
 * Wraps loading drawable resources for the spin animations, which build every one of their frames
 * through it.
 */
package com.zalnovex.slots.magic.treasure.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableLoader {
    /**
     * Each call gives a new Drawable, so callers may set its bounds freely.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }
}
