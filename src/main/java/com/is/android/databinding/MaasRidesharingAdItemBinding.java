/*
 * Declares the data-binding holder for a ridesharing ad row: thirteen view fields plus a bindable
 * RidesharingAdItem. setData is abstract, so writing mData is left to a concrete subclass, and
 * getData only reads it. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default one to the deprecated overloads. Those call ViewDataBinding with
 * R.layout.maas_ridesharing_ad_item.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem;
import com.is.android.R;

public abstract class MaasRidesharingAdItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView priceValue;

  /**
   * Set from its own constructor argument, independent of the _root handed to ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  @Bindable
  protected RidesharingAdItem mData;

  /**
   * Every view is resolved before construction; the constructor only stores them and passes
   * _bindingComponent, _root and _localFieldCount up.
   */
  public MaasRidesharingAdItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView brandIcon, TextView description,
      TextView distance, TextView endDate, Guideline endGuideline, TextView from,
      TextView priceValue, ConstraintLayout rootView, TextView startDate,
      Guideline startGuideline, TextView title, TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.brandIcon = brandIcon;
    this.description = description;
    this.distance = distance;
    this.endDate = endDate;
    this.endGuideline = endGuideline;
    this.from = from;
    this.priceValue = priceValue;
    this.rootView = rootView;
    this.startDate = startDate;
    this.startGuideline = startGuideline;
    this.title = title;
    this.to = to;
  }

  /**
   * Implemented by the concrete binding, and null is accepted.
   */
  public abstract void setData(@Nullable RidesharingAdItem data);

  @Nullable
  public RidesharingAdItem getData() {
    // May return null, for example before any item has been assigned.
    return mData;
  }

  public static MaasRidesharingAdItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MaasRidesharingAdItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MaasRidesharingAdItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaasRidesharingAdItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MaasRidesharingAdItemBinding>inflateInternal(inflater, R.layout.maas_ridesharing_ad_item, root, attachToRoot, component);
  }

  @Deprecated
  public static MaasRidesharingAdItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MaasRidesharingAdItemBinding>inflateInternal(inflater, R.layout.maas_ridesharing_ad_item, null, false, component);
  }

  @Deprecated
  public static MaasRidesharingAdItemBinding bind(View view, Object component) {
    // Casts ViewDataBinding's result to this type.
    return (MaasRidesharingAdItemBinding)bind(component, view, R.layout.maas_ridesharing_ad_item);
  }
}
