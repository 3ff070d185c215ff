package com.zensalin.zk.app.android.login.entity;

/**
 * The login answer: code "0" with the student and the session token.
 */
public class StudentLoginBean {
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
