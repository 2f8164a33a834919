/*
 * Declares the typed view holder for an informational card in the bottom sheet. It exposes the
 * home_bottom_sheet_item_info layout's description, icon, card, more button and title as public
 * final fields and holds one bindable Info. Instances come from the static inflate or bind
 * factories, which pass that layout id to ViewDataBinding. setData, implemented in
 * HomeBottomSheetItemInfoBindingImpl, then decides which views are filled and which are shown.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.Info;

public abstract class HomeBottomSheetItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final AppCompatImageButton more;

  @NonNull
  public final TextView title;

  /**
   * Null until setData runs. It is read by getData and by the subclass's binding pass.
   */
  @Bindable
  protected Info mData;

  /**
   * description and title are both TextViews, so their order must match the subclass's casts or
   * each would bind the other's view.
   */
  public HomeBottomSheetItemInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, AppCompatImageView icon,
      MaterialCardView itemContainer, AppCompatImageButton more, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.more = more;
    this.title = title;
  }

  /**
   * Calling this is the only way to change mData that also schedules a view update.
   */
  public abstract void setData(@Nullable Info data);

  @Nullable
  public Info getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component to the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the card is not added to root; root only supplies layout params.
    return ViewDataBinding.<HomeBottomSheetItemInfoBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<HomeBottomSheetItemInfoBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_info, null, false, component);
  }

  public static HomeBottomSheetItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from home_bottom_sheet_item_info.
    return (HomeBottomSheetItemInfoBinding)bind(component, view, R.layout.home_bottom_sheet_item_info);
  }
}
