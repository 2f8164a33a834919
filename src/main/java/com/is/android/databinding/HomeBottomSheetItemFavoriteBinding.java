/*
 * Declares the five views and the Favorite variable of the favourite row: the icon, the container,
 * the title and description texts, and the options button. It also provides static factories for
 * R.layout.home_bottom_sheet_item_favorite. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated forms. Those forms
 * call ViewDataBinding.inflateInternal or bind. The concrete subclass implements setData and
 * applies the Favorite to these views.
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
import com.is.android.views.home.bottomsheet.adapter.Favorite;

public abstract class HomeBottomSheetItemFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemHomeFavoriteFromDescription;

  @NonNull
  public final TextView itemHomeFavoriteFromTitle;

  @NonNull
  public final AppCompatImageButton more;

  @Bindable
  protected Favorite mData;

  /**
   * The parameter order must match the casts in the subclass constructor, which pass the views
   * from their binding slots in this order.
   */
  public HomeBottomSheetItemFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout itemContainer,
      TextView itemHomeFavoriteFromDescription, TextView itemHomeFavoriteFromTitle,
      AppCompatImageButton more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.itemContainer = itemContainer;
    this.itemHomeFavoriteFromDescription = itemHomeFavoriteFromDescription;
    this.itemHomeFavoriteFromTitle = itemHomeFavoriteFromTitle;
    this.more = more;
  }

  public abstract void setData(@Nullable Favorite data);

  @Nullable
  public Favorite getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the parent only when attachToRoot is true.
    return ViewDataBinding.<HomeBottomSheetItemFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_favorite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_favorite, null, false, component);
  }

  public static HomeBottomSheetItemFavoriteBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view should be the root of the favourite layout.
    return (HomeBottomSheetItemFavoriteBinding)bind(component, view, R.layout.home_bottom_sheet_item_favorite);
  }
}
