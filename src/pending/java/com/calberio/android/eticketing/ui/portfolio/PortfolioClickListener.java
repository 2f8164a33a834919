/*
 * Click listener whose two Object fields are read differently depending on mode, so one class
 * covers both a contract-row click and a fragment view click.
 */
package com.calberio.android.eticketing.ui.portfolio;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PortfolioClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public PortfolioClickListener(Object target, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects target to be a Function1 and extra to be a Function0. Any other
                // mode expects a PortfolioFragment and a Context. A mismatched pair throws
                // ClassCastException when the view is clicked.
                PortfolioAdapterKt$contractsDelegate$1$4.onContractClicked((Function1) this.target, (Function0) this.extra, view);
                return;
            default:
                PortfolioFragment.handleViewClick((PortfolioFragment) this.target, (Context) this.extra, view);
                return;
        }
    }
}
