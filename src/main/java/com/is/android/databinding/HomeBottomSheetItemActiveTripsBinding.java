/*
 * Declares the typed fields for the active-trips section of the home bottom sheet: a date label,
 * the container, a ViewPager and a TabLayout, plus the ActiveWeek value being shown. Applying that
 * value to the views is left to a concrete implementation through setData. The static inflate and
 * bind overloads pass this layout's id to the data binding library, adding the default component
 * when none is given, and cast the result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.ActiveWeek;

/**
 * Abstract, so callers depend on this type while the library supplies the implementation tied to
 * the layout.
 */
public abstract class HomeBottomSheetItemActiveTripsBinding extends ViewDataBinding {

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The last value given to setData; getData returns it as-is and triggers no binding.
   */
  @Bindable
  protected ActiveWeek mData;

  /**
   * The views arrive already located in the inflated hierarchy, so this constructor only stores
   * them after the base class records the component, root and field count.
   */
  public HomeBottomSheetItemActiveTripsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, ConstraintLayout itemContainer, ViewPager pager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.itemContainer = itemContainer;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations decide when and how the ActiveWeek reaches the date, pager and tabs.
   */
  public abstract void setData(@Nullable ActiveWeek data);

  @Nullable
  public ActiveWeek getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, so root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemActiveTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemActiveTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trips, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; only the default component is added before
   * delegating.
   */
  public static HomeBottomSheetItemActiveTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemActiveTripsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the implementation registered for this layout id.
    return (HomeBottomSheetItemActiveTripsBinding)bind(component, view, R.layout.home_bottom_sheet_item_active_trips);
  }
}
