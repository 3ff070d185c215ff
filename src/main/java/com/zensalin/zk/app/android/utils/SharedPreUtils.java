/*
 * A singleton that reads and writes strings in one private preferences file. It resolves the file
 * through the application context on every call, so that context must be available whenever a
 * method runs.
 */
package com.zensalin.zk.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensalin.zk.app.android.base.XgApplication;

/**
 * The app's one preferences file, read through the running application.
 */
public class SharedPreUtils {
    private static final SharedPreUtils instance = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return XgApplication.getContext().getSharedPreferences("zk_app", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a getString
        // right after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }
}
