/*
 * Forwards a click to LineAdapterKtKt.onLineViewClick with the stored no-argument callback. Both
 * branches of the switch make that same call, so delegateIndex does not change what runs.
 */
package com.calberio.homearoundme.ui.aroundme.adapter;

import android.view.View;

import kotlin.jvm.functions.Function0;

/* delegateIndex 0 handles a line item, any other value the "more lines" item. */
public final class LineClickListener implements View.OnClickListener {
    public final int delegateIndex;
    public final Function0 callback;

    /**
     * The index is stored as given, with no range check, since every value leads to the same
     * handler.
     */
    public LineClickListener(Function0 callback, int index) {
        delegateIndex = index;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int index = this.delegateIndex;
        Function0 callback = this.callback;
        switch (index) {
            case 0:
                LineAdapterKtKt.onLineViewClick(callback, view);
                return;
            default:
                LineAdapterKtKt.onLineViewClick(callback, view);
                return;
        }
    }
}
