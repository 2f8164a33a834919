/*
 * Runs one of several click actions, chosen by the kind fixed at construction: kinds 0, 1 and 2
 * invoke the stored no-argument function, and any other kind asks the stored fragment's view model
 * to send the IBAN.
 */
package com.calberio.authentication.ui.profile.documents;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DocumentsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DocumentsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target must match the kind, a Function0 for 0 to 2 and an InputIbanFragment
        // otherwise, or the cast throws ClassCastException at click time.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;
            case 2:
                ((Function0) this.target).invoke();
                return;
            default:
                ((InputIbanFragment) this.target).getViewModel().sendIban();
                return;
        }
    }
}
