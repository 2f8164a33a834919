/*
 * Click listener that pairs an adapter view holder and a callback with an integer chosen at
 * construction. On each click it passes the holder, the callback and the clicked view to one of
 * two static handlers of SubscriptionAdapterKt$locationDelegate$2.
 */
package com.calberio.feature.transport.roadalerts.adapter;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * Set through the third constructor argument, after the callback and the holder.
     */
    public final int action;
    public final Function1 callback;
    public final AdapterDelegateViewBindingViewHolder holder;

    public SubscriptionClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder, int i) {
        this.action = i;
        this.callback = function1;
        this.holder = adapterDelegateViewBindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder = this.holder;
        Function1 function1 = this.callback;
        // 0 calls onContainerClick. Any other value, for example 1 or -5, calls onValueClick.
        switch (i) {
            case 0:
                SubscriptionAdapterKt$locationDelegate$2.onContainerClick(adapterDelegateViewBindingViewHolder, function1, view);
                return;
            default:
                SubscriptionAdapterKt$locationDelegate$2.onValueClick(adapterDelegateViewBindingViewHolder, function1, view);
                return;
        }
    }
}
