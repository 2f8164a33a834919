/*
 * Declares the typed view fields and the bound data variable for the active-trip card of the home
 * bottom sheet. The mapping from data to views is left to HomeBottomSheetItemActiveTripBindingImpl
 * through setData. Every static inflate and bind overload funnels into the data binding library's
 * inflateInternal or bind with this layout's id. When the caller gives no component, the default
 * binding component is filled in, and the result is cast to this type.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.UserJourneyRidesharing;

/**
 * Abstract, so callers hold this type while the library supplies the concrete implementation that
 * matches the layout.
 */
public abstract class HomeBottomSheetItemActiveTripBinding extends ViewDataBinding {

  @NonNull
  public final ImageView guidingIcon;

  @NonNull
  public final LinearLayout iconsArea;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final ConstraintLayout itemContainerChild;

  @NonNull
  public final AppCompatImageView realTimeIcon;

  @NonNull
  public final AppCompatImageView ripple;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textTrip;

  @NonNull
  public final TextView timeLeftValue;

  @Bindable
  protected UserJourneyRidesharing mData;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * arrive already located in the inflated hierarchy, so no lookup happens here.
   */
  public HomeBottomSheetItemActiveTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView guidingIcon, LinearLayout iconsArea,
      MaterialCardView itemContainer, ConstraintLayout itemContainerChild,
      AppCompatImageView realTimeIcon, AppCompatImageView ripple, TextView text, TextView textTrip,
      TextView timeLeftValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidingIcon = guidingIcon;
    this.iconsArea = iconsArea;
    this.itemContainer = itemContainer;
    this.itemContainerChild = itemContainerChild;
    this.realTimeIcon = realTimeIcon;
    this.ripple = ripple;
    this.text = text;
    this.textTrip = textTrip;
    this.timeLeftValue = timeLeftValue;
  }

  /**
   * Implementations store the value and schedule a rebind; the views change later in
   * executeBindings, not during this call.
   */
  public abstract void setData(@Nullable UserJourneyRidesharing data);

  @Nullable
  public UserJourneyRidesharing getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no root and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemActiveTripBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemActiveTripBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trip, null, false, component);
  }

  /**
   * Intended for a view already inflated from this layout; only the default component is added
   * before delegating.
   */
  public static HomeBottomSheetItemActiveTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemActiveTripBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library can resolve the binding for the view; the cast
    // assumes it returns this layout's implementation.
    return (HomeBottomSheetItemActiveTripBinding)bind(component, view, R.layout.home_bottom_sheet_item_active_trip);
  }
}
