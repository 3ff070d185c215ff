package com.zensalin.zk.app.android.mine.mine.entity;

import java.util.List;

/**
 * The student's orders.
 */
public class MyOrderListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private String paymentTime;
        private String orderPrice;
        private String paymentPrice;
        private String className;
        private String courseType;
        private String startTime;
        private String teacherName;
        private String teacherCover;
        private String classCover;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getPaymentPrice() {
            return paymentPrice;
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
    }
}
