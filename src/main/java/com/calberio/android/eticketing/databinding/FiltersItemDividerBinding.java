/*
 * Exposes the divider view of the filters divider layout and two ways to get a binding for it:
 * inflate the layout, or bind a view already inflated from it. Both use the default
 * DataBindingComponent.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for filters_item_divider.xml: a line between groups of filters.
 */
public abstract class FiltersItemDividerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View filterDivider;

  protected FiltersItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View filterDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterDivider = filterDivider;
  }

  @NonNull
  public static FiltersItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. root may be null for a view
    // with no parent yet.
    return ViewDataBinding.<FiltersItemDividerBinding>inflateInternal(inflater, R.layout.filters_item_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FiltersItemDividerBinding bind(@NonNull View view) {
    // The view must have been inflated from filters_item_divider for the cast to hold.
    return (FiltersItemDividerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.filters_item_divider);
  }
}
