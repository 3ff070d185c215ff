package com.zensalin.zk.app.android.mine.mine.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * The answer to a password change.
 */
public class UpdatePswBean extends BaseBean<Object> {
}
