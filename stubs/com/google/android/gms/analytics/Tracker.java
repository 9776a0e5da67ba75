package com.google.android.gms.analytics;

/**
 * Stand-in for the analytics service's tracker, not the real library: the app only holds it.
 */
public class Tracker {
}
