/*
 * Declares the data-binding holder for the loading layout and exposes its ProgressBar, while a
 * concrete subclass does the view mapping and rebinding. The overloads that take no component fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those call into
 * ViewDataBinding with R.layout.loading_layout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

public abstract class LoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is handed to ViewDataBinding, and progressBar must already be resolved by the
   * caller.
   */
  public LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public static LoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static LoadingLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, null, false, component);
  }

  @Deprecated
  public static LoadingLayoutBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id and casts the result to this type.
    return (LoadingLayoutBinding)bind(component, view, R.layout.loading_layout);
  }
}
