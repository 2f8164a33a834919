/*
 * Declares the typed views and the BikeRentalAgency data variable for one rental-agency card in
 * the bottom-sheet list. It has the same view set as the bike-park card but its own layout and
 * data type. The inflate methods create the card through the shared data-binding inflation path. A
 * concrete subclass supplies setData and the binding logic that reads mData.
 */
package com.calberio.homearoundme.databinding;

import com.calberio.homearoundme.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency;

public abstract class AroundMeBottomSheetItemBikeRentalAgencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView capacity;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Set only through the subclass's setData. It may be null, so any binding code that reads it
   * must handle the case where no agency is bound.
   */
  protected BikeRentalAgency mData;

  public AroundMeBottomSheetItemBikeRentalAgencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView capacity, MaterialCardView cardView, TextView description,
      TextView distance, Barrier distanceBarrier, View divider, Barrier dividerBarrier,
      AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacity = capacity;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implementations are expected to store the agency and schedule a rebind. The views do not
   * update within this call itself.
   */
  public abstract void setData(@Nullable BikeRentalAgency data);

  @NonNull
  public static AroundMeBottomSheetItemBikeRentalAgencyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered for the app, so this overload and the four-argument
    // form resolve adapters the same way when no component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeRentalAgencyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates around_me_bottom_sheet_item_bike_rental_agency and returns the
    // binding typed for it. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeRentalAgencyBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_rental_agency, root, attachToRoot, component);
  }
}
