package com.zensalin.zk.app.android.course.course.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * The answer to an order paid with an exchange code: data is the order number.
 */
public class CoursePay extends BaseBean<String> {
}
