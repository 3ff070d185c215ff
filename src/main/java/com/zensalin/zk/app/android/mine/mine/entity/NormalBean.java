package com.zensalin.zk.app.android.mine.mine.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * An answer that carries only its code and message.
 */
public class NormalBean extends BaseBean<Object> {
}
