/*
 * Shared error handler for network subscribers; it turns the exceptions raised by JsonInterceptor
 * or by a missing network into a login screen or a toast.
 */
package com.zensalin.zk.app.android.net;

import android.view.Gravity;

import com.hjq.toast.ToastUtils;
import com.zensalin.zk.app.android.base.BaseSubscriber;
import com.zensalin.zk.app.android.base.XgApplication;
import com.zensalin.zk.app.android.login.ui.LoginActivity;

/**
 * @describe ：网络数据抽象类
 */
public abstract class NetWorkSubscriber<T> extends BaseSubscriber<T> {

    /*
     *   --------------------------------------------------
     *   #
     *   #  onError  网络异常问题
     *   #
     *  --------------------------------------------------
     */
    @Override
    public void onError(Throwable e) {
        // Server code 1000 ends up here; the login screen is opened from the application context,
        // not from an activity.
        if (e instanceof LoginTimeOutException) {
            //去做退出通知
            LoginActivity.start(XgApplication.getContext());
            ToastUtils.show("您的账号已在另一台设备登录！");
            e.printStackTrace();
        } else if (e instanceof NoNetworkException) {
            // Toasts appear only when onError runs on the thread named main; on other threads this
            // error is dropped without output.
            if (Thread.currentThread().getName().equals("main")) {
                ToastUtils.show("网络连接异常，请检查网络设置");
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            }
        } else {
            if (Thread.currentThread().getName().equals("main")) {
                ToastUtils.show(e.getMessage());
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            }
            e.printStackTrace();
        }
    }
}
