package com.zensalin.zk.app.android.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart part of an upload.
 */
public class UploadFIleUtils {

    /**
     * The file at path as the form field "file", under its own name.
     */
    public static MultipartBody.Part filesToMultipartBodyParts(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
