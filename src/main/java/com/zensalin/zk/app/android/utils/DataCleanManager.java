/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize adds
 * both folder sizes in bytes, recursing through sub-folders, and formats the total. clearAllCache
 * walks the same two directories depth first.
 */
package com.zensalin.zk.app.android.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除：应用的内部缓存和外部缓存目录
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /** Empties the folder and its sub-folders; the folder itself stays. */
    private static void deleteDir(File dir) {
        // A null directory (getExternalCacheDir can return one) or a plain file gives no listing
        // and ends the walk.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete does not remove a folder that still has
            // entries.
            deleteDir(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** 0K, 12.5K, 3.2M, 1.05G */
    private static String getFormatSize(double size) {
        String[] units = {"K", "M", "G"};
        // Converts bytes to K first. For example, 1536 bytes gives 1.5K, and 3355443 gives about
        // 3276.8K, then 3.2M. G is the largest unit, so values past it stay in G.
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(value == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
