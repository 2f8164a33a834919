/*
 * Holds typed references to six views of the line_billing_address layout so callers reach them
 * without lookups: a card, a barrier, three text views for the label, the address and the
 * not-found message, and the btnEditAdress control. A subclass constructor hands each view in, and
 * inflate or bind are the public ways to get an instance.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for line_billing_address.xml; the views its Impl maps and the variables it binds.
 */
public abstract class LineBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView addressCard;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView billingAddressLabel;

  @NonNull
  public final MaterialTextView billingAddressNotFound;

  @NonNull
  public final MaterialTextView billingAddressText;

  @NonNull
  public final AppCompatTextView btnEditAdress;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount goes to ViewDataBinding
   * and sizes its table of observed fields.
   */
  protected LineBillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView addressCard, Barrier barrier, MaterialTextView billingAddressLabel, MaterialTextView billingAddressNotFound, MaterialTextView billingAddressText, AppCompatTextView btnEditAdress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCard = addressCard;
    this.barrier = barrier;
    this.billingAddressLabel = billingAddressLabel;
    this.billingAddressNotFound = billingAddressNotFound;
    this.billingAddressText = billingAddressText;
    this.btnEditAdress = btnEditAdress;
  }

  @NonNull
  public static LineBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component supplies any binding adapters; attachToRoot true adds the inflated
    // tree to root.
    return ViewDataBinding.<LineBillingAddressBinding>inflateInternal(inflater, R.layout.line_billing_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LineBillingAddressBinding bind(@NonNull View view) {
    // The layout id tells ViewDataBinding which binding to build, so the cast holds when view is
    // the root of a line_billing_address layout.
    return (LineBillingAddressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.line_billing_address);
  }
}
