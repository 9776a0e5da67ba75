/*
 * The finished flag is set on the first selection of the final frame and never cleared, so looping
 * or restarting the animation does not notify again.
 */
package com.zalnovex.slots.magic.treasure.views;

import android.graphics.drawable.AnimationDrawable;

/**
 * An {@link AnimationDrawable} with a callback to notify when the animation has reached the last
 * frame.
 */
public class FrameAnimationDrawable extends AnimationDrawable {
    private OnLastFrameListener listener;
    private boolean finished = false;

    public void setOnLastFrameListener(OnLastFrameListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean selectDrawable(int idx) {
        boolean result = super.selectDrawable(idx);
        // The idx != 0 test rules out a one-frame animation, whose last index is 0, so such an
        // animation never notifies.
        if (idx != 0 && idx == getNumberOfFrames() - 1 && !finished) {
            finished = true;
            if (listener != null) {
                listener.onLastFrame();
            }
        }
        return result;
    }

    public interface OnLastFrameListener {
        public void onLastFrame();
    }
}
