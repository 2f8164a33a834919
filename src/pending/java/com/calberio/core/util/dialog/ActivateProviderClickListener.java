/*
 * Click listener that holds a network operator and a context and, on each click, hands both with
 * the clicked view to DialogsHelperKt$showActivateProviderAlert$3.onActivateClick.
 */
package com.calberio.core.util.dialog;

import android.content.Context;
import android.view.View;

import com.calberio.model.core.data.network.AppNetwork;

public final class ActivateProviderClickListener implements View.OnClickListener {
    public final AppNetwork.Operator operator;
    public final Context context;

    public ActivateProviderClickListener(final Context context, final AppNetwork.Operator operator) {
        this.operator = operator;
        this.context = context;
    }
    
    @Override
    public final void onClick(final View view) {
        final AppNetwork.Operator operator = this.operator;
        final Context context = this.context;
        DialogsHelperKt$showActivateProviderAlert$3.onActivateClick(operator, context, view);
    }

}
