/*
 * Checks the splash screen's timing. Its content shows a solid background colour, nothing has
 * started by 1100 ms, and by 1200 ms it has started FlatGameActivity and is finishing.
 */
package com.zalnovex.slots.magic.treasure.game;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    @Test
    public void splashShowsThenOpensTheGameScreen() {
        MyActivity splash = Robolectric.setupActivity(MyActivity.class);
        ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
        // The first child of the content frame is the splash's root view, and its background must
        // be exactly this opaque colour.
        assertEquals(0xFF3A1F5D, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // peek leaves any started Intent in place, whereas the later get removes it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FlatGameActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it starts the game, so it leaves the back stack.
        assertTrue(splash.isFinishing());
    }
}
