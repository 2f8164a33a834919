/*
 * Passes the result item bound to the holder to the intent callback when its view is clicked.
 */
package com.calberio.route.ui.result;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * Transmet un clic sur un item journey du résultat au delegate `journeyDelegate`, avec [intent].
 */
public final class ResultJourneyClickListener implements View.OnClickListener {
    public final Function1 intent;
    public final AdapterDelegateViewBindingViewHolder holder;

    public ResultJourneyClickListener(Function1 intent, AdapterDelegateViewBindingViewHolder holder) {
        this.intent = intent;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        Function1 intent = this.intent;
        // The item is looked up on each click, so it reflects whatever the holder is bound to at
        // that moment.
        intent.invoke(holder.getItem());
    }
}
