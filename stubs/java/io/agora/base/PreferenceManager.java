package io.agora.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the classroom SDK's preference store, which no registry serves: typed values kept
 * in one SharedPreferences file.
 */
public final class PreferenceManager {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("agora_preferences", Context.MODE_PRIVATE);
    }

    public static <T> void put(String key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        if (!preferences.contains(key)) {
            return defValue;
        }
        Object value = preferences.getAll().get(key);
        return (T) value;
    }
}
