package com.melrodex.nfclib;

import com.melrodex.nfcagent.model.SecureElement;
import com.melrodex.nfclib.response.MelrodexError;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base for asynchronous results; each instance gets a distinct id from a shared counter.
 */
public abstract class Callback<T> {
    /**
     * Unique identification number for this Callback instance
     */
    final long id;
    static final AtomicLong NEXT_ID = new AtomicLong(0);

    private Object tag;

    protected boolean useApdu = false;

    public long getId() {
        return id;
    }

    {
        // Runs for every subclass instance, including anonymous ones; getAndIncrement keeps ids
        // distinct across threads.
        id = NEXT_ID.getAndIncrement();
    }

    /**
     * Allows binding of a custom object to this callback.
     * Binding can be useful when triggering actions that need some form
     * of state for later handling.
     */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFailure(MelrodexError melrodexError);

    /**
     * Empty by default so subclasses only override it when they want progress reports.
     */
    protected void onProgress(int action, String message, SecureElement currentSE, int progress) {
    }
}
