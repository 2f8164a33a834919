/*
 * Declares the typed view fields and the bound RidesharingAd variable for the proposed-trip row
 * layout, along with static factories. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those either inflate the layout
 * through inflateInternal or wrap an existing view with bind. setData is abstract, so the subclass
 * decides how a new ad reaches the views; getData returns the last value stored in mData, which is
 * null before any setData.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.is.android.data.ridesharing.RidesharingAd;

public abstract class HomeBottomSheetItemProposedTripBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView arrival;

  @NonNull
  public final TextView arrivalTitle;

  @NonNull
  public final TextView arrivalValue;

  @NonNull
  public final TextView departure;

  @NonNull
  public final TextView differentTimes;

  @NonNull
  public final MaterialCardView goToClickZone;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView journeyEndIcon;

  @NonNull
  public final AppCompatImageView journeyIcon;

  @NonNull
  public final TextView retourTitle;

  @NonNull
  public final TextView retourValue;

  @NonNull
  public final ConstraintLayout schedulesLayout;

  @NonNull
  public final TextView tripDays;

  @Bindable
  protected RidesharingAd mData;

  /**
   * The base receives the component, root and observable-field count; the thirteen views arrive
   * already cast by the subclass and are stored unchanged.
   */
  public HomeBottomSheetItemProposedTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrival, TextView arrivalTitle, TextView arrivalValue,
      TextView departure, TextView differentTimes, MaterialCardView goToClickZone,
      ConstraintLayout itemContainer, AppCompatImageView journeyEndIcon, AppCompatImageView journeyIcon,
      TextView retourTitle, TextView retourValue, ConstraintLayout schedulesLayout, TextView tripDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrival = arrival;
    this.arrivalTitle = arrivalTitle;
    this.arrivalValue = arrivalValue;
    this.departure = departure;
    this.differentTimes = differentTimes;
    this.goToClickZone = goToClickZone;
    this.itemContainer = itemContainer;
    this.journeyEndIcon = journeyEndIcon;
    this.journeyIcon = journeyIcon;
    this.retourTitle = retourTitle;
    this.retourValue = retourValue;
    this.schedulesLayout = schedulesLayout;
    this.tripDays = tripDays;
  }

  public abstract void setData(@Nullable RidesharingAd data);

  @Nullable
  public RidesharingAd getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The proposed-trip layout id decides which generated binding inflateInternal creates.
    return ViewDataBinding.<HomeBottomSheetItemProposedTripBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_proposed_trip, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false; the root gains the
    // view only when attachToRoot is true.
    return ViewDataBinding.<HomeBottomSheetItemProposedTripBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_proposed_trip, root, attachToRoot, component);
  }

  public static HomeBottomSheetItemProposedTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemProposedTripBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the matching implementation for an already inflated view; the cast
    // narrows the result to this type.
    return (HomeBottomSheetItemProposedTripBinding)bind(component, view, R.layout.home_bottom_sheet_item_proposed_trip);
  }
}
