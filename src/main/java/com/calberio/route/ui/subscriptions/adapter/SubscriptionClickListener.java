/*
 * Forwards clicks from subscription list rows to the intent callback, passing the item currently
 * bound to the view holder. One class serves several click targets through kind, but every branch
 * invokes intent with holder.getItem(): cases 0 to 5 and the default for any other value. The
 * clicked view argument is ignored.
 */
package com.calberio.route.ui.subscriptions.adapter;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final AdapterDelegateViewBindingViewHolder holder;
    public final Function1 intent;
    public final int kind;

    public SubscriptionClickListener(Function1 intent, AdapterDelegateViewBindingViewHolder holder, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        int kind = this.kind;
        AdapterDelegateViewBindingViewHolder holder = this.holder;
        Function1 intent = this.intent;
        // Because getItem() is read here rather than captured in the constructor, a holder rebound
        // to another item sends that new item.
        switch (kind) {
            case 0:
                intent.invoke(holder.getItem());
                return;
            case 1:
                intent.invoke(holder.getItem());
                return;
            case 2:
                intent.invoke(holder.getItem());
                return;
            case 3:
                intent.invoke(holder.getItem());
                return;
            case 4:
                intent.invoke(holder.getItem());
                return;
            case 5:
                intent.invoke(holder.getItem());
                return;
            default:
                intent.invoke(holder.getItem());
                return;
        }
    }
}
