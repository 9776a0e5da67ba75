/*
 * Checks GameApplication against the analytics stub, which logs each call under the tag
 * GoogleAnalytics. Only changes to trackingPreference may reach setAppOptOut, and getTracker must
 * keep returning one tracker.
 */
package com.zalnovex.slots.magic.treasure.game;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    private static String analyticsLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics"))
            log.append(item.msg).append('\n');
        return log.toString();
    }

    @Test
    public void trackingPreferenceIsForwardedAndOtherKeysAreNot() {
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        // SharedPreferences holds change listeners only weakly, so collecting first makes the test
        // fail if nothing else keeps the forwarding one alive.
        System.gc();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("other", true).commit();
        // The empty log shows that an unrelated key forwards nothing.
        assertEquals("", analyticsLog());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("trackingPreference", true).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("trackingPreference", false).commit();
        // Each commit of the key forwards its new value, in commit order.
        assertEquals("appOptOut true\nappOptOut false\n", analyticsLog());
    }

    @Test
    public void getTrackerMakesOneTracker() {
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        assertSame(app.getTracker(), app.getTracker());
    }
}
