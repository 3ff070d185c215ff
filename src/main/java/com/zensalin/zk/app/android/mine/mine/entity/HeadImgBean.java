package com.zensalin.zk.app.android.mine.mine.entity;

/**
 * The answer to an avatar upload: the stored file's URL.
 */
public class HeadImgBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
