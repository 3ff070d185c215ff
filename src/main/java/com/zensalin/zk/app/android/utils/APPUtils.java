/*
 * Reads the app's own package info through PackageManager. NameNotFoundException is caught, so
 * callers get a string back instead of an exception.
 */
package com.zensalin.zk.app.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APPUtils {

    /**
     * 当前版本名（清单的 versionName），读不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
