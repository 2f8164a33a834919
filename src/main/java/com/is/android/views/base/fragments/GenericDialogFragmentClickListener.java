/*
 * Forwards a click to one of two handlers on a GenericDialogFragment, chosen by the index fixed at
 * construction, and passes the clicked view along.
 */
package com.is.android.views.base.fragments;

import android.view.View;

public final class GenericDialogFragmentClickListener implements View.OnClickListener {

    public final int index;
    public final GenericDialogFragment fragment;

    public GenericDialogFragmentClickListener(GenericDialogFragment genericDialogFragment, int index) {
        this.index = index;
        this.fragment = genericDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.onPrimaryViewClick(view);
                return;
            // Any index other than 0, including negative ones, lands here and calls
            // onSecondaryViewClick.
            default:
                this.fragment.onSecondaryViewClick(view);
                return;
        }
    }
}
