/*
 * Wraps a single value that the constructor rejects when null; the three nested classes declare no
 * members.
 */
package com.google.firebase.a;

import com.google.android.gms.b.jk;
import com.google.android.gms.common.internal.Preconditions;

public final class a {
    private final jk a;

    public a(jk value) {
        Preconditions.checkNotNull(value);
        this.a = value;
    }

    public static class c {
    }

    public static class b {
    }

    public static class a_2 {
    }
}
