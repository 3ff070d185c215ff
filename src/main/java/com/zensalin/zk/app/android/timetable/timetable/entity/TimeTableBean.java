/*
 * Gson maps the lesson list answer onto this class. data wraps a rows list with one RowsBean per
 * lesson, giving its date and start and end times as strings, the class and its type, the teacher
 * with a cover image, and the plan status with a playback URL.
 */
package com.zensalin.zk.app.android.timetable.timetable.entity;

import com.zensalin.zk.app.android.base.BaseBean;

import java.util.List;

/**
 * The student's lessons of one state.
 */
public class TimeTableBean extends BaseBean<TimeTableBean.DataBean> {
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * planStatus 1 is a lesson to come; a past one has its playback URL.
         */
        public static class RowsBean {
            /**
             * The date and times stay the strings the server sent; nothing here parses them.
             */
            private String planDateStr;
            private String startMinute;
            private String endMinute;
            private String className;
            private String classTypeName;
            private String teacherName;
            private String teacherCover;
            private String classCover;
            /**
             * An int that Gson leaves at 0 when the answer omits it, which is not status 1.
             */
            private int planStatus;
            /**
             * Null when the answer has no playbackUrl key.
             */
            private String playbackUrl;

            public String getPlanDateStr() {
                return planDateStr;
            }

            public String getStartMinute() {
                return startMinute;
            }

            public String getEndMinute() {
                return endMinute;
            }

            public String getClassName() {
                return className;
            }

            public String getClassTypeName() {
                return classTypeName;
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

            public int getPlanStatus() {
                return planStatus;
            }

            public String getPlaybackUrl() {
                return playbackUrl;
            }
        }
    }
}
