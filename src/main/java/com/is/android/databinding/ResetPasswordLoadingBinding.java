/*
 * Declares the typed handle for the reset_password_loading layout, which exposes a single
 * ProgressBar. Its inflate and bind overloads mirror the reset-password screen's: each version
 * without a component uses DataBindingUtil's default and delegates to the version that takes one.
 * That version asks ViewDataBinding to build the binding for this layout id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

public abstract class ResetPasswordLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is the number of observables the concrete binding watches; the loading
   * binding passes zero.
   */
  public ResetPasswordLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as they do in LayoutInflater.inflate.
    return (ResetPasswordLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reset_password_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return (ResetPasswordLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.reset_password_loading, null, false, component);
  }

  public static ResetPasswordLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from reset_password_loading for this cast to hold.
    return (ResetPasswordLoadingBinding)ViewDataBinding.bind(component, view, R.layout.reset_password_loading);
  }
}
