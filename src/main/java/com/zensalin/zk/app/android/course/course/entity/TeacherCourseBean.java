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

            public static class RowsBean {
                private String classId;
                private String className;
                private String classCover;
                private String packType;
                private String startTime;
                private int times;
                private String teacherName;
                private String teacherCover;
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
}
