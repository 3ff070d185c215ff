package com.zensalin.zk.app.android.mine.mine.entity;

import java.util.List;

/**
 * The lesson plan of one course.
 */
public class MyCourseInfoBean {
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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * planStatus: 1 to come, 2 in class, 3 finished.
         */
        public static class RowsBean {
            private String planDate;
            private String startMinute;
            private String endMinute;
            private String textbookName;
            private int planStatus;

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

            public int getPlanStatus() {
                return planStatus;
            }
        }
    }
}
