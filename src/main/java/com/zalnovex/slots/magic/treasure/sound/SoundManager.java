/*
 * Static SoundPool helper: load builds a two-stream pool and maps three raw resource ids to their
 * sample ids. play and playLooped call load on first use and return a stream id, or -1 while sound
 * is disabled. The context given to load must implement OnReadyListener, which hears each finished
 * sample load.
 */
package com.zalnovex.slots.magic.treasure.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.zalnovex.slots.magic.treasure.R;
import com.zalnovex.slots.magic.treasure.listener.OnReadyListener;

import java.util.HashMap;

public class SoundManager {
    private static SoundPool soundPool;
    private static HashMap<Integer, Integer> soundIds = new HashMap<>(3);
    private static boolean soundEnabled = true;
    static OnReadyListener listener;

    public static int play(Context context, int soundId) {
        // soundIds is never reassigned, so this loads only while no pool exists.
        if (soundPool == null || soundIds == null) load(context);
        if (soundEnabled)
            return soundPool.play(soundIds.get(soundId), 1f, 1f, 1, 0, 1f);
        return -1;
    }

    public static int playLooped(Context context, int soundId, int loop) {
        if (soundPool == null || soundIds == null) load(context);
        if (soundEnabled)
            return soundPool.play(soundIds.get(soundId), 1f, 1f, 1, loop, 1f);
        return -1;
    }

    public static void stop(int streamId) {
        soundPool.stop(streamId);
    }

    public static void load(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build();
        } else {
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        }


        // A context that does not implement OnReadyListener throws ClassCastException here; each
        // load replaces the shared static listener.
        listener = (OnReadyListener) context;
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int loadStatus) {
                // Fires once per sample, so three times per load, whatever loadStatus reports.
                listener.onReady();
            }
        });
        soundIds.put(R.raw.payline, soundPool.load(context, R.raw.payline, 1));
        soundIds.put(R.raw.sswin, soundPool.load(context, R.raw.sswin, 2));
        soundIds.put(R.raw.spinsound, soundPool.load(context,R.raw.spinsound,3));
    }

    public static void setEnabled(boolean enabled) {
        SoundManager.soundEnabled = enabled;
    }
}
