/*
 * Declares one no-argument callback, onDone, for implementers to receive a notification.
 */
package com.zalnovex.slots.magic.treasure.listener;

public interface OnDoneListener {
    void onDone();
}
