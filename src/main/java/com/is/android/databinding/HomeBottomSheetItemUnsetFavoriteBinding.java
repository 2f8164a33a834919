/*
 * Abstract data-binding holder for the unset-favorite bottom-sheet row. It exposes the add button,
 * icon, container and label as final fields, and keeps the bound UnsetFavorite in mData for a
 * concrete subclass's setData to fill. Every static inflate and bind overload reaches
 * ViewDataBinding with the layout home_bottom_sheet_item_unset_favorite. The overloads lacking a
 * component argument supply DataBindingUtil's default component.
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

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.UnsetFavorite;

public abstract class HomeBottomSheetItemUnsetFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton add;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemHomeFavoriteFrom;

  /**
   * This is written only by an implementation of setData, so getData returns null until that has
   * run.
   */
  @Bindable
  protected UnsetFavorite mData;

  public HomeBottomSheetItemUnsetFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton add, AppCompatImageView appCompatImageView,
      ConstraintLayout itemContainer, TextView itemHomeFavoriteFrom) {
    // _localFieldCount tells the superclass how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.appCompatImageView = appCompatImageView;
    this.itemContainer = itemContainer;
    this.itemHomeFavoriteFrom = itemHomeFavoriteFrom;
  }

  /**
   * Implementations are expected to store the favorite and schedule a rebind rather than touch the
   * views directly.
   */
  public abstract void setData(@Nullable UnsetFavorite data);

  @Nullable
  public UnsetFavorite getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the caller must add the row.
    return ViewDataBinding.<HomeBottomSheetItemUnsetFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_unset_favorite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent and is not attached.
    return ViewDataBinding.<HomeBottomSheetItemUnsetFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_unset_favorite, null, false, component);
  }

  public static HomeBottomSheetItemUnsetFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemUnsetFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root, since the superclass result is cast to this type.
    return (HomeBottomSheetItemUnsetFavoriteBinding)bind(component, view, R.layout.home_bottom_sheet_item_unset_favorite);
  }
}
