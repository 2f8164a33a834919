/*
 * Declares the base binding type for a change-phone layout. It holds public final references to
 * the layout's views, filled once by the constructor, and a protected view-model slot. Storing and
 * binding the view model is left to a concrete subclass.
 */
package com.calberio.authentication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel;

/**
 * Abstract, so variable setting and executeBindings come from a subclass, in the way
 * AuthenticationChangePasswordFragmentBindingImpl extends its own base.
 */
public abstract class AuthenticationChangePhoneFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnResetSubmit;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText countryCodeInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout countryCodeInputLayout;
    @NonNull
    public final android.widget.TextView formHeader;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final android.widget.TextView loginError;
    @NonNull
    public final com.google.android.material.card.MaterialCardView mainForm;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;
    @NonNull
    public final android.widget.TextView phoneNumberReason;
    /**
     * Holds the view model a subclass setter stores. It stays null until then.
     */
    protected UpdatePhoneViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in the field of the same name. A subclass passes them
     * in this order from its mapped bindings array, so the parameter order and the array indices
     * must stay in step.
     */
    public AuthenticationChangePhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnResetSubmit
        , com.google.android.material.textfield.TextInputEditText countryCodeInput
        , com.google.android.material.textfield.TextInputLayout countryCodeInputLayout
        , android.widget.TextView formHeader
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , android.widget.TextView loginError
        , com.google.android.material.card.MaterialCardView mainForm
        , com.google.android.material.textfield.TextInputEditText phoneInput
        , com.google.android.material.textfield.TextInputLayout phoneInputLayout
        , android.widget.TextView phoneNumberReason
    ) {
        // _localFieldCount sizes the base class's table of observable registrations, with one slot
        // for each id the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetSubmit = btnResetSubmit;
        this.countryCodeInput = countryCodeInput;
        this.countryCodeInputLayout = countryCodeInputLayout;
        this.formHeader = formHeader;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.loginError = loginError;
        this.mainForm = mainForm;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneNumberReason = phoneNumberReason;
    }
}
