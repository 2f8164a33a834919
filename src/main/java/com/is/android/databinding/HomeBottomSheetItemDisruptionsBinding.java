/*
 * Declares the views and the DisruptionHomeItem variable of the disruptions row, together with
 * static factories that inflate the row layout or attach to an existing view of it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.home_bottom_sheet_item_disruptions. The default binding component is used unless a
 * component is passed in. A concrete subclass supplies setData and the work of applying the item
 * to the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;
import com.is.android.views.home.bottomsheet.adapter.DisruptionHomeItem;

public abstract class HomeBottomSheetItemDisruptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LineDisruptionLayout lineDisruptionView;

  @Bindable
  protected DisruptionHomeItem mData;

  public HomeBottomSheetItemDisruptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemContainer,
      LineDisruptionLayout lineDisruptionView) {
    // The local field count passes through unchanged; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.lineDisruptionView = lineDisruptionView;
  }

  public abstract void setData(@Nullable DisruptionHomeItem data);

  @Nullable
  public DisruptionHomeItem getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemDisruptionsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_disruptions, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<HomeBottomSheetItemDisruptionsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_disruptions, null, false, component);
  }

  public static HomeBottomSheetItemDisruptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemDisruptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind's result is cast to this type, so the view should be the root of the
    // disruptions layout.
    return (HomeBottomSheetItemDisruptionsBinding)bind(component, view, R.layout.home_bottom_sheet_item_disruptions);
  }
}
