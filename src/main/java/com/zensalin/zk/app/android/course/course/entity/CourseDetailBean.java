/*
 * Wraps a course detail answer as BaseBean data: DataBean holds the course's fields and a list of
 * CourseDetailEntity lessons. Neither class has setters or constructors, so values come only from
 * a parser that fills the private fields by reflection. Any field missing from the answer stays
 * null, 0 or 0.0.
 */
package com.zensalin.zk.app.android.course.course.entity;

import com.zensalin.zk.app.android.base.BaseBean;

import java.util.List;

/**
 * A course's details, its lessons and whether the student may apply.
 */
public class CourseDetailBean extends BaseBean<CourseDetailBean.DataBean> {
    /**
     * orderStatus "1": already ordered; enrollStatus "1": the class is full.
     */
    public static class DataBean {
        private String className;
        private String classCover;
        private String startTime;
        private String packType;
        private int times;
        private String teacherId;
        private String teacherName;
        private String teacherCover;
        /**
         * price is a double and salePrice an int, so only price can carry a fraction.
         */
        private double price;
        private int salePrice;
        /**
         * Both statuses are strings, so checks against "1" must compare text; null means the
         * answer lacked them.
         */
        private String orderStatus;
        private String enrollStatus;
        private String packageDescribe;
        /**
         * CourseListAdapter shows this list in order, numbering from 1, and treats null as no
         * rows.
         */
        private List<CourseDetailEntity> courseDetail;

        public String getClassName() {
            return className;
        }

        public String getClassCover() {
            return classCover;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getPackType() {
            return packType;
        }

        public int getTimes() {
            return times;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherCover() {
            return teacherCover;
        }

        public double getPrice() {
            return price;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getEnrollStatus() {
            return enrollStatus;
        }

        public String getPackageDescribe() {
            return packageDescribe;
        }

        public List<CourseDetailEntity> getCourseDetail() {
            return courseDetail;
        }

        /**
         * One lesson of the course.
         */
        public static class CourseDetailEntity {
            /**
             * CourseListAdapter prints a lesson as planDate, a space, then startMinute-endMinute,
             * all as strings.
             */
            private String planDate;
            private String startMinute;
            private String endMinute;
            private String textbookName;

            public String getPlanDate() {
                return planDate;
            }

            public String getStartMinute() {
                return startMinute;
            }

            public String getEndMinute() {
                return endMinute;
            }

            public String getTextbookName() {
                return textbookName;
            }
        }
    }
}
