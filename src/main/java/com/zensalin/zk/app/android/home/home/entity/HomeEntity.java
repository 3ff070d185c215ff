/*
 * Holds the home answer as BaseBean data, where DataBean is at once the answer and a row of a
 * multi-item list. getItemType is what the BaseRecyclerViewAdapterHelper multi-item adapter reads
 * to choose a row's layout. The setters let a row be built holding one section, such as banners,
 * the next class, new courses or teachers. BannerListBean extends AdvertisingListBean, and
 * NewCourseBean.RowsBean extends the course list row, so they share those fields.
 */
package com.zensalin.zk.app.android.home.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zensalin.zk.app.android.base.BaseBean;
import com.zensalin.zk.app.android.course.course.entity.CourseMainBean;

import java.util.List;

/**
 * The home page.
 */
public class HomeEntity extends BaseBean<HomeEntity.DataBean> {
    /**
     * The answer's data, and also one row of the home list: itemType picks the row's layout.
     */
    public static class DataBean implements MultiItemEntity {
        /**
         * Stays 0 until setItemType is called or the answer supplies it.
         */
        private int itemType;
        private List<BannerListBean> bannerList;
        private String courseDetailType;
        /**
         * This is the nested HomeEntity.DataBean.CourseDetailBean, the next class, not the course
         * entity of the same name, so imports must pick the right one.
         */
        private CourseDetailBean courseDetail;
        private NewCourseBean newCourse;
        private TeacherBean teacher;
        /**
         * padShow and advertisingList have no setters, so a row built by hand leaves them null.
         */
        private String padShow;
        private List<AdvertisingListBean> advertisingList;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public String getCourseDetailType() {
            return courseDetailType;
        }

        public void setCourseDetailType(String courseDetailType) {
            this.courseDetailType = courseDetailType;
        }

        public CourseDetailBean getCourseDetail() {
            return courseDetail;
        }

        public void setCourseDetail(CourseDetailBean courseDetail) {
            this.courseDetail = courseDetail;
        }

        public NewCourseBean getNewCourse() {
            return newCourse;
        }

        public void setNewCourse(NewCourseBean newCourse) {
            this.newCourse = newCourse;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public String getPadShow() {
            return padShow;
        }

        public List<AdvertisingListBean> getAdvertisingList() {
            return advertisingList;
        }

        /**
         * The ad dialog's picture; bannerContentType 1 opens bannerUrl, 2 the course classId.
         */
        public static class AdvertisingListBean {
            /**
             * The ad dialog reads these four fields, and so do the banners through BannerListBean.
             */
            private String bannerCover;
            /**
             * An absent type stays 0, which is neither 1 nor 2.
             */
            private int bannerContentType;
            private String bannerUrl;
            private String classId;

            public String getBannerCover() {
                return bannerCover;
            }

            public int getBannerContentType() {
                return bannerContentType;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public String getClassId() {
                return classId;
            }
        }

        /**
         * A banner: a picture that opens its target like the ad's, with the course's name.
         */
        public static class BannerListBean extends AdvertisingListBean {
            /**
             * The only field a banner adds; MyBannerAdapter shows the cover and not this name.
             */
            private String className;

            public String getClassName() {
                return className;
            }
        }

        /**
         * The student's next class; classRoomCountdown in seconds.
         */
        public static class CourseDetailBean {
            private String planId;
            private String className;
            private String packageType;
            private String classTime;
            private String classCover;
            private String teacherName;
            private String teacherCover;
            /**
             * An int count of seconds, so 90 means one minute thirty; an absent value also reads
             * as 0.
             */
            private int classRoomCountdown;

            public String getPlanId() {
                return planId;
            }

            public String getClassName() {
                return className;
            }

            public String getPackageType() {
                return packageType;
            }

            public String getClassTime() {
                return classTime;
            }

            public String getClassCover() {
                return classCover;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherCover() {
                return teacherCover;
            }

            public int getClassRoomCountdown() {
                return classRoomCountdown;
            }
        }

        /**
         * Its rows reuse the course list row through RowsBean, a separate type with the same
         * fields.
         */
        public static class NewCourseBean {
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

        /**
         * Teacher rows carry only an id and a cover.
         */
        public static class TeacherBean {
            private List<RowsBeanX> rows;

            public List<RowsBeanX> getRows() {
                return rows;
            }

            public static class RowsBeanX {
                private String teacherId;
                private String teacherCover;

                public String getTeacherId() {
                    return teacherId;
                }

                public String getTeacherCover() {
                    return teacherCover;
                }
            }
        }
    }
}
