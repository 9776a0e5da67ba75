/*
 * Draws the wrapped drawable through its animation's transformation, sampled at the current
 * animation time on each draw. Drawing does not request another frame, so the owner must keep
 * invalidating.
 */
package com.zalnovex.slots.magic.treasure.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

public class AnimatedDrawable extends DrawableWrapper {
    private Transformation transformation = new Transformation();
    private Animation animation;

    public AnimatedDrawable(Drawable drawable, Animation animation) {
        super(drawable);

        this.animation = animation;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            // Saving and restoring keeps the animation matrix from affecting anything drawn on the
            // canvas afterwards.
            int saveCount = canvas.save();

            if (animation != null) {
                animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), transformation);
                canvas.concat(transformation.getMatrix());
            }

            drawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
