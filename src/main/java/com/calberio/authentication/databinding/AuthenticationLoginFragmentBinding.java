/*
 * Gives the login layout's views as public final fields set once in the constructor, along with a
 * protected LoginViewModel for a concrete binding to read during its binding pass. The fields
 * cover two buttons, email and password inputs each with a TextInputLayout, an error text, the
 * form card, two guidelines and the scroll container.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.login.LoginViewModel;

public abstract class AuthenticationLoginFragmentBinding extends ViewDataBinding {

  public final MaterialButton btnLoginSubmit;

  public final MaterialButton btnResetPassword;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailInputLayout;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final AppCompatTextView loginError;

  public final MaterialCardView mainForm;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordInputLayout;

  public final ScrollView rootScrollView;

  /**
   * Null until a subclass assigns it; this class stores the reference but never reads it.
   */
  protected LoginViewModel mViewModel;

  /**
   * Passes the component, root and observer-slot count to ViewDataBinding, then stores the eleven
   * views in field order; no argument is checked for null.
   */
  public AuthenticationLoginFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLoginSubmit, MaterialButton btnResetPassword,
      TextInputEditText emailInput, TextInputLayout emailInputLayout, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatTextView loginError, MaterialCardView mainForm,
      TextInputEditText passwordInput, TextInputLayout passwordInputLayout,
      ScrollView rootScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginSubmit = btnLoginSubmit;
    this.btnResetPassword = btnResetPassword;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loginError = loginError;
    this.mainForm = mainForm;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.rootScrollView = rootScrollView;
  }
}
