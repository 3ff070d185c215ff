/*
 * Nests the on-sale courses as data, then course, then rows. Any level may be null when the answer
 * omits it, and each row carries CourseListBean's fields unchanged.
 */
package com.zensalin.zk.app.android.course.course.entity;

import com.zensalin.zk.app.android.base.BaseBean;

import java.util.List;

/**
 * A teacher's courses on sale.
 */
public class TeacherCourseBean extends BaseBean<TeacherCourseBean.DataBean> {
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
