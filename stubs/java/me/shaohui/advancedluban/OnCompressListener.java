package me.shaohui.advancedluban;

import java.io.File;

/**
 * Stand-in for the unserved Luban: the outcome of compressing one image, on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
