/*
 * Forwards a click in a multi-via list row to the intent callback, passing the item currently
 * bound to the view holder. The item is read at click time, not at construction, so a rebound
 * holder reports its new item. Every kind value, including values outside 0 and 1, takes the same
 * path.
 */
package com.calberio.route.ui.multivia;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class MultiViaClickListener implements View.OnClickListener {
    public final AdapterDelegateViewBindingViewHolder holder;
    public final Function1 intent;
    public final int kind;

    public MultiViaClickListener(Function1 intent, AdapterDelegateViewBindingViewHolder holder, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        int kind = this.kind;
        AdapterDelegateViewBindingViewHolder holder = this.holder;
        Function1 intent = this.intent;
        switch (kind) {
            case 0:
                intent.invoke(holder.getItem());
                return;
            case 1:
                intent.invoke(holder.getItem());
                return;
            default:
                intent.invoke(holder.getItem());
                return;
        }
    }
}
