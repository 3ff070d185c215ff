package com.zensalin.zk.app.android.login.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * The answer to an SMS code request: code "0" when the code was sent.
 */
public class CodeBean extends BaseBean<Object> {
}
