/*
 * Forwards a click, along with its view holder and callback, to one of two handlers chosen by
 * delegateIndex. Every index from 0 through 20 goes to AroundMeAdapterKt.onItemViewClick, and any
 * other value, negative ones included, goes to CategoryAdapterKtKt.onCategoryViewClick. The
 * two-argument constructor fixes the index at 21 and so always takes the category path. The
 * three-argument constructor stores whatever index it is given.
 */
package com.calberio.homearoundme.ui.aroundme.adapter;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

/* Shared click listener; delegateIndex selects which adapter delegate handles the click. */
public final class DelegateClickListener implements View.OnClickListener {
    /**
     * Set once at construction; only whether it falls within 0 to 20 changes which handler runs.
     */
    public final int delegateIndex;
    public final AdapterDelegateViewBindingViewHolder holder;
    /**
     * A raw Function1 passed through unchanged; its argument type is decided by the handler that
     * invokes it.
     */
    public final Function1 callback;

    /**
     * Takes holder before callback, the reverse of the three-argument constructor, but both assign
     * the same fields.
     */
    public DelegateClickListener(AdapterDelegateViewBindingViewHolder holder, Function1 callback) {
        // 21 falls through to the category delegate
        delegateIndex = 21;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int index = delegateIndex;
        AdapterDelegateViewBindingViewHolder holder = this.holder;
        Function1 callback = this.callback;
        // All 21 numbered cases make the same call, so for example index 7 and index 20 behave
        // alike, while index 21 or -1 reaches the default branch.
        switch (index) {
            case 0:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 1:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 2:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 3:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 4:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 5:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 6:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 7:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 8:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 9:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 10:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 11:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 12:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 13:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 14:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 15:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 16:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 17:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 18:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 19:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            case 20:
                AroundMeAdapterKt.onItemViewClick(holder, callback, view);
                return;
            // Reached by every value outside 0 to 20, including the 21 set by the two-argument
            // constructor.
            default:
                CategoryAdapterKtKt.onCategoryViewClick(holder, callback, view);
                return;
        }
    }

    /**
     * Used where the caller picks the delegate; an index from 0 to 20 gives the item handler and
     * any other value gives the category handler.
     */
    public DelegateClickListener(Function1 callback, AdapterDelegateViewBindingViewHolder holder, int index) {
        delegateIndex = index;
        this.callback = callback;
        this.holder = holder;
    }
}
