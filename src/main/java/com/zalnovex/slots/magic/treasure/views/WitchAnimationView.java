/*
 * View that shows a witch flying across the screen, alternating a 6-second leftward pass using one
 * drawable with an 8-second rightward pass using another. setScale builds both animations and must
 * run before the first draw, since currentFrame stays null until then. Each animation's end
 * listener swaps in an AnimatedDrawable for the other pass and starts it; those callbacks come
 * from getTransformation, which runs during onDraw. onDraw invalidates itself, so the view redraws
 * continuously and each draw samples the current animation time.
 */
package com.zalnovex.slots.magic.treasure.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;

import com.zalnovex.slots.magic.treasure.R;
import com.zalnovex.slots.magic.treasure.util.DrawableLoader;

public class WitchAnimationView extends View{
    private final int WITCH = R.drawable.wwitch;
    private final int EWITCH = R.drawable.ewitch;
    private int scale = 1;
    Drawable witchWestDrawable;
    Drawable witchEastDrawable;
    Animation rightwardAnimation;
    Animation leftwardAnimation;
    int screenWidth;
    AnimatedDrawable currentFrame;
    private final Context context;

    public WitchAnimationView(Context context) {
        super(context);
        this.context = context;
    }

    public WitchAnimationView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.context = mContext;
    }

    public WitchAnimationView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.context = mContext;
    }

    /**
     * Each call reloads both drawables and restarts with the leftward pass.
     */
    private void setupAnimations() {
        witchWestDrawable = DrawableLoader.loadDrawable(getContext(), WITCH);
        witchEastDrawable = DrawableLoader.loadDrawable(getContext(), EWITCH);

        // Bounds go on the inner drawables because the wrapper does not forward them; scale
        // multiplies the intrinsic size.
        witchWestDrawable.setBounds(0, 0, witchWestDrawable.getIntrinsicWidth() * scale, witchWestDrawable.getIntrinsicHeight() * scale);
        witchEastDrawable.setBounds(0, 0, witchEastDrawable.getIntrinsicWidth() * scale, witchEastDrawable.getIntrinsicHeight() * scale);


        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // TranslateAnimation takes fromX, toX, fromY, toY; starting and ending one drawable width
        // past the screen edges keeps the witch off-screen at both ends. Example: a 1080 px
        // screen, a 200 px drawable and scale 1 give x from 1280 to -200 while y goes from 100 to
        // 50.
        leftwardAnimation = new TranslateAnimation(screenWidth + witchWestDrawable.getIntrinsicWidth(), -witchWestDrawable.getIntrinsicWidth(), 100 * scale, 50 * scale);
        rightwardAnimation = new TranslateAnimation(-witchWestDrawable.getIntrinsicWidth(), screenWidth + witchWestDrawable.getIntrinsicWidth(), 50 * scale, 0);

        leftwardAnimation.setZAdjustment(Animation.ZORDER_BOTTOM);
        leftwardAnimation.setDuration(6000);
        rightwardAnimation.setDuration(8000);

        // These animations are not attached to a view, so initialize must be called to resolve
        // their deltas; with absolute values the 10s have no effect.
        leftwardAnimation.initialize(10, 10, 10, 10);
        rightwardAnimation.initialize(10, 10, 10, 10);


        currentFrame = new AnimatedDrawable(witchWestDrawable, leftwardAnimation);
        leftwardAnimation.startNow();
        // The witch flies leftwards, then rightwards, and so on
        leftwardAnimation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                currentFrame = new AnimatedDrawable(witchEastDrawable, rightwardAnimation);
                rightwardAnimation.startNow();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        rightwardAnimation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                currentFrame = new AnimatedDrawable(witchWestDrawable, leftwardAnimation);
                leftwardAnimation.startNow();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas){
        canvas.drawColor(Color.TRANSPARENT);
        currentFrame.draw(canvas);
        // Requesting another draw from onDraw keeps the animation advancing on every frame.
        invalidate();
    }

    public void setScale(int scale){
        this.scale = scale;
        setupAnimations();
        invalidate();
    }

}
