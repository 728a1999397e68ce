/*
 * Keeps one static SoundPool and a map from raw resource id to loaded sample id. initSounds must
 * run first, or playSound does nothing.
 */
package com.melrora.quizapp.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.melrora.quizapp.R;

/**
 * Plays the app's short sounds while the sound setting is on.
 */
public class SoundPlayer {
    private static SoundPool sSoundPool;
    private static final SparseIntArray sSoundIds = new SparseIntArray();

    public static void initSounds(Context context) {
        sSoundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        // SoundPool.load returns at once and decodes in the background, so a play made right after
        // start may be silent.
        sSoundIds.put(R.raw.click, sSoundPool.load(context, R.raw.click, 1));
    }

    public static void playSound(Context context, int soundResource) {
        if (sSoundPool != null && Utilities.getSound(context)) {
            // A resource that was never loaded maps to 0, the default of SparseIntArray. The sound
            // plays at full volume on both sides, once, at normal rate.
            sSoundPool.play(sSoundIds.get(soundResource), 1, 1, 1, 0, 1);
        }
    }
}
