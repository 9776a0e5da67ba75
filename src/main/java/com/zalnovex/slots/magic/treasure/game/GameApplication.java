/*
 * Application that lazily builds one analytics tracker from an XML configuration and, from
 * onCreate, watches the default shared preferences. Changing the trackingPreference entry sets the
 * analytics app-wide opt-out flag to the stored boolean.
 */
package com.zalnovex.slots.magic.treasure.game;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zalnovex.slots.magic.treasure.R;

public class GameApplication extends Application {
    private Tracker tracker;
    /**
     * Held here because SharedPreferences keeps its listeners only weakly.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    private void registerPreferenceListener() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (key.equals("trackingPreference"))
                    GoogleAnalytics.getInstance(getApplicationContext()).setAppOptOut(prefs.getBoolean(key, false));
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker; later calls return the
     * cached instance.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null)
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerPreferenceListener();
    }
}
