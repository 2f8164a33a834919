/*
 * Holds the views of the profile-creation form together with a bindable RegistrationViewModel. The
 * views fall into groups: text inputs paired with their layouts, switches paired with texts, a
 * submit button, an error text, layout guidelines and two cards. The class is abstract, so it is
 * built through a subclass. That subclass passes each located view to the constructor, which
 * assigns every view to its final field in one step.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.register.RegistrationViewModel;

/**
 * Declares no binding logic of its own, so a subclass must supply the ViewDataBinding methods such
 * as executeBindings.
 */
public abstract class AuthenticationCreateProfileFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so a binding instance stays tied to
   * one inflated layout.
   */
  @NonNull
  public final SwitchCompat ageVerificationCheck;

  @NonNull
  public final TextView ageVerificationText;

  /**
   * Despite its name, this is the TextInputLayout. The editable field is birthdateText.
   */
  @NonNull
  public final TextInputLayout birthdateInputText;

  @NonNull
  public final TextInputEditText birthdateText;

  @NonNull
  public final MaterialButton btnLoginSubmit;

  /**
   * Pairs with cguText. ageVerificationCheck and privacyCheck follow the same switch-plus-text
   * pattern.
   */
  @NonNull
  public final SwitchCompat cguCheck;

  @NonNull
  public final TextView cguText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText firstnameInput;

  @NonNull
  public final TextInputLayout firstnameInputLayout;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputEditText lastnameInput;

  @NonNull
  public final TextInputLayout lastnameInputLayout;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextView mentionsLegales;

  @NonNull
  public final MaterialCardView privacyCardView;

  @NonNull
  public final SwitchCompat privacyCheck;

  @NonNull
  public final TextView privacyText;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * The view parameters are in alphabetical order of their field names. Several share a type, such
   * as the TextInputEditText inputs, so a caller that swaps two arguments still compiles.
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass may register.
   */
  public AuthenticationCreateProfileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat ageVerificationCheck, TextView ageVerificationText,
      TextInputLayout birthdateInputText, TextInputEditText birthdateText,
      MaterialButton btnLoginSubmit, SwitchCompat cguCheck, TextView cguText,
      TextInputEditText emailInput, TextInputLayout emailInputLayout,
      TextInputEditText firstnameInput, TextInputLayout firstnameInputLayout, TextView formHeader,
      Guideline guidelineEnd, Guideline guidelineStart, TextInputEditText lastnameInput,
      TextInputLayout lastnameInputLayout, TextView loginError, MaterialCardView mainForm,
      TextView mentionsLegales, MaterialCardView privacyCardView, SwitchCompat privacyCheck,
      TextView privacyText) {
    // The base constructor must run before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageVerificationCheck = ageVerificationCheck;
    this.ageVerificationText = ageVerificationText;
    this.birthdateInputText = birthdateInputText;
    this.birthdateText = birthdateText;
    this.btnLoginSubmit = btnLoginSubmit;
    this.cguCheck = cguCheck;
    this.cguText = cguText;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.firstnameInput = firstnameInput;
    this.firstnameInputLayout = firstnameInputLayout;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lastnameInput = lastnameInput;
    this.lastnameInputLayout = lastnameInputLayout;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.mentionsLegales = mentionsLegales;
    this.privacyCardView = privacyCardView;
    this.privacyCheck = privacyCheck;
    this.privacyText = privacyText;
  }
}
