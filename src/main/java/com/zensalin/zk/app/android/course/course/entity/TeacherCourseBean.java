package com.zensalin.zk.app.android.course.course.entity;

import java.util.List;

/**
 * A teacher's courses on sale.
 */
public class TeacherCourseBean {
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
        private CourseBean course;

        public CourseBean getCourse() {
            return course;
        }

        public static class CourseBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * A course row, as in the course lists.
             */
            public static class RowsBean extends CourseMainBean.DataBean.CourseListBean {
            }
        }
    }
}
