/*
 * TextView that applies a font from the app's assets in each of its constructors.
 */
package com.zalnovex.slots.magic.treasure.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class StyledTextView extends TextView {

        public StyledTextView(Context context) {
                super(context);
                applyFont(context);
        }

        public StyledTextView(Context context, AttributeSet attrs) {
                super(context, attrs);
                applyFont(context);
        }

        public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                applyFont(context);
        }

        private void applyFont(Context context) {
                // Each instance creates a new Typeface from the asset file; createFromAsset throws
                // a RuntimeException if the file cannot be found.
                Typeface kingthings = Typeface.createFromAsset(context.getAssets(), "fonts/kingthings_organica_0.ttf");
                setTypeface(kingthings);
        }

}
