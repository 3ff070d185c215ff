package com.zensalin.zk.app.android.base;

import rx.Subscriber;

/**
 * The app's request subscriber: a finished request needs no handling, errors and results are the
 * subclass's.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }
}
