package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the unserved Luban: the outcome of compressing several images, on the main thread.
 */
public interface OnMultiCompressListener {
    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
