package com.google.android.gms.b;

/**
 * Stand-in for the value that com.google.firebase.a.a holds; that class reads nothing of it.
 */
public class jk {
}
