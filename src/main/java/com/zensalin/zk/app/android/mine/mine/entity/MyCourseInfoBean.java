/*
 * Gson fills data.rows with the course's lessons. Each RowsBean inherits every field of
 * CourseDetailBean's CourseDetailEntity and adds planStatus.
 */
package com.zensalin.zk.app.android.mine.mine.entity;

import com.zensalin.zk.app.android.base.BaseBean;
import com.zensalin.zk.app.android.course.course.entity.CourseDetailBean;

import java.util.List;

/**
 * The lesson plan of one course.
 */
public class MyCourseInfoBean extends BaseBean<MyCourseInfoBean.DataBean> {
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * planStatus: 1 to come, 2 in class, 3 finished.
         */
        public static class RowsBean extends CourseDetailBean.DataBean.CourseDetailEntity {
            /**
             * Reads 0 when the answer omits it, a value outside the three states listed above.
             */
            private int planStatus;

            public int getPlanStatus() {
                return planStatus;
            }
        }
    }
}
