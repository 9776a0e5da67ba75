/*
 * Serves as the game's symbol table: an index from 0 to 3 picks one of four drawables, and that
 * same index is what the game draws at random and looks up in its payouts.
 */
package com.zalnovex.slots.magic.treasure.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalnovex.slots.magic.treasure.R;

/**
 * The reels' symbols. getView shows symbol i in an ImageView, reusing convertView when given.
 */
public class SymbolAdapter extends BaseItemAdapter {
    public static final int[] SYMBOLS = {R.drawable.symbol_circle, R.drawable.symbol_square,
            R.drawable.symbol_triangle, R.drawable.symbol_diamond};

    @Override
    public int getCount() {
        return SYMBOLS.length;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A passed view must be an ImageView or the cast throws, and i must lie in 0 to 3 or the
        // array lookup throws.
        ImageView imageView = view != null ? (ImageView) view : new ImageView(viewGroup.getContext());
        imageView.setImageResource(SYMBOLS[i]);
        return imageView;
    }
}
