/*
 * Holds the views and the view-model variable of the validation-code screen for a subclass that
 * binds them. The subclass passes every view reference once through the constructor, and the
 * fields never change after that.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.register.RegistrationViewModel;

public abstract class AuthenticationValidationCodeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnResendSubmit;
    @NonNull
    public final MaterialButton btnResetSubmit;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextView formHeader;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final TextView loginError;
    @NonNull
    public final MaterialCardView mainForm;
    @NonNull
    public final TextView txtHint;
    @Bindable
    protected RegistrationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass watches;
     * AuthenticationValidationCodeFragmentBindingImpl passes 5.
     */
    public AuthenticationValidationCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnResendSubmit, MaterialButton btnResetSubmit, TextInputEditText emailInput,
        TextInputLayout emailInputLayout, TextView formHeader, Guideline guidelineEnd,
        Guideline guidelineStart, TextView loginError, MaterialCardView mainForm, TextView txtHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResendSubmit = btnResendSubmit;
        this.btnResetSubmit = btnResetSubmit;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.formHeader = formHeader;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.loginError = loginError;
        this.mainForm = mainForm;
        this.txtHint = txtHint;
    }
}
