/*
 * Reads and writes one boolean in the private "settings" preferences, reached through the
 * application instance. The value is true when it has never been set.
 */
package com.melrivel.gushici.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrivel.gushici.GushiApplication;

/**
 * The personal-recommendation switch, stored in the app's preferences; on until turned off.
 */
public class RecommendSettings {

    /**
     * GushiApplication.onCreate must have run first, since instance is set there.
     */
    private static SharedPreferences preferences() {
        return GushiApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalRecommendEnabled() {
        return preferences().getBoolean("personal_recommend", true);
    }

    public static void setPersonalRecommendEnabled(boolean enabled) {
        preferences().edit().putBoolean("personal_recommend", enabled).apply();
    }
}
