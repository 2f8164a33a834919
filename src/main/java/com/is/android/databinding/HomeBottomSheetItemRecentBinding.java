/*
 * Abstract data-binding holder for the recent-item bottom-sheet row. It exposes the icon,
 * container, title, description and more button as final fields and keeps the bound Recent in
 * mData. HomeBottomSheetItemRecentBindingImpl provides setData and writes the views from it. The
 * static inflate and bind overloads all go through ViewDataBinding with the layout
 * home_bottom_sheet_item_recent. Those without a component argument substitute DataBindingUtil's
 * default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.Recent;

public abstract class HomeBottomSheetItemRecentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemHomeRecentFromDescription;

  @NonNull
  public final TextView itemHomeRecentFromTitle;

  @NonNull
  public final AppCompatImageButton more;

  /**
   * This is set only through the concrete setData. getData returns it as stored, null before the
   * first call.
   */
  @Bindable
  protected Recent mData;

  public HomeBottomSheetItemRecentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout itemContainer,
      TextView itemHomeRecentFromDescription, TextView itemHomeRecentFromTitle,
      AppCompatImageButton more) {
    // The concrete subclass passes 0 here, as it observes no fields of Recent.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.itemContainer = itemContainer;
    this.itemHomeRecentFromDescription = itemHomeRecentFromDescription;
    this.itemHomeRecentFromTitle = itemHomeRecentFromTitle;
    this.more = more;
  }

  /**
   * The concrete setData stores the item, marks it dirty and requests a rebind, so the text and
   * descriptions update on the next binding pass.
   */
  public abstract void setData(@Nullable Recent data);

  @Nullable
  public Recent getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the row.
    return ViewDataBinding.<HomeBottomSheetItemRecentBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_recent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and left unattached.
    return ViewDataBinding.<HomeBottomSheetItemRecentBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_recent, null, false, component);
  }

  public static HomeBottomSheetItemRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemRecentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast of the superclass result to hold.
    return (HomeBottomSheetItemRecentBinding)bind(component, view, R.layout.home_bottom_sheet_item_recent);
  }
}
