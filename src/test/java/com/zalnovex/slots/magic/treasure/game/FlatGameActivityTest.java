/*
 * Drives the game screen under Robolectric. start opens it and reports the spin sample loaded.
 * drawBoard replaces RandomSource.random with a fixed sequence. spin taps the button and idles the
 * main looper for a second, so every frame finishes and onLastFrame runs. The tests then check
 * texts, saved preferences, private view fields and the shadow SoundPool.
 */
package com.zalnovex.slots.magic.treasure.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zalnovex.slots.magic.treasure.R;
import com.zalnovex.slots.magic.treasure.sound.SoundManager;
import com.zalnovex.slots.magic.treasure.util.PreferenceHelper;
import com.zalnovex.slots.magic.treasure.util.RandomSource;
import com.zalnovex.slots.magic.treasure.views.BitmapSequenceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.SoftReference;
import java.time.Duration;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlatGameActivityTest {
    private FlatGameActivity game;

    /** Starts the screen and has the spin sample report loaded, as the device would. */
    private void start() {
        game = Robolectric.setupActivity(FlatGameActivity.class);
        // The button must start disabled and become enabled only through the load callback.
        assertFalse(game.findViewById(R.id.spin).isEnabled());
        soundPool().notifyResourceLoaded(R.raw.spinsound, true);
        assertTrue(game.findViewById(R.id.spin).isEnabled());
    }

    private static ShadowSoundPool soundPool() {
        // This is the shadow of SoundManager's static soundPool field, so tests can report loads
        // and see which samples played.
        return shadowOf(ReflectionHelpers.<SoundPool>getStaticField(SoundManager.class, "soundPool"));
    }

    /** The board that the next spin draws, reel by reel, top row first. */
    private static void drawBoard(final int... symbols) {
        // nextInt ignores its bound and returns the given values in order, one for each cell, so
        // nine values fill board[reel][row] reel by reel. A tenth call would overrun the array.
        RandomSource.random = new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                return symbols[next++];
            }
        };
    }

    private void spin() {
        game.findViewById(R.id.spin).performClick();
        // One second covers the 960 ms spin animation, so onLastFrame has already run when this
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void winningSpinPaysTheLineShowsItAndSavesTheCredits() {
        start();
        drawBoard(3, 0, 1, 1, 3, 0, 0, 1, 3);
        spin();
        assertEquals("Credits: 175", text(R.id.credits));
        assertEquals("Win: 80", text(R.id.win));
        assertEquals(175, PreferenceHelper.getInt("credits", 0));
        assertEquals(4, (int) ReflectionHelpers.<Integer>getField(game.findViewById(R.id.drawView), "lineStyle"));
        // Cells are taken as square, each a third of the reels' height. The box around a diagonal
        // spans all three reels, so it is three cells wide.
        int cell = game.findViewById(R.id.reels).getHeight() / 3;
        assertEquals(3 * cell, (int) ReflectionHelpers.<Integer>getField(game.findViewById(R.id.winLine), "width"));
        ViewGroup board = (ViewGroup) game.findViewById(R.id.board);
        // The win overlay is the board's last child, since initContent adds it after the layout is
        // inflated.
        assertTrue(ReflectionHelpers.<Boolean>getField(board.getChildAt(board.getChildCount() - 1), "animating"));
        assertTrue(soundPool().wasResourcePlayed(R.raw.spinsound));
        assertTrue(soundPool().wasResourcePlayed(R.raw.sswin));
        assertTrue(soundPool().wasResourcePlayed(R.raw.payline));
        assertTrue(game.findViewById(R.id.spin).isEnabled());
    }

    @Test
    public void winAnimationSkipsAReclaimedFrame() {
        start();
        drawBoard(0, 0, 0, 0, 0, 0, 0, 0, 0);
        spin();
        ViewGroup board = (ViewGroup) game.findViewById(R.id.board);
        BitmapSequenceView animation = (BitmapSequenceView) board.getChildAt(board.getChildCount() - 1);
        for (SoftReference<Bitmap> frame : animation.getBitmapList())
            frame.clear();
        animation.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void everyLineOfThreePaysAndTheFirstIsShown() {
        start();
        // All zeros match all five lines, so the win is 5 × 10 = 50, and the first line, style 1,
        // is the one drawn.
        drawBoard(0, 0, 0, 0, 0, 0, 0, 0, 0);
        spin();
        assertEquals("Win: 50", text(R.id.win));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(game.findViewById(R.id.drawView), "lineStyle"));
    }

    @Test
    public void losingSpinTakesTheBetAndARestartReadsItBack() {
        start();
        // No row or diagonal matches on this board, so only the bet is taken: 100 - 5 = 95, and
        // the line style stays 0.
        drawBoard(0, 0, 1, 1, 2, 3, 2, 3, 0);
        spin();
        assertEquals("Credits: 95", text(R.id.credits));
        assertEquals("Win: 0", text(R.id.win));
        assertFalse(soundPool().wasResourcePlayed(R.raw.sswin));
        assertEquals(0, (int) ReflectionHelpers.<Integer>getField(game.findViewById(R.id.drawView), "lineStyle"));

        // A second start creates a new activity, which reads back the 95 that addCredits saved.
        start();
        assertEquals("Credits: 95", text(R.id.credits));
    }

    @Test
    public void spinIsRefusedBelowTheBet() {
        // Saves 3 credits, below the bet of 5, before the activity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("credits", 3).commit();
        start();
        spin();
        assertEquals("Not enough credits", ShadowToast.getTextOfLatestToast());
        assertEquals("Credits: 3", text(R.id.credits));
        // The spin sound never starts because spin returns before it reaches playLooped.
        assertFalse(soundPool().wasResourcePlayed(R.raw.spinsound));
    }

    @Test
    public void soundOffPlaysNothing() {
        start();
        // Toggling the sound switch passes the new state to SoundManager.setEnabled. The spin
        // still scores normally.
        game.findViewById(R.id.sound).performClick();
        drawBoard(0, 0, 0, 0, 0, 0, 0, 0, 0);
        spin();
        assertEquals("Win: 50", text(R.id.win));
        assertFalse(soundPool().wasResourcePlayed(R.raw.spinsound));
        assertFalse(soundPool().wasResourcePlayed(R.raw.sswin));
    }

    @Test
    public void paytableOpensAndCloses() {
        start();
        game.findViewById(R.id.paytable).performClick();
        // popupWindow and closeButton come from PopupActivity and can be reached from this
        // package.
        assertTrue(game.popupWindow.isShowing());
        game.closeButton.performClick();
        assertFalse(game.popupWindow.isShowing());
    }
}
