/*
 * Declares the typed handle for the password-reset screen layout. It holds the nine views the
 * screen exposes and the bound PasswordResetViewModel, and it offers static entry points that
 * inflate or bind the reset_password_fragment layout. Each overload that takes no component fills
 * in DataBindingUtil's default component and delegates to the overload that takes one. That
 * overload hands the layout id to ViewDataBinding and casts the result. setViewModel is left
 * abstract so the concrete binding can mark its state dirty and schedule a rebind, while
 * getViewModel only returns the stored field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.passwordreset.PasswordResetViewModel;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUpdatePasswordInput;

  @NonNull
  public final EditText etUpdatePasswordField;

  @NonNull
  public final ImageView ivUpdatePasswordVisibility;

  @NonNull
  public final Button tvUpdatePasswordContactUs;

  @NonNull
  public final TextView tvUpdatePasswordIssueDesc;

  @NonNull
  public final TextView tvUpdatePasswordLengthAlert;

  @NonNull
  public final TextView tvUpdatePasswordTitle;

  @NonNull
  public final Button tvUpdatePasswordValidate;

  @NonNull
  public final TextView tvUpdatePasswordWriteDesc;

  /**
   * Last model passed to setViewModel, possibly null; with null, the concrete binding's
   * expressions fall back to their defaults and clicks or text edits are not forwarded anywhere.
   */
  @Bindable
  protected PasswordResetViewModel mViewModel;

  /**
   * Receives views the concrete binding has already located; _localFieldCount sizes the base
   * class's table of watched observables, and the concrete binding passes three.
   */
  public ResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUpdatePasswordInput, EditText etUpdatePasswordField,
      ImageView ivUpdatePasswordVisibility, Button tvUpdatePasswordContactUs,
      TextView tvUpdatePasswordIssueDesc, TextView tvUpdatePasswordLengthAlert,
      TextView tvUpdatePasswordTitle, Button tvUpdatePasswordValidate,
      TextView tvUpdatePasswordWriteDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUpdatePasswordInput = clUpdatePasswordInput;
    this.etUpdatePasswordField = etUpdatePasswordField;
    this.ivUpdatePasswordVisibility = ivUpdatePasswordVisibility;
    this.tvUpdatePasswordContactUs = tvUpdatePasswordContactUs;
    this.tvUpdatePasswordIssueDesc = tvUpdatePasswordIssueDesc;
    this.tvUpdatePasswordLengthAlert = tvUpdatePasswordLengthAlert;
    this.tvUpdatePasswordTitle = tvUpdatePasswordTitle;
    this.tvUpdatePasswordValidate = tvUpdatePasswordValidate;
    this.tvUpdatePasswordWriteDesc = tvUpdatePasswordWriteDesc;
  }

  public abstract void setViewModel(@Nullable PasswordResetViewModel viewModel);

  @Nullable
  public PasswordResetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for reset_password_fragment; root and attachToRoot act as
    // they do in LayoutInflater.inflate.
    return (ResetPasswordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (ResetPasswordFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reset_password_fragment, null, false, component);
  }

  public static ResetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from reset_password_fragment for this cast to hold.
    return (ResetPasswordFragmentBinding)ViewDataBinding.bind(component, view, R.layout.reset_password_fragment);
  }
}
