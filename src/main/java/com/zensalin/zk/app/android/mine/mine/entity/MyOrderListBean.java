/*
 * Unlike MyCourseBean, data here is the list itself, with no rows wrapper. Each order inherits
 * every course field of MyCourseBean's RowsBean and adds its number, payment time and two prices.
 */
package com.zensalin.zk.app.android.mine.mine.entity;

import com.zensalin.zk.app.android.base.BaseBean;

import java.util.List;

/**
 * The student's orders.
 */
public class MyOrderListBean extends BaseBean<List<MyOrderListBean.DataBean>> {
    /**
     * An order, with the class it bought.
     */
    public static class DataBean extends MyCourseBean.DataBean.RowsBean {
        private String orderNo;
        private String paymentTime;
        /**
         * Prices come as strings and are returned unchanged.
         */
        private String orderPrice;
        private String paymentPrice;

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
    }
}
