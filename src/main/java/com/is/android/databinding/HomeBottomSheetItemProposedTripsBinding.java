/*
 * Abstract data-binding holder for the proposed-trips bottom-sheet row. It exposes the layout's
 * six views as final fields and keeps the current ProposedTrip in mData, while
 * HomeBottomSheetItemProposedTripsBindingImpl supplies setData and the view logic. Every static
 * inflate and bind overload ends in ViewDataBinding with the layout id
 * home_bottom_sheet_item_proposed_trips. The overloads without a component argument pass
 * DataBindingUtil's default component. The constructor only stores the views it is handed, and the
 * factories are what build the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.ProposedTrip;

public abstract class HomeBottomSheetItemProposedTripsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton ButtonProposeTrip;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView noAdsView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This is written only by the concrete setData, so getData returns null until setData has been
   * called with a trip.
   */
  @Bindable
  protected ProposedTrip mData;

  public HomeBottomSheetItemProposedTripsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton ButtonProposeTrip, ConstraintLayout itemContainer,
      TextView label, MaterialCardView noAdsView, TabLayout tabLayout, ViewPager2 viewPager) {
    // _localFieldCount is the number of observable fields the superclass tracks; the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ButtonProposeTrip = ButtonProposeTrip;
    this.itemContainer = itemContainer;
    this.label = label;
    this.noAdsView = noAdsView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the trip, mark it dirty and request a rebind, so the views change on the
   * next binding pass rather than inside this call.
   */
  public abstract void setData(@Nullable ProposedTrip data);

  @Nullable
  public ProposedTrip getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<HomeBottomSheetItemProposedTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_proposed_trips, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is not attached, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<HomeBottomSheetItemProposedTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_proposed_trips, null, false, component);
  }

  public static HomeBottomSheetItemProposedTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemProposedTripsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, because the result of the superclass bind is
    // cast to this type.
    return (HomeBottomSheetItemProposedTripsBinding)bind(component, view, R.layout.home_bottom_sheet_item_proposed_trips);
  }
}
