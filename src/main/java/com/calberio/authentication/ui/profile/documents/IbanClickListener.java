/*
 * Handles a click in the IBAN screens, with the action chosen by the kind given at construction:
 * kind 0 passes the clicked IBAN document's id to a one-argument callback, and any other kind asks
 * the fragment's view model to send the IBAN.
 */
package com.calberio.authentication.ui.profile.documents;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.calberio.authentication.data.profile.UserDocument;
import com.calberio.authentication.databinding.InputIbanFragmentBinding;

import kotlin.jvm.functions.Function1;

public final class IbanClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Read only for kind 0, where it must be the adapter view holder of the clicked row.
     */
    public final Object argument;

    public IbanClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(((UserDocument.Iban) ((AdapterDelegateViewBindingViewHolder) this.argument).getItem()).getId());
                return;
            default:
                ((InputIbanFragment) this.target).getViewModel().sendIban();
                return;
        }
    }
}
