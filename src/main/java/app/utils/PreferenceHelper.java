/*
 * Stores and reads strings by key in one private preferences file.
 */
package app.utils;

import android.content.Context;

public class PreferenceHelper {

    private static final String NAME = "app_preferences";

    public static void setPreference(Context context, String key, String value) {
        // apply saves in the background and returns at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getPreference(Context context, String key) {
        // A missing key reads as "", the same as a stored empty string.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
