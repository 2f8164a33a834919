/*
 * Declares the data-binding base for password_changed_fragment, exposing its button and the bound
 * view model. Inflation and binding go through ViewDataBinding, which creates the generated
 * subclass mapped to this layout. That subclass implements setViewModel and stores the model in
 * mViewModel.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.passwordreset.passwordchanged.PasswordChangedViewModel;

/**
 * Data-binding base for password_changed_fragment: the button that leads to the login screen. The
 * concrete subclass wires its click to the view model.
 */
public abstract class PasswordChangedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button connectButton;

  @Bindable
  protected PasswordChangedViewModel mViewModel;

  protected PasswordChangedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button connectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectButton = connectButton;
  }

  public abstract void setViewModel(@Nullable PasswordChangedViewModel viewModel);

  @Nullable
  public PasswordChangedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the app-wide default component from DataBindingUtil, which
    // can be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component explicitly, and the layout id fixes which
   * layout is inflated.
   */
  @Deprecated
  @NonNull
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasswordChangedFragmentBinding>inflateInternal(inflater, R.layout.password_changed_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PasswordChangedFragmentBinding>inflateInternal(inflater, R.layout.password_changed_fragment, null, false, component);
  }

  @NonNull
  public static PasswordChangedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordChangedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the data-binding mapper registered for this layout and casts the result to this
    // type.
    return (PasswordChangedFragmentBinding)bind(component, view, R.layout.password_changed_fragment);
  }
}
