/*
 * Keeps typed references to the views of the valid_ticket_item layout, plus its two bindable
 * variables: a portfolio item and a ticket-selection callback. A subclass passes the mapped views
 * through the protected constructor and implements both setters. The getters read the protected
 * fields directly. inflate and bind are the ways in, and both use the default binding component.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.calberio.android.eticketing.data.porfolio.PortfolioItem;
import com.calberio.sdk.adapters.BindingAdapters;
import com.calberio.sdk.tools.ButtonCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for valid_ticket_item.xml; the views its Impl maps and the variables it binds.
 */
public abstract class ValidTicketItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView check;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView hourglass;

  @NonNull
  public final android.widget.FrameLayout imageView;

  @NonNull
  public final android.widget.Button minusButton;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView nbPassengers;

  @NonNull
  public final android.widget.Button plusButton;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView quantity;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView ticketCaption;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView ticketInfo;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView ticketName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView ticketOngoing;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView ticketSelection;

  @Bindable
  protected com.calberio.android.eticketing.data.porfolio.PortfolioItem mContract;

  /**
   * Same pattern as mContract: null until assigned, and returned as is by getTicketSelectCallback.
   */
  @Bindable
  protected com.calberio.sdk.tools.ButtonCallback mTicketSelectCallback;

  protected ValidTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView check, androidx.appcompat.widget.AppCompatImageView hourglass, android.widget.FrameLayout imageView, android.widget.Button minusButton, com.google.android.material.textview.MaterialTextView nbPassengers, android.widget.Button plusButton, com.google.android.material.textview.MaterialTextView quantity, com.google.android.material.textview.MaterialTextView ticketCaption, com.google.android.material.textview.MaterialTextView ticketInfo, com.google.android.material.textview.MaterialTextView ticketName, com.google.android.material.textview.MaterialTextView ticketOngoing, com.google.android.material.textview.MaterialTextView ticketSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.hourglass = hourglass;
    this.imageView = imageView;
    this.minusButton = minusButton;
    this.nbPassengers = nbPassengers;
    this.plusButton = plusButton;
    this.quantity = quantity;
    this.ticketCaption = ticketCaption;
    this.ticketInfo = ticketInfo;
    this.ticketName = ticketName;
    this.ticketOngoing = ticketOngoing;
    this.ticketSelection = ticketSelection;
  }

  /**
   * Abstract so the subclass decides how a new contract is stored and when the views are
   * refreshed.
   */
  public abstract void setContract(@Nullable com.calberio.android.eticketing.data.porfolio.PortfolioItem contract);

  @Nullable
  public com.calberio.android.eticketing.data.porfolio.PortfolioItem getContract() {
    return mContract;
  }

  public abstract void setTicketSelectCallback(@Nullable com.calberio.sdk.tools.ButtonCallback ticketSelectCallback);

  @Nullable
  public com.calberio.sdk.tools.ButtonCallback getTicketSelectCallback() {
    return mTicketSelectCallback;
  }

  /**
   * Inflates R.layout.valid_ticket_item and returns its binding. When attachToRoot is false, root
   * only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static ValidTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ValidTicketItemBinding>inflateInternal(inflater, R.layout.valid_ticket_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ValidTicketItemBinding bind(@NonNull View view) {
    // The cast holds only if the view comes from valid_ticket_item. Passing the layout id lets the
    // library find or create the binding for that layout.
    return (ValidTicketItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.valid_ticket_item);
  }
}
