/*
 * Abstract binding for a change-password form. It holds final references to the layout's buttons,
 * edit fields, text-input layouts, header, guidelines, card and error text, and declares two
 * bindable variables: a ChangePasswordHandler and an UpdatePasswordViewModel. The constructor only
 * stores the views it is given; evaluating expressions and implementing setHandler is left to a
 * concrete subclass.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calberio.authentication.ui.profile.password.ChangePasswordHandler;
import com.calberio.authentication.ui.profile.password.UpdatePasswordViewModel;

public abstract class AuthenticationChangePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResetPasswordCancel;

  @NonNull
  public final MaterialButton btnResetPasswordConfirm;

  @NonNull
  public final TextInputEditText changePasswordConfirmation;

  @NonNull
  public final TextInputEditText changePasswordCurrent;

  @NonNull
  public final TextInputEditText changePasswordNew;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView mainForm;

  @NonNull
  public final TextInputLayout stifResetConfirmPassword;

  @NonNull
  public final TextInputLayout stifResetCurrentPassword;

  @NonNull
  public final TextInputLayout stifResetNewPassword;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Handler variable, assigned through setHandler, which subclasses implement.
   */
  @Bindable
  protected ChangePasswordHandler mHandler;

  /**
   * View model variable; this class declares no setter for it.
   */
  @Bindable
  protected UpdatePasswordViewModel mViewModel;

  /**
   * Views arrive already resolved from the inflated layout, in this fixed parameter order.
   * _localFieldCount goes to ViewDataBinding as the number of observables the subclass will track.
   */
  public AuthenticationChangePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResetPasswordCancel,
      MaterialButton btnResetPasswordConfirm, TextInputEditText changePasswordConfirmation,
      TextInputEditText changePasswordCurrent, TextInputEditText changePasswordNew,
      TextView formHeader, Guideline guidelineEnd, Guideline guidelineStart,
      MaterialCardView mainForm, TextInputLayout stifResetConfirmPassword,
      TextInputLayout stifResetCurrentPassword, TextInputLayout stifResetNewPassword,
      AppCompatTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPasswordCancel = btnResetPasswordCancel;
    this.btnResetPasswordConfirm = btnResetPasswordConfirm;
    this.changePasswordConfirmation = changePasswordConfirmation;
    this.changePasswordCurrent = changePasswordCurrent;
    this.changePasswordNew = changePasswordNew;
    this.formHeader = formHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mainForm = mainForm;
    this.stifResetConfirmPassword = stifResetConfirmPassword;
    this.stifResetCurrentPassword = stifResetCurrentPassword;
    this.stifResetNewPassword = stifResetNewPassword;
    this.tvError = tvError;
  }

  /**
   * Subclasses must implement this; the parameter may be null.
   */
  public abstract void setHandler(@Nullable ChangePasswordHandler handler);

}
