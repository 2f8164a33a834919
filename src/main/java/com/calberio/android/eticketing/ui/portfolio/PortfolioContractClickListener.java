/*
 * Click listener shared by the minus and plus controls of a portfolio contract row. The mode set
 * at construction picks the handler, and the action is passed along with the clicked view.
 */
package com.calberio.android.eticketing.ui.portfolio;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PortfolioContractClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 action;

    public PortfolioContractClickListener(Function1 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Function1 action = this.action;
        // Only mode 0 selects onMinusClicked; every other value, such as 1 or -1, goes to
        // onPlusClicked.
        switch (mode) {
            case 0:
                PortfolioAdapterKt.onMinusClicked(view, action);
                return;
            default:
                PortfolioAdapterKt.onPlusClicked(view, action);
                return;
        }
    }
}
