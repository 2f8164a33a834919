/*
 * Declares the payment-confirmation screen's binding with one bound variable, a
 * PaymentConfirmationViewModel, and no public view fields; the subclass implements setViewModel
 * and decides which views read from it.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for payment_confirmation_fragment.xml: the outcome of a payment.
 */
public abstract class PaymentConfirmationFragmentBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; null until that is called, and getViewModel
   * returns it as is.
   */
  @Nullable
  protected com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel mViewModel;

  protected PaymentConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setViewModel(@Nullable com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel viewModel);

  @Nullable
  public com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; the default component supplies binding
    // adapters.
    return ViewDataBinding.<PaymentConfirmationFragmentBinding>inflateInternal(inflater, R.layout.payment_confirmation_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentConfirmationFragmentBinding bind(@NonNull View view) {
    return (PaymentConfirmationFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_confirmation_fragment);
  }
}
