/*
 * Hands every touch event, together with the view holder and the start-drag listener, to
 * SettingsAdapterKtKt.handleReorderTouch and returns that method's result.
 */
package com.calberio.homearoundme.ui.home.settings;

import android.view.MotionEvent;
import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class DragTouchListener implements View.OnTouchListener {
    public final OnStartDragListener listener;
    public final AdapterDelegateViewBindingViewHolder holder;

    public DragTouchListener(
            AdapterDelegateViewBindingViewHolder holder,
            OnStartDragListener listener
    ) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the event was consumed, so the view's own onTouchEvent is
        // skipped for it.
        return SettingsAdapterKtKt.handleReorderTouch(listener, holder, view, motionEvent);
    }
}
