/*
 * Binding for the register-payment-means layout with a single reachable view, a checkbox, and no
 * bound variables; inflate and bind go through the default component and the
 * register_payment_means layout id.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for register_payment_means.xml; the views its Impl maps and the variables it binds.
 */
public abstract class RegisterPaymentMeansBinding extends ViewDataBinding {
  /**
   * The class declares no variables, so callers read and set this checkbox directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox enableOneClickCheckbox;

  protected RegisterPaymentMeansBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox enableOneClickCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableOneClickCheckbox = enableOneClickCheckbox;
  }

  @NonNull
  public static RegisterPaymentMeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.<RegisterPaymentMeansBinding>inflateInternal(inflater, R.layout.register_payment_means, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterPaymentMeansBinding bind(@NonNull View view) {
    // The cast holds when view is the root of a register_payment_means layout.
    return (RegisterPaymentMeansBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.register_payment_means);
  }
}
