package com.zensalin.zk.app.android.mine.mine.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * The answer to an avatar upload: the stored file's URL.
 */
public class HeadImgBean extends BaseBean<HeadImgBean.DataBean> {
    public static class DataBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
