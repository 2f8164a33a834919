/*
 * Declares the view references for a password-reset-link layout: ten public final fields, each
 * assigned once from the constructor, and a protected ResetPasswordLinkViewModel for a concrete
 * binding to read. AuthenticationForgetPasswordFragmentBindingImpl supplies the views from its
 * mapped bindings array and fills mViewModel through its setViewModel.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.password.linkreset.ResetPasswordLinkViewModel;

public abstract class AuthenticationForgetPasswordFragmentBinding extends ViewDataBinding {

  public final MaterialButton btnResetSubmit;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailInputLayout;

  public final TextView formHeader;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final TextView loginError;

  public final MaterialCardView mainForm;

  public final TextView resetHelp;

  public final ScrollView rootScrollView;

  /**
   * Null until a subclass setter assigns it; the subclass below treats null as no data and skips
   * every read from it.
   */
  protected ResetPasswordLinkViewModel mViewModel;

  /**
   * The local field count passes straight to ViewDataBinding, which sizes its observer slots from
   * it; the subclass below passes 5.
   */
  public AuthenticationForgetPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetSubmit, TextInputEditText emailInput,
      TextInputLayout emailInputLayout, TextView formHeader, Guideline guidelineEnd,
      Guideline guidelineStart, TextView loginError, MaterialCardView mainForm, TextView resetHelp,
      ScrollView rootScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetSubmit = btnResetSubmit;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.resetHelp = resetHelp;
    this.rootScrollView = rootScrollView;
  }
}
