/*
 * Click listener for an OD chooser row that keeps the row's view holder and an action. On each
 * click it passes both, with the clicked view, to ODChooserAdapterKt.onRootClick. Both fields are
 * fixed at construction, so one instance serves exactly one holder and action.
 */
package com.calberio.android.eticketing.ui.od;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class OdChooserClickListener implements View.OnClickListener {
    public final AdapterDelegateViewBindingViewHolder viewHolder;
    public final Function1 action;

    public OdChooserClickListener(Function1 action, AdapterDelegateViewBindingViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ODChooserAdapterKt.onRootClick(this.viewHolder, this.action, view);
    }
}
