package com.zensalin.zk.app.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import me.shaohui.advancedluban.OnMultiCompressListener;

/**
 * Both methods apply one set of compression limits, so the two chains should be kept in step.
 */
public class CompressFileUtils {

    /**
     * 压缩图片
     */
    public static void compressFile(Activity activity, String filePath, OnCompressListener listener) {
        // Output is capped at 500 KB and 1080x1920 and written as JPEG. The listener receives the
        // compressed file.
        Luban.compress(activity, new File(filePath))
                .setMaxSize(500)                // limit the final image size（unit：Kb）
                .setMaxHeight(1920)             // limit image height
                .setMaxWidth(1080)              // limit image width
                .setCompressFormat(Bitmap.CompressFormat.JPEG)      // set the compressed image format
                .putGear(4)
                .launch(listener);
    }

    /**
     * 多个图片一起压缩
     */
    public static void compressFiles(Activity activity, List<File> files, OnMultiCompressListener listener) {
        // Same limits as compressFile, applied to every file in the list. The multi listener
        // receives the results together.
        Luban.compress(activity, files)
                .setMaxSize(500)                // limit the final image size（unit：Kb）
                .setMaxHeight(1920)             // limit image height
                .setMaxWidth(1080)            // limit image width
                .setCompressFormat(Bitmap.CompressFormat.JPEG)      // set the compressed image format
                .putGear(4)
                .launch(listener);
    }
}
