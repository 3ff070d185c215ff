/*
 * Gson fills DataBean from the login answer's data by field name. On code "0", LoginActivity
 * passes the whole bean to UserInfoSaveUtils.saveInfo, so saveInfo receives these four values.
 */
package com.zensalin.zk.app.android.login.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * The login answer: code "0" with the student and the session token.
 */
public class StudentLoginBean extends BaseBean<StudentLoginBean.DataBean> {
    public static class DataBean {
        private String mobile;
        private String token;
        private String studentName;
        private String studentId;

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentId() {
            return studentId;
        }
    }
}
