package com.dranoza.dranoza.helpers;

import rx.Subscriber;

/**
 * Subscriber that handles various states of asynchronous loading in a type agnostic way.
 *
 * @param <T> type of the loaded value
 */
public class LoadableSubscriber<T> extends Subscriber {

    private final Loadable<T> loadable;
    private boolean gotUpdate;

    public LoadableSubscriber(Loadable<T> loadable) {
        this.loadable = loadable;
        // Loading is signalled at construction, before any subscription takes place.
        loadable.loading();
    }

    public interface Loadable<T> {
        void load(T value);
        void loading();
        void didNotLoad();
    }

    @Override
    public void onCompleted() {
        // Completing without any item counts as a failed load.
        if (! gotUpdate) {
            loadable.didNotLoad();
        }
    }

    @Override
    public void onError(Throwable e) {
        loadable.didNotLoad();
    }

    @Override
    public void onNext(Object o) {
        gotUpdate = true;
        // The cast is unchecked because Subscriber is raw here, so a wrong type only fails where
        // the value is used.
        loadable.load((T) o);
    }

}
