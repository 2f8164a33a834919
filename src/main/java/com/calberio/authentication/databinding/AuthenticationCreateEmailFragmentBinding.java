/*
 * Holds the views of the registration email step as final fields, together with the
 * RegistrationViewModel they are bound with. Setting that view model and running the binding
 * passes are left to a subclass. The subclass constructor passes in each view already cast, along
 * with the count of observables it tracks.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.register.RegistrationViewModel;

/**
 * Binding of authentication_create_email_fragment, the registration's email step.
 */
public abstract class AuthenticationCreateEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResetSubmit;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final AppCompatTextView formHeaderHint;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final MaterialCardView mainForm;

  /**
   * Set by an implementing class's setViewModel; null until that is called.
   */
  protected RegistrationViewModel mViewModel;

  public AuthenticationCreateEmailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetSubmit, TextInputEditText emailInput,
      TextInputLayout emailInputLayout, TextView formHeader, AppCompatTextView formHeaderHint,
      Guideline guidelineEnd, Guideline guidelineStart, TextView loginError,
      MaterialCardView mainForm) {
    // The local field count tells the base class how many observables the subclass may register,
    // so it must match the local ids the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetSubmit = btnResetSubmit;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.formHeader = formHeader;
    this.formHeaderHint = formHeaderHint;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
  }

  public abstract void setViewModel(RegistrationViewModel viewModel);
}
