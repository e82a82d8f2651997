package com.branenex.latestvideostatus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the tutorial flag in its own preferences file, which MyApplication does not clear.
 */
public class PrefManager {
    private static final String PREF_NAME = "app_prefs";
    private static final String KEY_TUTORIAL_SHOWN = "tutorial_shown";
    private final Context context;
    private SharedPreferences preferences;

    public PrefManager(Context context) {
        this.context = context;
    }

    /**
     * Must run before getTutorialShown or setTutorialShown, which otherwise find preferences still
     * null.
     */
    public void init() {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 until setTutorialShown has been called, 1 after.
     */
    public int getTutorialShown() {
        return preferences.getInt(KEY_TUTORIAL_SHOWN, 0);
    }

    public void setTutorialShown() {
        // apply writes to disk in the background, but the new value can be read back at once.
        preferences.edit().putInt(KEY_TUTORIAL_SHOWN, 1).apply();
    }
}
