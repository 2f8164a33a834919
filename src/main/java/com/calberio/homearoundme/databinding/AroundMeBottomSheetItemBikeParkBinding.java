/*
 * Declares the typed views and the BikePark data variable for one bike-park card in the
 * bottom-sheet list. The inflate methods build the card through the shared data-binding inflation
 * path. The concrete subclass receives the mapped views, implements setData, and rebinds the card
 * from mData.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark;

public abstract class AroundMeBottomSheetItemBikeParkBinding extends ViewDataBinding {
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
   * Holds the value last given to setData by the subclass. A null value leaves every bound number
   * at 0 and every object at null during the next binding pass.
   */
  protected BikePark mData;

  public AroundMeBottomSheetItemBikeParkBinding(Object _bindingComponent, View _root,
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
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setData(@Nullable BikePark data);

  @NonNull
  public static AroundMeBottomSheetItemBikeParkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component, so adapters resolve
    // the same way as for other bindings inflated without an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemBikeParkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates around_me_bottom_sheet_item_bike_park and returns its binding. root
    // is attached to the new view only when attachToRoot is true.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeParkBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_park, root, attachToRoot, component);
  }
}
