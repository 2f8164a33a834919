/*
 * Declares the view references for a phone-number form: country code and phone inputs with their
 * layouts, two header texts, a login error text, two guidelines, the card holding the form and a
 * submit button. It also holds the RegistrationViewModel slot mViewModel. The class is abstract
 * and contains no binding logic, so a concrete subclass supplies the views through the constructor
 * and binds mViewModel.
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

public abstract class AuthenticationCreatePhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResetSubmit;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextInputLayout countryCodeInputLayout;

  @NonNull
  public final AppCompatTextView formHeader;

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

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * Protected so that a subclass can read it while binding. It stays null until assigned.
   */
  protected RegistrationViewModel mViewModel;

  public AuthenticationCreatePhoneFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetSubmit, TextInputEditText countryCodeInput,
      TextInputLayout countryCodeInputLayout, AppCompatTextView formHeader,
      AppCompatTextView formHeaderHint, Guideline guidelineEnd, Guideline guidelineStart,
      TextView loginError, MaterialCardView mainForm, TextInputEditText phoneInput,
      TextInputLayout phoneInputLayout) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    // Each view below is assigned once here and never changes afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetSubmit = btnResetSubmit;
    this.countryCodeInput = countryCodeInput;
    this.countryCodeInputLayout = countryCodeInputLayout;
    this.formHeader = formHeader;
    this.formHeaderHint = formHeaderHint;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
  }
}
