/*
 * Holds the login button and the register hint as final fields, plus the OpenIdMainViewModel last
 * given to the binding. A subclass stores the model through setViewModel, and the getter hands it
 * back, or null before any has been set.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.authentication.ui.openid.main.OpenIdMainViewModel;

/**
 * Abstract binding for the single sign-on start layout: the login button and the register hint.
 */
public abstract class AuthenticationOpenidMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextView ssoRegisterHint;

  @Bindable
  protected OpenIdMainViewModel mViewModel;

  public AuthenticationOpenidMainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLogin, TextView ssoRegisterHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ssoRegisterHint = ssoRegisterHint;
  }

  public abstract void setViewModel(@Nullable OpenIdMainViewModel viewModel);

  @Nullable
  public OpenIdMainViewModel getViewModel() {
    return mViewModel;
  }
}
