/*
 * Holds typed references to the views of a password-reset layout, and a bindable slot for its
 * ResetPasswordViewModel. Each view field is final and assigned once, from the views a subclass
 * extracts and passes to the constructor. That subclass writes mViewModel through its
 * setViewModel.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.ui.password.ResetPasswordViewModel;

/**
 * Abstract; only a subclass can extract the views from a root and supply them.
 */
public abstract class AuthenticationResetPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnResetSubmit;
    @NonNull
    public final TextView formHeader;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final com.google.android.material.card.MaterialCardView mainForm;
    @NonNull
    public final TextView passwordError;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;
    @NonNull
    public final TextView resetHelp;
    @NonNull
    public final ScrollView rootScrollView;
    /**
     * Null until a view model is set. The subclass reads it on each binding pass and inside its
     * click and text callbacks.
     */
    @Bindable
    protected ResetPasswordViewModel mViewModel;

    public AuthenticationResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnResetSubmit
        , TextView formHeader
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , com.google.android.material.card.MaterialCardView mainForm
        , TextView passwordError
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputLayout passwordInputLayout
        , TextView resetHelp
        , ScrollView rootScrollView
    ) {
        // _localFieldCount tells the base how many observable slots the subclass registers; the
        // implementation here passes 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetSubmit = btnResetSubmit;
        this.formHeader = formHeader;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.mainForm = mainForm;
        this.passwordError = passwordError;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.resetHelp = resetHelp;
        this.rootScrollView = rootScrollView;
    }

}
