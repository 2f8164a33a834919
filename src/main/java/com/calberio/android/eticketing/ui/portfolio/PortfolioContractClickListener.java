package com.calberio.android.eticketing.ui.portfolio;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * One listener class for both quantity buttons of a contract row; mode selects minus or plus.
 */
public final class PortfolioContractClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 action;

    public PortfolioContractClickListener(Function1 function1, int i) {
        this.mode = i;
        this.action = function1;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Function1 function1 = this.action;
        switch (i) {
            case 0:
                // Mode 0 decrements; every other value is treated as plus.
                PortfolioAdapterKt.onMinusClicked(view, function1);
                return;
            default:
                PortfolioAdapterKt.onPlusClicked(view, function1);
                return;
        }
    }
}
