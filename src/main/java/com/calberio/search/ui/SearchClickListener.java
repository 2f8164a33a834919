/*
 * Routes a click to one of four static handlers chosen by kind, so one listener class serves three
 * list delegates and the search screen. The handler's arguments are stored as untyped objects and
 * cast only when a click arrives. A kind paired with the wrong arguments therefore fails at click
 * time with a ClassCastException, not at construction.
 */
package com.calberio.search.ui;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class SearchClickListener implements android.view.View.OnClickListener {
    /**
     * Selects which click handler the click is dispatched to
     */
    public final int kind;
    /**
     * For kinds 0 to 2 this is the Function1 passed to the delegate handler; for every other kind
     * it must be the SearchActivity.
     */
    public final Object arg1;
    /**
     * Holds the view holder for kinds 0 to 2 and is not read for any other kind.
     */
    public final Object arg2;

    public SearchClickListener(Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function1 fun1 = (Function1) arg1;
                AdapterDelegateViewBindingViewHolder delegate = (AdapterDelegateViewBindingViewHolder) arg2;
                PlaceDelegateBlock.Companion.handleClick(delegate, fun1, view);
                break;
            }
            case 1: {
                Function1 fun1 = (Function1) arg1;
                AdapterDelegateViewBindingViewHolder delegate = (AdapterDelegateViewBindingViewHolder) arg2;
                SearchMapDelegateBlock.Companion.handleClick(delegate, fun1, view);
                break;
            }
            // The casts are written in a different order, but the handler receives holder,
            // function and view in the same order as kinds 0 and 1.
            case 2: {
                AdapterDelegateViewBindingViewHolder delegate = (AdapterDelegateViewBindingViewHolder) arg2;
                Function1 fun1 = (Function1) arg1;
                UserPositionDelegateBlock.Companion.handleClick(delegate, fun1, view);
                break;
            }
            // Any kind other than 0, 1 or 2, including negative values, ends up here.
            default:
                SearchActivity.handleClick((SearchActivity) arg1, view);
        }
    }
}
