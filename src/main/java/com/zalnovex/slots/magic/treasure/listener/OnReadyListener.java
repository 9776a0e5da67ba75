/*
 * One no-argument callback; SoundManager calls it each time a sound sample finishes loading.
 */
package com.zalnovex.slots.magic.treasure.listener;

public interface OnReadyListener {
    void onReady();
}
