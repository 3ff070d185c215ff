package com.zensalin.zk.app.android.course.course.entity;

/**
 * A teacher's header and introduction (HTML).
 */
public class TeacherInfoBean {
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
        private String teacherId;
        private String teacherName;
        private String teacherCover;
        private String teachType;
        private String graduate;
        private String qualifications;
        private String teacherDetail;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherCover() {
            return teacherCover;
        }

        public String getTeachType() {
            return teachType;
        }

        public String getGraduate() {
            return graduate;
        }

        public String getQualifications() {
            return qualifications;
        }

        public String getTeacherDetail() {
            return teacherDetail;
        }
    }
}
