/*
 * Wraps a teacher answer as BaseBean data; DataBean holds the teacher's fields as strings,
 * readable only through getters and filled only by parsing.
 */
package com.zensalin.zk.app.android.course.course.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * A teacher's header and introduction (HTML).
 */
public class TeacherInfoBean extends BaseBean<TeacherInfoBean.DataBean> {
    public static class DataBean {
        private String teacherId;
        private String teacherName;
        private String teacherCover;
        private String teachType;
        private String graduate;
        private String qualifications;
        /**
         * The HTML body; TeacherIntroduceFragment takes such a string as its html argument and
         * renders it in a web view.
         */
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
