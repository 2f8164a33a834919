/*
 * Holds the WebView and ProgressBar of the registration web screen, plus a bindable
 * RegistrationViewModel. The constructor stores the located views in final fields and passes the
 * observable slot count on to ViewDataBinding.
 */
package com.calberio.authentication.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.ui.register.RegistrationViewModel;

public abstract class AuthenticationCreateWebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected RegistrationViewModel mViewModel;

  public AuthenticationCreateWebFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
