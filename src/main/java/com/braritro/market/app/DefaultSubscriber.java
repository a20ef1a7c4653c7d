package com.braritro.market.app;

import com.braritro.market.util.Logger;

import rx.Subscriber;

/**
 * A subscriber for work whose outcome needs no handling by default: errors are logged.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(e);
    }

    @Override
    public void onNext(T t) {
    }
}
