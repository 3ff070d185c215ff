package com.zensalin.zk.app.android.login.entity;

import com.zensalin.zk.app.android.base.BaseBean;

/**
 * The app version answer; only the wrapper is kept, nobody reads it.
 */
public class AppVersionBean extends BaseBean<Object> {
}
