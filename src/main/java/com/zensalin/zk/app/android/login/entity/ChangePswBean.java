package com.zensalin.zk.app.android.login.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * The answer to a password reset with an SMS code.
 */
public class ChangePswBean extends BaseBean<Object> {
}
