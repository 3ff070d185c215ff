/*
 * Gson maps the course list answer onto this class. data wraps a rows list with one RowsBean per
 * course, holding its ids, names, teacher, images and three lesson counts. MyCourseFragment hands
 * getRows straight to its adapter, and MyOrderListBean's order entries extend RowsBean to carry
 * the same course fields.
 */
package com.zensalin.zk.app.android.mine.mine.entity;

import com.zensalin.zk.app.android.base.BaseBean;

import java.util.List;

/**
 * The student's courses of one state, with the lesson counts.
 */
public class MyCourseBean extends BaseBean<MyCourseBean.DataBean> {
    public static class DataBean {
        /**
         * Null, not empty, when the answer has no rows key, since Gson leaves missing fields
         * unset.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String classId;
            private String className;
            private String courseType;
            private String startTime;
            private String teacherName;
            private String teacherCover;
            private String classCover;
            /**
             * all, finish and noFinish are ints, and each reads 0 when the answer omits it.
             */
            private int all;
            private int finish;
            private int noFinish;

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherCover() {
                return teacherCover;
            }

            public String getClassCover() {
                return classCover;
            }

            public int getAll() {
                return all;
            }

            public int getFinish() {
                return finish;
            }

            public int getNoFinish() {
                return noFinish;
            }
        }
    }
}
