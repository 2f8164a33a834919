/*
 * Delivers each value set on it to a single observer, once. setValue raises the pending flag
 * before dispatch, and each registered wrapper tries to clear it. Only the first wrapper succeeds,
 * so later observers get nothing, and neither do replays after a lifecycle restart.
 */
package com.calberio.sdk.data.commons;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calberio.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    // Ne notifie qu'une fois par valeur posée via setValue.
    private void notifyIfPending(Observer observer, Object self) {
        if (mPending.compareAndSet(true, false)) {
            observer.onChanged(self);
        }
    }

    public void call() {
        // Emits a null value, for events that carry no data.
        setValue(null);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Timber.w(new Exception("Multiple observers registered but only one will be notified of changes."));
        }
        super.observe(owner, value -> notifyIfPending(observer, value));
    }

    @Override
    public void setValue(T value) {
        mPending.set(true);
        super.setValue(value);
    }
}
