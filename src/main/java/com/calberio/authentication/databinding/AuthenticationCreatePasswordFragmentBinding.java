/*
 * Holds typed references to the create-password screen's views (the submit button, the password
 * and confirmation inputs with their layouts, the header, the guidelines and the form card) along
 * with the RegistrationViewModel they bind to. Subclasses supply the views from the mapped layout
 * and perform the actual binding.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.register.RegistrationViewModel;

public abstract class AuthenticationCreatePasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnLoginSubmit;
    @NonNull
    public final TextInputEditText changePasswordConfirmation;
    @NonNull
    public final TextInputLayout confirmPasswordInputLayout;
    @NonNull
    public final TextView formHeader;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final MaterialCardView mainForm;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    /**
     * Stays null until a view model is assigned through a subclass, so binding code must handle
     * its absence.
     */
    protected RegistrationViewModel mViewModel;

    public AuthenticationCreatePasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnLoginSubmit
        , TextInputEditText changePasswordConfirmation
        , TextInputLayout confirmPasswordInputLayout
        , TextView formHeader
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , MaterialCardView mainForm
        , TextInputEditText passwordInput
        , TextInputLayout passwordInputLayout
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register; the views arrive already found in the layout and are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginSubmit = btnLoginSubmit;
        this.changePasswordConfirmation = changePasswordConfirmation;
        this.confirmPasswordInputLayout = confirmPasswordInputLayout;
        this.formHeader = formHeader;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.mainForm = mainForm;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
    }
}
