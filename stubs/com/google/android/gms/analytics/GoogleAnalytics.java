package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, not the real library: it sends nothing and records what the
 * app tells it through android.util.Log, under the tag "GoogleAnalytics".
 */
public class GoogleAnalytics {
    static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics();
        return instance;
    }

    /**
     * The app-wide opt-out.
     */
    public void setAppOptOut(boolean optOut) {
        Log.i(TAG, "appOptOut " + optOut);
    }

    public Tracker newTracker(int configResId) {
        // The real library configures the Tracker from this XML resource, while this stub only
        // logs the resource id.
        Log.i(TAG, "newTracker 0x" + Integer.toHexString(configResId));
        return new Tracker();
    }
}
