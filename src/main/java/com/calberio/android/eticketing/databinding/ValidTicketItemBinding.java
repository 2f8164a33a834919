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
import unnamed.ComposeStringHelpers;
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
  public final androidx.appcompat.widget.AppCompatImageView view4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView view5;

  @NonNull
  public final android.widget.FrameLayout imageView;

  @NonNull
  public final android.widget.Button view11;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView view10;

  @NonNull
  public final android.widget.Button view13;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView view12;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView view16;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView view15;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView view14;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView view7;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView view6;

  @Bindable
  protected com.calberio.android.eticketing.data.porfolio.PortfolioItem mContract;

  @Bindable
  protected com.calberio.sdk.tools.ButtonCallback mTicketSelectCallback;

  protected ValidTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView view4, androidx.appcompat.widget.AppCompatImageView view5, android.widget.FrameLayout imageView, android.widget.Button view11, com.google.android.material.textview.MaterialTextView view10, android.widget.Button view13, com.google.android.material.textview.MaterialTextView view12, com.google.android.material.textview.MaterialTextView view16, com.google.android.material.textview.MaterialTextView view15, com.google.android.material.textview.MaterialTextView view14, com.google.android.material.textview.MaterialTextView view7, com.google.android.material.textview.MaterialTextView view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view4 = view4;
    this.view5 = view5;
    this.imageView = imageView;
    this.view11 = view11;
    this.view10 = view10;
    this.view13 = view13;
    this.view12 = view12;
    this.view16 = view16;
    this.view15 = view15;
    this.view14 = view14;
    this.view7 = view7;
    this.view6 = view6;
  }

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

  @NonNull
  public static ValidTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ValidTicketItemBinding>inflateInternal(inflater, R.layout.valid_ticket_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ValidTicketItemBinding bind(@NonNull View view) {
    return (ValidTicketItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.valid_ticket_item);
  }
}
