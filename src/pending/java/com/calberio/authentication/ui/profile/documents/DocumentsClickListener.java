package com.calberio.authentication.ui.profile.documents;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * One listener class serves several click targets; kind picks the handler and decides what type
 * target must hold, so a mismatch fails with ClassCastException on click.
 */
public final class DocumentsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DocumentsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UserProfileDocumentsAdapterKt$emptyIbanAdapter$2.onClick((Function0) this.target, view);
                return;
            case 1:
                UserProfileDocumentsAdapterKt$emptyIdentityProofAdapter$2$1.onClick((Function0) this.target, view);
                return;
            case 2:
                UserProfileDocumentsAdapterKt$identityProofAdapter$2$1.onClick((Function0) this.target, view);
                return;
            // Every kind other than 0, 1 and 2 lands here and expects target to be an
            // InputIbanFragment.
            default:
                InputIbanFragment.onButtonClick((InputIbanFragment) this.target, view);
                return;
        }
    }
}
