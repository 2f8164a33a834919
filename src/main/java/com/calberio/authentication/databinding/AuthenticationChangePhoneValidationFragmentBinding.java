/*
 * Declares the views and the view-model reference shared by bindings of the change-phone
 * validation layout. The constructor stores the views it is handed, and the view model is held in
 * a bindable field that subclasses fill in and read during binding.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.profile.phone.UpdatePhoneViewModel;

/**
 * All view fields are final and non-null, set once in the constructor.
 */
public abstract class AuthenticationChangePhoneValidationFragmentBinding extends ViewDataBinding {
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
    public final ScrollView rootScrollView;

    @NonNull
    public final TextView txtHint;

    @Bindable
    protected UpdatePhoneViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable listener slots the
     * binding keeps. Each view argument is stored as is in the field of the same name.
     */
    public AuthenticationChangePhoneValidationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnResendSubmit, MaterialButton btnResetSubmit, TextInputEditText emailInput,
            TextInputLayout emailInputLayout, TextView formHeader, Guideline guidelineEnd, Guideline guidelineStart,
            TextView loginError, MaterialCardView mainForm, ScrollView rootScrollView, TextView txtHint) {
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
        this.rootScrollView = rootScrollView;
        this.txtHint = txtHint;
    }
}
