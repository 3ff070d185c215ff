/*
 * Wraps a course list answer as BaseBean data: DataBean pairs the levels of a course type with the
 * courses at one level. There are no setters, so every value comes from parsing.
 */
package com.zensalin.zk.app.android.course.course.entity;

import com.zensalin.zk.app.android.base.BaseBean;

import java.util.List;

/**
 * Courses of a type at a level, with the type's levels.
 */
public class CourseMainBean extends BaseBean<CourseMainBean.DataBean> {
    public static class DataBean {
        /**
         * Each LevelBean is an id and a display name, kept under the snake_case field names it has
         * here.
         */
        private List<LevelBean> level;
        private List<CourseListBean> courseList;

        public List<LevelBean> getLevel() {
            return level;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public static class LevelBean {
            private String dictionary_id;
            private String dictionary_name;

            public String getDictionary_id() {
                return dictionary_id;
            }

            public String getDictionary_name() {
                return dictionary_name;
            }
        }

        /**
         * TeacherCourseBean and HomeEntity each extend this class as RowsBean, so a field added or
         * renamed here changes all three row types.
         */
        public static class CourseListBean {
            private String classId;
            private String className;
            private String classCover;
            private String packType;
            private String startTime;
            /**
             * times is an int and stays 0 when missing.
             */
            private int times;
            private String teacherName;
            private String teacherCover;
            /**
             * salePrice is a string here, while CourseDetailBean holds it as an int.
             */
            private String salePrice;

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getClassCover() {
                return classCover;
            }

            public String getPackType() {
                return packType;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getTimes() {
                return times;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherCover() {
                return teacherCover;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}
