/*
 * Runs the whole app under Robolectric as a manual check rather than a test with assertions. It
 * starts the splash, idles past its delay and opens whichever activity the splash's Intent names.
 * It then marks the three sound samples loaded, prints the credits text and draws the window into
 * a PNG.
 */
package com.zalnovex.slots.magic.treasure.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalnovex.slots.magic.treasure.R;
import com.zalnovex.slots.magic.treasure.sound.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as its host: the splash, then the activity that
 * its Intent names. Prints the credits and saves the screen as target/screen.png. Left out of the
 * test run by its name; run it with -Dtest=GameLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameLauncher {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.setupActivity(MyActivity.class);
        // 1200 ms is past the splash's delay, since MyActivityTest sees the next screen start
        // between 1100 and 1200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The activity is built from the Intent's class name rather than a fixed class, so the
        // launch follows whatever the splash starts, Intent included.
        Activity game = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();

        ShadowSoundPool soundPool = shadowOf(ReflectionHelpers.<SoundPool>getStaticField(SoundManager.class, "soundPool"));
        // Reports all three samples loaded, as a device would once loading ends, so onReady can
        // enable spin.
        for (int sample : new int[]{R.raw.payline, R.raw.sswin, R.raw.spinsound})
            soundPool.notifyResourceLoaded(sample, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println(((TextView) game.findViewById(R.id.credits)).getText());

        View screen = game.getWindow().getDecorView();
        // setup has laid out the decor view, so its size gives the bitmap's size. The NATIVE
        // graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the stream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/screen.png");
    }
}
