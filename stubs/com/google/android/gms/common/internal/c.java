package com.google.android.gms.common.internal;

/**
 * Stand-in for the library's argument check that com.google.firebase.a.a calls: it refuses null.
 */
public final class c {
    public static <T> T a(T reference) {
        if (reference == null)
            throw new NullPointerException();
        return reference;
    }
}
