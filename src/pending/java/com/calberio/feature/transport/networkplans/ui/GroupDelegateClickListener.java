/*
 * Click listener that stores an adapter view holder and a callback, and passes both along with the
 * clicked view to the static NetworkPlansAdapterKt$groupDelegate$2.onClick. The listener itself
 * holds no logic.
 */
package com.calberio.feature.transport.networkplans.ui;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class GroupDelegateClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final AdapterDelegateViewBindingViewHolder holder;

    public GroupDelegateClickListener(Function1 function1, AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder) {
        this.callback = function1;
        this.holder = adapterDelegateViewBindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The holder is passed before the callback, the reverse of the constructor's argument
        // order.
        NetworkPlansAdapterKt$groupDelegate$2.onClick(this.holder, this.callback, view);
    }
}
